/*
 * Carries a member ID, and fetchUrl returns the fixed getMemberPointsTask address for a
 * token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetMemberPointsTaskRequest extends BaseTokenRequest {

    private String memberId;

    public GetMemberPointsTaskRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/getMemberPointsTask";
    }

}
