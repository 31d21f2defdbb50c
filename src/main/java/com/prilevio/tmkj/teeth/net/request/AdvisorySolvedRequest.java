/*
 * Marks the advisory message msgId as solved for a member through a signed advisorySolved request.
 */
package com.prilevio.tmkj.teeth.net.request;

// 改变咨询状态
public class AdvisorySolvedRequest extends BaseTokenRequest {
    private String memberId;
    private String msgId;

    public AdvisorySolvedRequest(String memberId, String msgId) {
        this.memberId = memberId;
        this.msgId = msgId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/advisorySolved";
    }
}
