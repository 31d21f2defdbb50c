/*
 * Describes one points rule for a member: its name, the points it can earn, whether those points
 * were obtained and how many uses remain, each with a plain getter and setter. An unset isObtain
 * reads 0, which is outside the two codes noted on that field.
 */
package com.prilevio.tmkj.teeth.net.bean;

public class GetMemberPointsTaskBean {
    private String ruleName;//积分规则名称
    private int earnPoints;//可获得积分
    private int isObtain;//是否获取了积分 1 有获取 2没有获取
    private int surplusCount;//剩余次数

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public int getEarnPoints() {
        return earnPoints;
    }

    public void setEarnPoints(int earnPoints) {
        this.earnPoints = earnPoints;
    }

    public int getIsObtain() {
        return isObtain;
    }

    public void setIsObtain(int isObtain) {
        this.isObtain = isObtain;
    }

    public int getSurplusCount() {
        return surplusCount;
    }

    public void setSurplusCount(int surplusCount) {
        this.surplusCount = surplusCount;
    }
}
