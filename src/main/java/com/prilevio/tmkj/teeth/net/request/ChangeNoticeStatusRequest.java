/*
 * Switches a member's other-notification setting to the noticeStatus code, as a signed
 * changeNoticeStatus request.
 */
package com.prilevio.tmkj.teeth.net.request;

//改变其他信息推送
public class ChangeNoticeStatusRequest extends BaseTokenRequest {
    private String memberId;
    private int noticeStatus;

    public ChangeNoticeStatusRequest(String memberId, int noticeStatus) {
        this.memberId = memberId;
        this.noticeStatus = noticeStatus;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/changeNoticeStatus";
    }
}
