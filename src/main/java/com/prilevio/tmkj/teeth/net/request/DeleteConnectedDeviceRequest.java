/*
 * Removes a bound toothbrush, named by connectionId, for a member via a signed
 * deleteConnectedDevice request.
 */
package com.prilevio.tmkj.teeth.net.request;

//移除绑定牙刷接口
public class DeleteConnectedDeviceRequest extends BaseTokenRequest {

    private String memberId;
    private String connectionId;

    public DeleteConnectedDeviceRequest(String memberId, String connectionId) {
        this.memberId = memberId;
        this.connectionId = connectionId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/deleteConnectedDevice";
    }
}
