/*
 * Carries only a member ID, and fetchUrl returns the fixed getBrushingActivityEndResult address
 * for a token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetBrushingActivityEndResultRequest extends BaseTokenRequest {

    private String memberId;

    public GetBrushingActivityEndResultRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/getBrushingActivityEndResult";
    }
}
