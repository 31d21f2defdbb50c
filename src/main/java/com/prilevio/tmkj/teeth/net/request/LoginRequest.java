/*
 * Logs in with a phone number and a validation code, signed from the phone number rather than a
 * token.
 */
package com.prilevio.tmkj.teeth.net.request;

//手机号验证码登录，登录前没有token，用手机号签名
public class LoginRequest extends SmsTokeRequest {
    private String areaCode;
    private String telephone;
    private int loginType;
    private String validcode;

    public LoginRequest(String areaCode, String telephone, int loginType, String validcode) {
        // SmsTokeRequest calls the overridden fetchUrl during this super call, before the fields
        // below are set, so fetchUrl must not read them; the signed path is /api/block/login.
        super(telephone);
        this.areaCode = areaCode;
        this.telephone = telephone;
        this.loginType = loginType;
        this.validcode = validcode;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/block/login";
    }
}
