/*
 * Fetches a member's to-do reminders with a signed request that carries only memberId.
 */
package com.prilevio.tmkj.teeth.net.request;

// 获取待办事项
public class DentalFeedbackReminderRequest extends BaseTokenRequest {

    private String memberId;

    public DentalFeedbackReminderRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/dentalFeedbackReminder";
    }
}
