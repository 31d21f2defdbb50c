/*
 * Carries a member ID, and fetchUrl returns the fixed getNewDeviceOTAVersion address at the API
 * root, not under sys.
 */
package com.prilevio.tmkj.teeth.net.request;

public class GetNewDeviceOTAVersionRequest extends BaseTokenRequest {

    private String memberId;

    public GetNewDeviceOTAVersionRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushhub.example/api/getNewDeviceOTAVersion";
    }
}
