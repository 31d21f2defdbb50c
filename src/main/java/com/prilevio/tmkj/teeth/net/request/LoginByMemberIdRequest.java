/*
 * Logs in by member id through the same /api/block/login path as LoginRequest. It uses the token
 * base class and is built from a member id, not a phone number.
 */
package com.prilevio.tmkj.teeth.net.request;

//按会员id登录（与手机登录同一接口，loginType区分）
public class LoginByMemberIdRequest extends BaseTokenRequest {
    private String memberId;
    private int loginType;
    private String validcode;

    public LoginByMemberIdRequest(String memberId, int loginType, String validcode) {
        this.memberId = memberId;
        this.loginType = loginType;
        this.validcode = validcode;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/block/login";
    }
}
