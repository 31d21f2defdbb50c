/*
 * Plain holder with a getter and setter for each of five int values about points: a deduct flag,
 * non-exchange and exchange point amounts, a have flag and the member's point total. Each value is
 * 0 until set.
 */
package com.prilevio.tmkj.teeth.net.bean;

public class GetAdvisoryPointsBean {
    /**
     * The flags are ints rather than booleans, so callers compare them against numeric codes.
     */
    private int isDeductPoints;
    private int noExchangePoints;
    private int isHave;
    private int exchangePoints;
    private int memberPoints;

    public int getIsDeductPoints() {
        return isDeductPoints;
    }

    public void setIsDeductPoints(int isDeductPoints) {
        this.isDeductPoints = isDeductPoints;
    }

    public int getNoExchangePoints() {
        return noExchangePoints;
    }

    public void setNoExchangePoints(int noExchangePoints) {
        this.noExchangePoints = noExchangePoints;
    }

    public int getIsHave() {
        return isHave;
    }

    public void setIsHave(int isHave) {
        this.isHave = isHave;
    }

    public int getExchangePoints() {
        return exchangePoints;
    }

    public void setExchangePoints(int exchangePoints) {
        this.exchangePoints = exchangePoints;
    }

    public int getMemberPoints() {
        return memberPoints;
    }

    public void setMemberPoints(int memberPoints) {
        this.memberPoints = memberPoints;
    }
}
