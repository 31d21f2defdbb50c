/*
 * Summarizes one month of brushing: a count of days kept, a count of days missed, and one
 * RecordMonthChildVosBean per listed day. The two counts arrive as separate fields and are not
 * computed from the list here, so they can disagree with it. The list is null until set.
 */
package com.prilevio.tmkj.teeth.net.bean;

import java.util.List;

/**
 * 某月每天是否坚持刷牙：坚持天数、未坚持天数和按天的记录。
 */
public class AdhereToAFewDaysByMonthBean {
    private int yesCount;
    private int noCount;
    /**
     * Each entry pairs a day string with an int brushing type. The order of entries is whatever
     * the setter received.
     */
    private List<RecordMonthChildVosBean> recordMonthChildVos;

    public int getYesCount() {
        return yesCount;
    }

    public void setYesCount(int yesCount) {
        this.yesCount = yesCount;
    }

    public int getNoCount() {
        return noCount;
    }

    public void setNoCount(int noCount) {
        this.noCount = noCount;
    }

    public List<RecordMonthChildVosBean> getRecordMonthChildVos() {
        return recordMonthChildVos;
    }

    public void setRecordMonthChildVos(List<RecordMonthChildVosBean> recordMonthChildVos) {
        this.recordMonthChildVos = recordMonthChildVos;
    }

    /**
     * One day of the month. formatDate is kept as a string, and soonerOrLaterType is an int code
     * not interpreted in this class.
     */
    public static class RecordMonthChildVosBean {
        private String formatDate;//日期（几号）
        private int soonerOrLaterType;//早晚刷牙类型

        public String getFormatDate() {
            return formatDate;
        }

        public void setFormatDate(String formatDate) {
            this.formatDate = formatDate;
        }

        public int getSoonerOrLaterType() {
            return soonerOrLaterType;
        }

        public void setSoonerOrLaterType(int soonerOrLaterType) {
            this.soonerOrLaterType = soonerOrLaterType;
        }
    }
}
