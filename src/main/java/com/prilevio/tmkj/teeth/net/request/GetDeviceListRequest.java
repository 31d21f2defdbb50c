/*
 * Carries a member ID, and fetchUrl returns the fixed block/device/getDeviceList address for a
 * token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetDeviceListRequest extends BaseTokenRequest {

    private String memberId;

    public GetDeviceListRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/block/device/getDeviceList";
    }
}
