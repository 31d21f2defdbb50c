/*
 * Logs in with a third-party account's profile. It extends BaseRequest directly, not
 * BaseTokenRequest or SmsTokeRequest, so it is built with neither a session token nor a phone
 * number.
 */
package com.prilevio.tmkj.teeth.net.request;

//第三方登录（登录前没有token，不签名）
public class ThirdPartyLoginRequest extends BaseRequest {
    private String platformName;
    private String openId;
    private String token;
    private String userName;
    /**
     * sex is a String here, unlike the int sex in MemberRegisterOrBindRequest.
     */
    private String sex;
    private String country;
    private String province;
    private String city;
    private String unionid;
    /**
     * headpic is all lower case, while MemberRegisterOrBindRequest names the same kind of value
     * headPic.
     */
    private String headpic;

    public ThirdPartyLoginRequest(String platformName, String openId, String token, String userName, String sex, String country, String province, String city, String unionid, String headpic) {
        this.platformName = platformName;
        this.openId = openId;
        this.token = token;
        this.userName = userName;
        this.sex = sex;
        this.country = country;
        this.province = province;
        this.city = city;
        this.unionid = unionid;
        this.headpic = headpic;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/block/thirdPartyLogin";
    }
}
