/*
 * Carries a member ID, and fetchUrl returns the fixed block/device/getBrushingMethodList address
 * for a token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetBrushingMethodListRequest extends BaseTokenRequest {

    private String memberId;

    public GetBrushingMethodListRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/block/device/getBrushingMethodList";
    }
}
