/*
 * Carries a member ID, and fetchUrl returns the fixed member/getMemberNoviceTask address for a
 * token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetMemberNoviceTaskRequest extends BaseTokenRequest {

    private String memberId;

    public GetMemberNoviceTaskRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/member/getMemberNoviceTask";
    }
}
