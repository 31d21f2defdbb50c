/*
 * Carries a wallet summary: the total coin count, a device flag, today's per-device coin records
 * and the history of coins received. The two lists hold the nested static types, and every
 * accessor hands back the stored reference with no checks or copies.
 */
package com.prilevio.tmkj.teeth.net.bean;

import java.util.List;

public class WalletHomeBean {


    /**
     * The count is a String, so any sum or comparison needs parsing first, and a null or
     * non-numeric value must be handled by the caller.
     */
    private String allCoinCount;
    /**
     * An int flag whose values are not defined in this class; a missing value reads as 0.
     */
    private int isHaveDevice;
    /**
     * Both lists remain null until set; nothing here replaces null with an empty list.
     */
    private List<TodayDeviceDugCoinVosBean> todayDeviceDugCoinVos;
    private List<ReceivingCoinsHistoryVosBean> receivingCoinsHistoryVos;

    public String getAllCoinCount() {
        return allCoinCount;
    }

    public void setAllCoinCount(String allCoinCount) {
        this.allCoinCount = allCoinCount;
    }

    public int getIsHaveDevice() {
        return isHaveDevice;
    }

    public void setIsHaveDevice(int isHaveDevice) {
        this.isHaveDevice = isHaveDevice;
    }

    public List<TodayDeviceDugCoinVosBean> getTodayDeviceDugCoinVos() {
        return todayDeviceDugCoinVos;
    }

    public void setTodayDeviceDugCoinVos(List<TodayDeviceDugCoinVosBean> todayDeviceDugCoinVos) {
        this.todayDeviceDugCoinVos = todayDeviceDugCoinVos;
    }

    public List<ReceivingCoinsHistoryVosBean> getReceivingCoinsHistoryVos() {
        return receivingCoinsHistoryVos;
    }

    public void setReceivingCoinsHistoryVos(List<ReceivingCoinsHistoryVosBean> receivingCoinsHistoryVos) {
        this.receivingCoinsHistoryVos = receivingCoinsHistoryVos;
    }

    /**
     * One device's coin record for today; coinCount is text like allCoinCount and is not added
     * into it here.
     */
    public static class TodayDeviceDugCoinVosBean {

        private String deviceDugRecordId;
        private String deviceName;
        private String coinCount;

        public String getDeviceDugRecordId() {
            return deviceDugRecordId;
        }

        public void setDeviceDugRecordId(String deviceDugRecordId) {
            this.deviceDugRecordId = deviceDugRecordId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getCoinCount() {
            return coinCount;
        }

        public void setCoinCount(String coinCount) {
            this.coinCount = coinCount;
        }
    }

    /**
     * One history entry naming the rule that granted coins; createTime is kept as an unparsed
     * string, so sorting by it is textual unless the caller parses it.
     */
    public static class ReceivingCoinsHistoryVosBean {

        private String receivingCoinsRecordId;
        private String ruleName;
        private String coinsCount;
        private String createTime;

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

        public String getCoinsCount() {
            return coinsCount;
        }

        public void setCoinsCount(String coinsCount) {
            this.coinsCount = coinsCount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
