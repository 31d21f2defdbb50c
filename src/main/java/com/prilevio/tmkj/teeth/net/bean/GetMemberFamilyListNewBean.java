/*
 * Carries a family-list response: a family name, a point total, an isFamily flag and a list of
 * per-member entries. Each entry holds profile data, brushing statistics, praise state,
 * contribution points and a list of MedelBean. No method computes anything: every getter returns
 * its stored field and every setter overwrites it. Callers fill the object through the setters, or
 * through a mapper that matches field names to the keys in the sample blocks, and then read it
 * back.
 */
package com.prilevio.tmkj.teeth.net.bean;

import java.util.List;

public class GetMemberFamilyListNewBean {

    /**
     * familyName :
     * totalPoint : 2200
     * isFamily : 0
     */

    private String familyName;
    private int totalPoint;
    /**
     * isFamily is a plain int flag. When the response leaves it out, it keeps the Java default 0,
     * the same value the sample block shows.
     */
    private int isFamily;
    /**
     * familyVoList has no initial value, so it is null until set. Callers must check it for null
     * before looping, unlike the lists in GetMemberStatusDateBean, which start empty.
     */
    private List<FamilyVoListBean> familyVoList;

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public int getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(int totalPoint) {
        this.totalPoint = totalPoint;
    }

    public int getIsFamily() {
        return isFamily;
    }

    public void setIsFamily(int isFamily) {
        this.isFamily = isFamily;
    }

    public List<FamilyVoListBean> getFamilyVoList() {
        return familyVoList;
    }

    public void setFamilyVoList(List<FamilyVoListBean> familyVoList) {
        this.familyVoList = familyVoList;
    }

    /**
     * This is a static nested class, so an entry can be created without an enclosing
     * GetMemberFamilyListNewBean, which lets a field-matching mapper build each list element on
     * its own.
     */
    public static class FamilyVoListBean {
        /**
         * memberId : 001b72dqon6q
         * name : 宝贝
         * sex : 0
         * age : 0
         * headPic : /brushingMethod/images/001b72o8u8v8
         * brushTeethLevel : 1
         * brushTeethDirections : 横向刷法、圆弧刷法
         * brushTeethFraction : 0
         * praiseCount : 0
         * isPraise : 2
         * contributionPoints : 700
         * brushTeethEligibleTimes : 0
         * adhereToAFewDays : 0
         * medelList : []
         */

        private String memberId;
        private String name;
        private int sex;
        private int age;
        private String headPic;
        private int brushTeethLevel;//刷牙级别 0 无级别，1：初级，2：中级，3：高级
        private String brushTeethDirections;
        private int brushTeethFraction;///用户刷牙分数
        private int praiseCount;//点赞数量
        /**
         * An absent value reads as the default 0, which is neither of the two codes in this
         * field's comment. Test for each code explicitly; treating anything other than 1 as one
         * state would also sweep in unset entries.
         */
        private int isPraise;//是否点过赞 1 点过 2 没点过
        private int contributionPoints;//总积分
        private int brushTeethEligibleTimes;//合格刷牙次数
        private int adhereToAFewDays;//坚持刷牙天数
        /**
         * medelList starts null and stays null unless set, so check it before iterating.
         */
        private List<MedelBean> medelList;

        public int getContributionPoints() {
            return contributionPoints;
        }

        public void setContributionPoints(int contributionPoints) {
            this.contributionPoints = contributionPoints;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public int getBrushTeethLevel() {
            return brushTeethLevel;
        }

        public void setBrushTeethLevel(int brushTeethLevel) {
            this.brushTeethLevel = brushTeethLevel;
        }

        public String getBrushTeethDirections() {
            return brushTeethDirections;
        }

        public void setBrushTeethDirections(String brushTeethDirections) {
            this.brushTeethDirections = brushTeethDirections;
        }

        public int getBrushTeethFraction() {
            return brushTeethFraction;
        }

        public void setBrushTeethFraction(int brushTeethFraction) {
            this.brushTeethFraction = brushTeethFraction;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public int getBrushTeethEligibleTimes() {
            return brushTeethEligibleTimes;
        }

        public void setBrushTeethEligibleTimes(int brushTeethEligibleTimes) {
            this.brushTeethEligibleTimes = brushTeethEligibleTimes;
        }

        public int getAdhereToAFewDays() {
            return adhereToAFewDays;
        }

        public void setAdhereToAFewDays(int adhereToAFewDays) {
            this.adhereToAFewDays = adhereToAFewDays;
        }

        public List<MedelBean> getMedelList() {
            return medelList;
        }

        public void setMedelList(List<MedelBean> medelList) {
            this.medelList = medelList;
        }
    }
}
