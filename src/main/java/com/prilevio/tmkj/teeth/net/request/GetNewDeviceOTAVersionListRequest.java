/*
 * Carries a member ID, and fetchUrl returns the fixed sys/getNewDeviceOTAVersionList address for a
 * token-based request.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetNewDeviceOTAVersionListRequest extends BaseTokenRequest {

    private String memberId;

    public GetNewDeviceOTAVersionListRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/sys/getNewDeviceOTAVersionList";
    }
}
