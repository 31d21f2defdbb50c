/*
 * Carries a member ID, and fetchUrl returns the fixed getNoviceTaskList address for a token-based
 * request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetNoviceTaskListRequest extends BaseTokenRequest {

    private String memberId;

    public GetNoviceTaskListRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/getNoviceTaskList";
    }
}
