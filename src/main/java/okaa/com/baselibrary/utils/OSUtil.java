/*
 * Returns the Android API level of the device.
 */
package okaa.com.baselibrary.utils;

import android.os.Build;

public class OSUtil {
    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }
}
