/*
 * Reports a brushing-video share for one member; it matches the image share except for the
 * endpoint path.
 */
package com.prilevio.tmkj.teeth.net.request;

//分享刷牙视频
public class ShareBrushVideoRequest extends BaseTokenRequest {
    private String memberId;

    public ShareBrushVideoRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/block/shareBrushVideo";
    }
}
