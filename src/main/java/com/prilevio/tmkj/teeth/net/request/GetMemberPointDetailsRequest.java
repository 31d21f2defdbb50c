/*
 * Carries a member ID, and fetchUrl returns the fixed getMemberPointDetails address for a
 * token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetMemberPointDetailsRequest extends BaseTokenRequest {

    private String memberId;

    public GetMemberPointDetailsRequest(String memberId) {

        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/getMemberPointDetails";
    }
}
