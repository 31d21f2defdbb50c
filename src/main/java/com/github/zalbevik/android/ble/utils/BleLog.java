/*
 * Sends info messages to the Android log under the caller's tag.
 */
package com.github.zalbevik.android.ble.utils;

import android.util.Log;

/**
 * Log wrapper of the BLE library.
 */
public class BleLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
