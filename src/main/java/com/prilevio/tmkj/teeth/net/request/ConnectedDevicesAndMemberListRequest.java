/*
 * Lists a member's bound toothbrushes together with their users, through a signed request that
 * holds only memberId.
 */
package com.prilevio.tmkj.teeth.net.request;

//获取绑定的牙刷及对应的用户列表接口
public class ConnectedDevicesAndMemberListRequest extends BaseTokenRequest {

    private String memberId;

    public ConnectedDevicesAndMemberListRequest(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/member/connectedDevicesAndMemberList";
    }
}
