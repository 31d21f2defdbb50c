/*
 * Carries a member ID, and fetchUrl returns the fixed member/getMemberStatusDate address for a
 * token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetMemberStatusDateRequest extends BaseTokenRequest {

    private String memberId;

    public GetMemberStatusDateRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/member/getMemberStatusDate";
    }
}
