/*
 * Records a connected device for a member by MAC address alone, with no activation type, on the
 * /api/device path.
 */
package com.prilevio.tmkj.teeth.net.request;

//保存连接设备
public class SaveConnectedDeviceRequest extends BaseTokenRequest {
    private String memberId;
    private String macAddress;

    public SaveConnectedDeviceRequest(String memberId, String macAddress) {
        this.memberId = memberId;
        this.macAddress = macAddress;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/device/saveConnectedDevice";
    }
}
