/*
 * Turns scan error codes into states that carry a readable message for display or logging.
 */
package com.github.zalbevik.android.ble.constant;

/**
 * Scan failures; the codes are those of android.bluetooth.le.ScanCallback.
 */
public enum BleScanState {
    /**
     * Not a ScanCallback code: BleScanner reports it itself when there is no adapter or Bluetooth
     * is off.
     */
    BLUETOOTH_OFF(0, "Bluetooth is off"),
    SCAN_FAILED_ALREADY_STARTED(1, "Scan already started"),
    SCAN_FAILED_APPLICATION_REGISTRATION_FAILED(2, "Scanner registration failed"),
    SCAN_FAILED_INTERNAL_ERROR(3, "Internal error"),
    SCAN_FAILED_FEATURE_UNSUPPORTED(4, "BLE scan not supported");

    private int code;
    private String message;

    BleScanState(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Unknown codes count as an internal error.
     */
    public static BleScanState getBleScanState(int code) {
        for (BleScanState state : values()) {
            if (state.code == code) {
                return state;
            }
        }
        return SCAN_FAILED_INTERNAL_ERROR;
    }
}
