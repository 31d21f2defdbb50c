/*
 * Carries a member ID, and fetchUrl returns the fixed calculated/getCalculatedRecords address for
 * a token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetCalculatedRecordsRequest extends BaseTokenRequest {

    private String memberId;

    public GetCalculatedRecordsRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/calculated/getCalculatedRecords";
    }
}
