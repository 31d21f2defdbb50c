/*
 * Carries a member ID and a video ID, and fetchUrl returns the fixed record/getBrushVideo address.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetBrushVideoRequest extends BaseTokenRequest {

    private String videoId;
    private String memberId;

    /**
     * The constructor takes the member ID first, although the videoId field is declared first.
     */
    public GetBrushVideoRequest(String memberId, String videoId) {
        this.videoId = videoId;
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/record/getBrushVideo";
    }
}
