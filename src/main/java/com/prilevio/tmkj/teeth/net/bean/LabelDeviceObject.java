/*
 * Pairs a device id and a mac with a count. All three are set only by the constructor and read
 * through getters, and no setters exist to change them afterward.
 */
package com.prilevio.tmkj.teeth.net.bean;

/**
 * 上传刷牙记录时带上的设备标记：设备 id、mac 和记录条数。
 */
public class LabelDeviceObject {
    private String deviceId;
    private String mac;
    private int count;

    public LabelDeviceObject(String deviceId, String mac, int count) {
        this.deviceId = deviceId;
        this.mac = mac;
        this.count = count;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMac() {
        return mac;
    }

    public int getCount() {
        return count;
    }
}
