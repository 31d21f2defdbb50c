/*
 * Lists the toothbrushes bound to memberId, as a signed request on a "/api/block/device/..." path.
 */
package com.prilevio.tmkj.teeth.net.request;

//获取绑定牙刷
public class ConnectedDevicesListRequest extends BaseTokenRequest {

    private String memberId;

    public ConnectedDevicesListRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/block/device/connectedDevicesList";
    }
}
