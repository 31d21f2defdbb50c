/*
 * Carries two member IDs, memberId and viewMemberId, which may differ, and fetchUrl returns the
 * fixed member/getMemberInfo address.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetMemberInfoRequest extends BaseTokenRequest {

    private String memberId;
    private String viewMemberId;

    public GetMemberInfoRequest(String memberId, String viewMemberId) {
        this.memberId = memberId;
        this.viewMemberId = viewMemberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/member/getMemberInfo";
    }
}
