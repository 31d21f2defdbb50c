/*
 * Carries a member ID, and fetchUrl returns the fixed getIsUnreadMessageNote address for a
 * token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetIsUnreadMessageNoteRequest extends BaseTokenRequest {

    private String memberId;

    public GetIsUnreadMessageNoteRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/getIsUnreadMessageNote";
    }
}
