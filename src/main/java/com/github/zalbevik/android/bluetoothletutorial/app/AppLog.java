/*
 * Sends app info messages to the Android log under a tag.
 */
package com.github.zalbevik.android.bluetoothletutorial.app;

import android.util.Log;

/**
 * Log wrapper of the app.
 */
public class AppLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
