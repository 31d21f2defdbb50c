/*
 * Carries a member ID and a page number, and fetchUrl returns the fixed
 * challenge/getBrushingChallengeResult address for a token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetBrushingChallengeResultRequest extends BaseTokenRequest {

    private String memberId;
    private int pageNo;

    public GetBrushingChallengeResultRequest(String memberId, int pageNo) {
        this.memberId = memberId;
        this.pageNo = pageNo;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/challenge/getBrushingChallengeResult";
    }
}
