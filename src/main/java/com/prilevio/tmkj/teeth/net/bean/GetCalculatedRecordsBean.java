/*
 * Holds one calculated-points record: id, rule name, value and creation time string, each with a
 * plain getter and setter.
 */
package com.prilevio.tmkj.teeth.net.bean;

public class GetCalculatedRecordsBean {
    private String calculatedRecordId;
    private String ruleName;
    /**
     * This value is an int here, while CalculatedRuleVoListBean keeps its calculatedValue as a
     * String, so moving a value between the two needs a conversion.
     */
    private int calculatedValue;
    private String createTime;

    public String getCalculatedRecordId() {
        return calculatedRecordId;
    }

    public void setCalculatedRecordId(String calculatedRecordId) {
        this.calculatedRecordId = calculatedRecordId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public int getCalculatedValue() {
        return calculatedValue;
    }

    public void setCalculatedValue(int calculatedValue) {
        this.calculatedValue = calculatedValue;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
