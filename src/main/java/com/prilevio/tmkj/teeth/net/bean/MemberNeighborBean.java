/*
 * Holds one member's profile: ids, name, avatar, intro, sex, city, identity id, age, brushing
 * method, a relation status and a fraction list. These are plain get/set pairs with no validation;
 * strings and the list are null, and ints 0, until set.
 */
package com.prilevio.tmkj.teeth.net.bean;

import java.util.List;

/**
 * 邻居/成员的基本信息。
 */
public class MemberNeighborBean {
    /**
     * neighborId and memberId are separate strings, and nothing here ties one to the other.
     */
    private String neighborId;
    private String memberId;
    private String name;
    private String headPic;
    private String intro;
    /**
     * sex is an int code whose values are not defined here.
     */
    private int sex;
    private String city;
    private String identityId;
    /**
     * age is a String, not an int, so it is shown as received and must be parsed before any
     * arithmetic.
     */
    private String age;
    private String brushingMethodName;
    private String brushingMethodId;
    /**
     * relationStatus is an int code with no values defined in this class.
     */
    private int relationStatus;
    /**
     * FractionBean declares no fields, so each element carries no data here and only the number of
     * elements is available to a reader.
     */
    private List<FractionBean> fractionList;

    public String getNeighborId() {
        return neighborId;
    }

    public void setNeighborId(String neighborId) {
        this.neighborId = neighborId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBrushingMethodName() {
        return brushingMethodName;
    }

    public void setBrushingMethodName(String brushingMethodName) {
        this.brushingMethodName = brushingMethodName;
    }

    public String getBrushingMethodId() {
        return brushingMethodId;
    }

    public void setBrushingMethodId(String brushingMethodId) {
        this.brushingMethodId = brushingMethodId;
    }

    public int getRelationStatus() {
        return relationStatus;
    }

    public void setRelationStatus(int relationStatus) {
        this.relationStatus = relationStatus;
    }

    public List<FractionBean> getFractionList() {
        return fractionList;
    }

    public void setFractionList(List<FractionBean> fractionList) {
        this.fractionList = fractionList;
    }
}
