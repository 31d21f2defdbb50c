/*
 * Carries a member ID, and fetchUrl returns the fixed getChallengeTaskList address for a
 * token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetChallengeTaskListRequest extends BaseTokenRequest {

    private String memberId;

    public GetChallengeTaskListRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {

        return "https://api.brushhub.example/api/getChallengeTaskList";
    }
}
