/*
 * Reports a brushing-image share for one member to the block share endpoint; the member id is its
 * only input.
 */
package com.prilevio.tmkj.teeth.net.request;

//分享刷牙图片
public class ShareBrushImageRequest extends BaseTokenRequest {
    private String memberId;

    public ShareBrushImageRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/block/shareBrushImage";
    }
}
