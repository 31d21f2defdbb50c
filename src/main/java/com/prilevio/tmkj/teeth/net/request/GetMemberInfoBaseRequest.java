/*
 * Carries only a member ID, with no viewMemberId as GetMemberInfoRequest has, and fetchUrl returns
 * the getMemberInfoBase address.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetMemberInfoBaseRequest extends BaseTokenRequest {

    private String memberId;

    public GetMemberInfoBaseRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/getMemberInfoBase";
    }
}
