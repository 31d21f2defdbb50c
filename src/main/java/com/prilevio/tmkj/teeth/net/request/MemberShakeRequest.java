/*
 * Sends one shake from a member together with a position. latitude and longitude travel as
 * strings, so their format is whatever the caller supplies.
 */
package com.prilevio.tmkj.teeth.net.request;

//摇一摇
public class MemberShakeRequest extends BaseTokenRequest {
    private String memberId;
    private String latitude;
    private String longitude;

    public MemberShakeRequest(String memberId, String latitude, String longitude) {
        this.memberId = memberId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/memberShake";
    }
}
