/*
 * Sends member, phone, validation code, device address, third-party account and profile values in
 * one register-or-bind call. The constructor copies its fifteen arguments unchanged, and fetchUrl
 * gives the fixed endpoint.
 */
package com.prilevio.tmkj.teeth.net.request;

//会员注册或绑定
public class MemberRegisterOrBindRequest extends BaseTokenRequest {
    private String memberId;
    private String areaCode;
    private String telephone;
    private String validcode;
    private String macAddress;
    private String platformName;
    private String openId;
    /**
     * token is one of the fifteen constructor inputs, stored like the others.
     */
    private String token;
    private String userName;
    /**
     * sex is an int here, while ThirdPartyLoginRequest takes sex as a String, so a value moved
     * between the two calls needs converting.
     */
    private int sex;
    private String headPic;
    /**
     * age is a String, as it is in SaveToothBrushUserRequest.
     */
    private String age;
    private String country;
    private String province;
    private String unionid;

    public MemberRegisterOrBindRequest(String memberId, String areaCode, String telephone, String validcode, String macAddress, String platformName, String openId, String token, String userName, int sex, String headPic, String age, String country, String province, String unionid) {
        this.memberId = memberId;
        this.areaCode = areaCode;
        this.telephone = telephone;
        this.validcode = validcode;
        this.macAddress = macAddress;
        this.platformName = platformName;
        this.openId = openId;
        this.token = token;
        this.userName = userName;
        this.sex = sex;
        this.headPic = headPic;
        this.age = age;
        this.country = country;
        this.province = province;
        this.unionid = unionid;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/memberRegisterOrBind";
    }
}
