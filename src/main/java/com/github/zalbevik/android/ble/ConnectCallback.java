/*
 * Receives one connectDevice outcome: success once the link is up, or a ConnectError.
 */
package com.github.zalbevik.android.ble;

import com.github.zalbevik.android.ble.constant.ConnectError;

/**
 * Result of BluetoothHelper.connectDevice.
 */
public interface ConnectCallback {

    void onConnectSuccess();

    void onConnectFailed(ConnectError error);
}
