/*
 * Claims the toothbrush user userId for the member memberId, through a signed claimToothBrushUser
 * request.
 */
package com.prilevio.tmkj.teeth.net.request;

//认领牙刷给自己人
public class ClaimToothBrushUserRequest extends BaseTokenRequest {

    private String memberId;
    private String userId;

    public ClaimToothBrushUserRequest(String memberId, String userId) {
        this.memberId = memberId;
        this.userId = userId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/claimToothBrushUser";
    }
}
