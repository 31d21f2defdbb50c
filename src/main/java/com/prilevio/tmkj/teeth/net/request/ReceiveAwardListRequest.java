/*
 * Lists a member's awards one page at a time, filtered by an integer status whose values are not
 * checked here.
 */
package com.prilevio.tmkj.teeth.net.request;

//领奖列表
public class ReceiveAwardListRequest extends BaseTokenRequest {
    private String memberId;
    private int status;
    private int pageNo;

    public ReceiveAwardListRequest(String memberId, int status, int pageNo) {
        this.memberId = memberId;
        this.status = status;
        this.pageNo = pageNo;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/receiveAward/receiveAwardList";
    }
}
