/*
 * Identifies the device whose data finished syncing, by both MAC address and device id. Both are
 * set in the constructor and have no setters.
 */
package com.prilevio.tmkj.teeth.event.core;

/**
 * 设备数据同步完成。
 */
public class UploadDeviceDataEvent {
    private String macAddress;
    private String deviceId;

    public UploadDeviceDataEvent(String macAddress, String deviceId) {
        this.macAddress = macAddress;
        this.deviceId = deviceId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
