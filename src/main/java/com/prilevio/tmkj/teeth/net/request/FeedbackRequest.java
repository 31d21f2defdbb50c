/*
 * Holds feedback text for a member; it extends BaseRequest directly, so no sign or timestamp
 * fields are attached.
 */
package com.prilevio.tmkj.teeth.net.request;

//意见反馈添加接口
public class FeedbackRequest extends BaseRequest {
    private String memberId;
    private String content;

    public FeedbackRequest(String memberId, String content) {
        this.memberId = memberId;
        this.content = content;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/feedback";
    }
}
