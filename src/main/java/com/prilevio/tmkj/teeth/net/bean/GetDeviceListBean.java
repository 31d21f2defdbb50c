/*
 * Holds one device entry: a note, an id, an int power value, two coin counters and a select flag.
 * These are plain get/set pairs; ints default to 0 and select to false.
 */
package com.prilevio.tmkj.teeth.net.bean;

/**
 * 挖币设备。
 */
public class GetDeviceListBean {
    private String deviceNote;
    private String deviceId;
    private int power;
    /**
     * allCoinCount and dugCoinCount are stored independently; this class computes nothing from
     * them and does not check one against the other.
     */
    private int allCoinCount;
    private int dugCoinCount;
    /**
     * select starts false, and no other field changes it.
     */
    private boolean select;

    public String getDeviceNote() {
        return deviceNote;
    }

    public void setDeviceNote(String deviceNote) {
        this.deviceNote = deviceNote;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getAllCoinCount() {
        return allCoinCount;
    }

    public void setAllCoinCount(int allCoinCount) {
        this.allCoinCount = allCoinCount;
    }

    public int getDugCoinCount() {
        return dugCoinCount;
    }

    public void setDugCoinCount(int dugCoinCount) {
        this.dugCoinCount = dugCoinCount;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
