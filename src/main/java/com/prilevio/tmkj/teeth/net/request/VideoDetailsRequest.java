/*
 * Names one video by id, together with the requesting member, for the find/videoDetails endpoint.
 */
package com.prilevio.tmkj.teeth.net.request;

public class VideoDetailsRequest extends BaseTokenRequest {


    private String memberId;
    private String videoId;

    public VideoDetailsRequest(String memberId, String videoId) {
        this.memberId = memberId;
        this.videoId = videoId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/find/videoDetails";
    }
}
