/*
 * Plain holder for one coin claim result: three fields with getters and setters and no logic.
 * coinsCount is a primitive int, so a bean never filled reads 0, while the two strings stay null.
 */
package com.prilevio.tmkj.teeth.net.bean;

/**
 * 功能：领取金币
 */

public class GetReceivingCoinsBean {

    /**
     * receivingCoinsRecordId : 领取记录id
     * ruleName : 领取规则
     * coinsCount : 奖励金币
     */

    private String receivingCoinsRecordId;
    private String ruleName;
    private int coinsCount;

    public String getReceivingCoinsRecordId() {
        return receivingCoinsRecordId;
    }

    public void setReceivingCoinsRecordId(String receivingCoinsRecordId) {
        this.receivingCoinsRecordId = receivingCoinsRecordId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public int getCoinsCount() {
        return coinsCount;
    }

    public void setCoinsCount(int coinsCount) {
        this.coinsCount = coinsCount;
    }
}
