package com.github.zalbevik.android.ble.constant;

/**
 * Why a connect attempt failed.
 */
public enum ConnectError {
    /** no adapter, Bluetooth off or a malformed address */
    INVALID_ADDRESS,
    /** the link came down before it was up */
    CONNECT_FAILED
}
