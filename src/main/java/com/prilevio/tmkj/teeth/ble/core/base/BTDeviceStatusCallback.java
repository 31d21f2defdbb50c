/*
 * Callback hooks for a device's connection stages, disconnection, data reading and data upload.
 */
package com.prilevio.tmkj.teeth.ble.core.base;

public interface BTDeviceStatusCallback {
    void onStartConnect();
    void onConnectSuccess();
    void onConnectFail();
    void onDisconnect();
    void onReadDeviceData();
    void onUploadDeviceData();
}
