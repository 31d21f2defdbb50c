/*
 * Links the device deviceId to the member bindMemberId on behalf of memberId, via a signed
 * bindDeviceToMember request.
 */
package com.prilevio.tmkj.teeth.net.request;

//绑定牙刷到用户
public class BindDeviceToMemberRequest extends BaseTokenRequest {

    private String memberId;
    private String deviceId;
    /**
     * May differ from memberId; the class keeps both ids without comparing them.
     */
    private String bindMemberId;

    public BindDeviceToMemberRequest(String memberId, String deviceId, String bindMemberId) {
        this.memberId = memberId;
        this.deviceId = deviceId;
        this.bindMemberId = bindMemberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/device/bindDeviceToMember";
    }
}
