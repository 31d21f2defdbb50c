/*
 * Updates a device's stored info, found by MAC address: its name, power and firmware version. All
 * are strings stored exactly as the caller gives them.
 */
package com.prilevio.tmkj.teeth.net.request;

//更新设备信息
public class UpdateDeviceInfoRequest extends BaseTokenRequest {
    private String memberId;
    private String macAddress;
    private String name;
    /**
     * power is a String, so any numeric level has to be formatted by the caller.
     */
    private String power;
    private String firmwareVersion;

    public UpdateDeviceInfoRequest(String memberId, String macAddress, String name, String power, String firmwareVersion) {
        this.memberId = memberId;
        this.macAddress = macAddress;
        this.name = name;
        this.power = power;
        this.firmwareVersion = firmwareVersion;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/device/updateDeviceInfo";
    }
}
