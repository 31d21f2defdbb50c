/*
 * Packages a member's Android and iOS device tokens into a token-bearing request for the
 * updateMemberYMDeviceToken endpoint.
 */
package com.prilevio.tmkj.teeth.net.request;

public class UpdateMemberYMDeviceTokenRequest extends BaseTokenRequest {

    private String memberId;
    private String ymDeviceAndroidToken;
    /**
     * This initializer runs before the constructor body. The constructor's argument therefore
     * always replaces it, even when that argument is null.
     */
    private String ymDeviceIOSToken = "";

    public UpdateMemberYMDeviceTokenRequest(String memberId, String ymDeviceAndroidToken,
                                            String ymDeviceIOSToken) {
        this.memberId = memberId;
        this.ymDeviceAndroidToken = ymDeviceAndroidToken;
        this.ymDeviceIOSToken = ymDeviceIOSToken;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/updateMemberYMDeviceToken";
    }
}
