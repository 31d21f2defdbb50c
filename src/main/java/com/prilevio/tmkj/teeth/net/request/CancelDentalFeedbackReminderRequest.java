/*
 * Stops a to-do reminder for the paper papersId, using a cancelType code, via a signed request.
 */
package com.prilevio.tmkj.teeth.net.request;

//待办事项不再提醒
public class CancelDentalFeedbackReminderRequest extends BaseTokenRequest {

    private String memberId;
    /**
     * Package-private, as is cancelType, so code in the same package can read or change them after
     * construction.
     */
    String papersId;
    int cancelType;

    public CancelDentalFeedbackReminderRequest(String memberId, String papersId, int cancelType) {
        this.memberId = memberId;
        this.papersId = papersId;
        this.cancelType = cancelType;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/cancelDentalFeedbackReminder";
    }
}
