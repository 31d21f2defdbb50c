/*
 * Result of one device's upload: a success flag, the device and MAC identifiers, and a record
 * count.
 */
package com.prilevio.tmkj.teeth.net.bean;

/**
 * 一台设备刷牙数据上传的结果。
 */
public class UploadDataResult {
    private boolean isUpdateSuccess;
    private String deviceId;
    private String mac;
    private int count;

    /**
     * The flag, ids and MAC can be set only here; count alone can change later through setCount.
     */
    public UploadDataResult(boolean isUpdateSuccess, String deviceId, String mac, int count) {
        this.isUpdateSuccess = isUpdateSuccess;
        this.deviceId = deviceId;
        this.mac = mac;
        this.count = count;
    }

    public boolean isUpdateSuccess() {
        return isUpdateSuccess;
    }

    public String getMac() {
        return mac;
    }

    public int getCount() {
        return count;
    }

    /**
     * The only mutator, so the success flag and MAC are fixed once the object exists.
     */
    public void setCount(int count) {
        this.count = count;
    }
}
