/*
 * Checks, before binding, whether the toothbrush with macAddress is already bound, as a signed
 * deviceIsBound request.
 */
package com.prilevio.tmkj.teeth.net.request;

//绑定牙刷前的是否绑定查询接口
public class DeviceIsBoundRequest extends BaseTokenRequest {

    private String memberId;
    private String macAddress;

    public DeviceIsBoundRequest(String memberId, String macAddress) {
        this.memberId = memberId;
        this.macAddress = macAddress;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/device/deviceIsBound";
    }
}
