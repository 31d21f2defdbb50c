/*
 * Listener of BleScanner. A failure can come straight from startBleScan or later from the platform
 * scan callback.
 */
package com.github.zalbevik.android.ble;

import android.bluetooth.BluetoothDevice;

import com.github.zalbevik.android.ble.constant.BleScanState;

/**
 * One call per advertisement seen by BleScanner.
 */
public interface SimpleScanCallback {

    void onBleScan(BluetoothDevice device, int rssi, byte[] scanRecord);

    void onBleScanFailed(BleScanState scanState);
}
