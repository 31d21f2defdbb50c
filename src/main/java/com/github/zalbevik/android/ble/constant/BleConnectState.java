/*
 * Maps BluetoothHelper's state codes to names and back.
 */
package com.github.zalbevik.android.ble.constant;

/**
 * Connection states of BluetoothHelper. The first four codes are those of
 * android.bluetooth.BluetoothProfile.STATE_*, the others follow service discovery.
 */
public enum BleConnectState {
    DISCONNECTED(0),
    CONNECTING(1),
    CONNECTED(2),
    DISCONNECTING(3),
    SERVICE_IS_DISCOVERED(4),
    SERVICE_IS_NOT_DISCOVERED(5);

    /**
     * Fixed per constant; this code is what BleCallback.onConnectionStateChange receives.
     */
    private int code;

    BleConnectState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Unknown codes count as disconnected.
     */
    public static BleConnectState getBleConnectState(int status) {
        for (BleConnectState state : values()) {
            if (state.code == status) {
                return state;
            }
        }
        return DISCONNECTED;
    }
}
