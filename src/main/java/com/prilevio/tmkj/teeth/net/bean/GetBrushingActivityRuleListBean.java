/*
 * Describes one rule of a brushing activity: its type code, id, name, time limit, detail text and
 * creation time. Each accessor only reads or writes its own field.
 */
package com.prilevio.tmkj.teeth.net.bean;

public class GetBrushingActivityRuleListBean {
    private int ruleType;
    private String activityRuleId;
    private String name;
    /**
     * An int with no unit attached in this class; it is 0 when unset.
     */
    private int timeLimit;
    private String ruleDetails;
    /**
     * Kept as an unparsed string.
     */
    private String createTime;

    public int getRuleType() {
        return ruleType;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    public String getActivityRuleId() {
        return activityRuleId;
    }

    public void setActivityRuleId(String activityRuleId) {
        this.activityRuleId = activityRuleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getRuleDetails() {
        return ruleDetails;
    }

    public void setRuleDetails(String ruleDetails) {
        this.ruleDetails = ruleDetails;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
