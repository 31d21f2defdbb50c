/*
 * Combines the member's own calculated total and rank with a list of per-rule entries. Each entry,
 * a CalculatedRuleVoListBean, holds an action type, rule name, value text, limit and completed
 * counts, a status code and an intro. The outer and inner classes only store values.
 */
package com.prilevio.tmkj.teeth.net.bean;

import java.util.List;

public class GetCalculatedRuleBean {
    private int myCalculatedRank;
    private int myCalculated;
    /**
     * Not initialised, so getCalculatedRuleVoList returns null until setCalculatedRuleVoList is
     * called. Check for null before iterating.
     */
    private List<CalculatedRuleVoListBean> calculatedRuleVoList;

    public int getMyCalculated() {
        return myCalculated;
    }

    public void setMyCalculated(int myCalculated) {
        this.myCalculated = myCalculated;
    }

    public int getMyCalculatedRank() {
        return myCalculatedRank;
    }

    public void setMyCalculatedRank(int myCalculatedRank) {
        this.myCalculatedRank = myCalculatedRank;
    }

    public List<CalculatedRuleVoListBean> getCalculatedRuleVoList() {
        return calculatedRuleVoList;
    }

    public void setCalculatedRuleVoList(List<CalculatedRuleVoListBean> calculatedRuleVoList) {
        this.calculatedRuleVoList = calculatedRuleVoList;
    }

    /**
     * Static nested class, so an instance needs no enclosing GetCalculatedRuleBean and can be
     * created on its own.
     */
    public static class CalculatedRuleVoListBean {
        private String actionType;
        private String ruleName;
        /**
         * Kept as a String, unlike the int calculatedValue in GetCalculatedRecordsBean, so
         * arithmetic on it needs parsing.
         */
        private String calculatedValue;
        /**
         * limitCount and completeCount are independent ints. Nothing here keeps completeCount at
         * or below limitCount, and both default to 0.
         */
        private int limitCount;
        private int completeCount;
        /**
         * An int code that defaults to 0.
         */
        private int status;
        private String intro;

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getCalculatedValue() {
            return calculatedValue;
        }

        public void setCalculatedValue(String calculatedValue) {
            this.calculatedValue = calculatedValue;
        }

        public int getLimitCount() {
            return limitCount;
        }

        public void setLimitCount(int limitCount) {
            this.limitCount = limitCount;
        }

        public int getCompleteCount() {
            return completeCount;
        }

        public void setCompleteCount(int completeCount) {
            this.completeCount = completeCount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

    }
}
