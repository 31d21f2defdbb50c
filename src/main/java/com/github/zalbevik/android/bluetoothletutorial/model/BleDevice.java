/*
 * A plain data holder for one device found in a scan. Its public fields are filled either directly
 * or by the full constructor.
 */
package com.github.zalbevik.android.bluetoothletutorial.model;

import com.github.zalbevik.android.bluetoothletutorial.common.BaseModel;

/**
 * One scanned device: name, MAC, RSSI, advertisement as hex and when it was last updated.
 */
public class BleDevice extends BaseModel {

    public String name;
    public String address;
    public int rssi;
    public long updateTime;
    public String broadcast;
    public boolean connected;

    /**
     * Leaves every field at its default: null strings, zero rssi and updateTime, and connected
     * false.
     */
    public BleDevice() {
    }

    public BleDevice(String name, String address, int rssi, String broadcast, boolean connected) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
        this.broadcast = broadcast;
        this.connected = connected;
        // The timestamp is taken when the object is built, so a newer scan result needs a new
        // object or a new updateTime.
        this.updateTime = System.currentTimeMillis();
    }
}
