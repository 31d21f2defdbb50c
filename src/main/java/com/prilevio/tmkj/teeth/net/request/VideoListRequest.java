/*
 * Requests a member's video list from the find/videoList endpoint, carrying only the member id.
 */
package com.prilevio.tmkj.teeth.net.request;

public class VideoListRequest extends BaseTokenRequest {


    private String memberId;

    public VideoListRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/find/videoList";
    }
}
