/*
 * Holds one member's profile values for the updateMemberInfo endpoint: picture, name, sex, hand
 * habit, age, city, intro and two ids. All ten are set only in the constructor.
 */
package com.prilevio.tmkj.teeth.net.request;

public class UpdateMemberInfoRequest extends BaseTokenRequest {
    private String memberId;
    private String headPic;
    private String name;
    private String sex;
    private String handHeldHabit;
    private String age;
    private String city;
    private String intro;

    /**
     * The parameter order differs from the field order: intro comes before brushingMethodId, and
     * dentalCareId comes last. Every argument is a String, so a swapped pair still compiles and
     * must be caught by the caller.
     */
    public UpdateMemberInfoRequest(String memberId, String headpic, String name,
                                   String sex, String handHeldHabit, String age, String city,
                                   String intro, String brushingMethodId, String dentalCareId) {
        this.memberId = memberId;
        this.headPic = headpic;
        this.name = name;
        this.sex = sex;
        this.handHeldHabit = handHeldHabit;
        this.age = age;
        this.city = city;
        this.brushingMethodId = brushingMethodId;
        this.intro = intro;
        this.dentalCareId = dentalCareId;
    }
    /**
     * These fields are declared after the constructor but are still assigned by it, because Java
     * lets a constructor reach fields declared anywhere in the class.
     */
    private String brushingMethodId;
    private String dentalCareId;
    @Override
    public String fetchUrl() {
        return "https://api.brushcare.example/api/updateMemberInfo";
    }
}
