/*
 * Saves a toothbrush user profile under a member: name, sex, age, head picture and device id. sex
 * is an int and age a String, both stored exactly as passed.
 */
package com.prilevio.tmkj.teeth.net.request;

//保存牙刷用户
public class SaveToothBrushUserRequest extends BaseTokenRequest {
    private String memberId;
    private String name;
    private int sex;
    private String age;
    private String headPic;
    private String deviceId;

    public SaveToothBrushUserRequest(String memberId, String name, int sex, String age, String headPic, String deviceId) {
        this.memberId = memberId;
        this.name = name;
        this.sex = sex;
        this.age = age;
        this.headPic = headPic;
        this.deviceId = deviceId;
    }

    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/saveToothBrushUser";
    }
}
