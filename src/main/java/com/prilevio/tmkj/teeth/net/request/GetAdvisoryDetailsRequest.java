/*
 * Carries a member ID and a message ID, and fetchUrl returns the fixed getAdvisoryDetails address.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetAdvisoryDetailsRequest extends BaseTokenRequest {

    private String memberId;
    private String msgId;

    public GetAdvisoryDetailsRequest(String memberId, String askId) {
        this.memberId = memberId;
        // The constructor's askId argument is stored in the field named msgId.
        msgId = askId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/getAdvisoryDetails";
    }
}
