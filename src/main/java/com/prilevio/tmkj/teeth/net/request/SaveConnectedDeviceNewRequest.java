/*
 * Records a connected device by MAC address together with an activation type. It targets
 * /api/block/device/saveConnectedDevice, a different path from SaveConnectedDeviceRequest's
 * /api/device one.
 */
package com.prilevio.tmkj.teeth.net.request;

//保存连接设备（带激活方式）
public class SaveConnectedDeviceNewRequest extends BaseTokenRequest {
    private String memberId;
    private String macAddress;
    private int activationType;

    public SaveConnectedDeviceNewRequest(String memberId, String macAddress, int activationType) {
        this.memberId = memberId;
        this.macAddress = macAddress;
        this.activationType = activationType;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/block/device/saveConnectedDevice";
    }
}
