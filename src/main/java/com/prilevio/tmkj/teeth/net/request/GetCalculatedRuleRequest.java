/*
 * Carries a member ID, and fetchUrl returns the fixed calculated/getCalculatedRule address for a
 * token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetCalculatedRuleRequest extends BaseTokenRequest {

    private String memberId;

    public GetCalculatedRuleRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/calculated/getCalculatedRule";
    }
}
