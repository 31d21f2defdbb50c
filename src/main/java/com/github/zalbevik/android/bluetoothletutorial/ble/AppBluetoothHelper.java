/*
 * Extends the library's BluetoothHelper for the app and adds a static helper that turns a numeric
 * connect-state code into readable text for logs.
 */
package com.github.zalbevik.android.bluetoothletutorial.ble;

import android.content.Context;

import com.github.zalbevik.android.ble.BluetoothHelper;
import com.github.zalbevik.android.ble.constant.BleConnectState;

/**
 * The app's BluetoothHelper.
 */
public class AppBluetoothHelper extends BluetoothHelper {

    public AppBluetoothHelper(Context context) {
        super(context);
    }

    /**
     * Text of a BleConnectState code for logs, e.g. 2 gives "CONNECTED".
     */
    public static String getConnectStateForShow(Context context, int code) {
        // Looks up the BleConnectState for the code and uses the enum constant's name as the text.
        return BleConnectState.getBleConnectState(code).name();
    }
}
