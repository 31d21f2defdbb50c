/*
 * Carries a member ID, and fetchUrl returns the fixed member/getMemberFamilyList address for a
 * token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetMemberFamilyListRequest extends BaseTokenRequest {

    private String memberId;

    public GetMemberFamilyListRequest(String memberId) {

        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/member/getMemberFamilyList";
    }
}
