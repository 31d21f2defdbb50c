/*
 * Carries a member id, a display name and a user id to the updateToothBrushUser endpoint. The
 * values are fixed once the object is constructed.
 */
package com.prilevio.tmkj.teeth.net.request;

public class UpdateToothBrushUserRequest extends BaseTokenRequest {
    private String memberId;
    private String name;
    private String userId;


    public UpdateToothBrushUserRequest(String memberId, String name, String userId) {
        this.memberId = memberId;
        this.name = name;
        this.userId = userId;
    }

    /**
     * The endpoint is constant and does not depend on the fields.
     */
    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/updateToothBrushUser";
    }
}
