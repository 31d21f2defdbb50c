/*
 * Creates a child profile under memberId with name, sex, age, hand-held habit, brushing method,
 * avatar and device id, via a signed request.
 */
package com.prilevio.tmkj.teeth.net.request;

//创建子用户
public class CreateChildMemberRequest extends BaseTokenRequest {

    private String memberId;
    private String userName;
    /**
     * sex is an int code and age a string; neither is validated in this class.
     */
    private int sex;
    private String age;
    private String handHeldHabit;
    private String brushingMethodId;
    private String headPic;
    private String deviceId;

    /**
     * Seven of the eight arguments are Strings, so swapping two still compiles; pass them in
     * exactly this parameter order.
     */
    public CreateChildMemberRequest(String memberId, String userName, int sex, String age, String handHeldHabit, String brushingMethodId, String headPic, String deviceId) {
        this.memberId = memberId;
        this.userName = userName;
        this.sex = sex;
        this.age = age;
        this.handHeldHabit = handHeldHabit;
        this.brushingMethodId = brushingMethodId;
        this.headPic = headPic;
        this.deviceId = deviceId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/member/createChildMember";
    }
}
