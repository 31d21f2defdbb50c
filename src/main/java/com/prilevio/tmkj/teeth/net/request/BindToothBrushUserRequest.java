/*
 * Assigns the toothbrush deviceId to the member memberId with a signed bindToothBrushUser request.
 */
package com.prilevio.tmkj.teeth.net.request;

// 把牙刷绑定到用户上
public class BindToothBrushUserRequest extends BaseTokenRequest {
    private String memberId;
    private String deviceId;

    public BindToothBrushUserRequest(String memberId, String deviceId) {
        this.memberId = memberId;
        this.deviceId = deviceId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/bindToothBrushUser";
    }
}
