/*
 * Returns the ANDROID_ID secure setting, read through the context's content resolver, as the
 * device identifier.
 */
package okaa.com.baselibrary.httpcore.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备信息。
 */
public class DeviceUtil {

    /**
     * 设备唯一标识（ANDROID_ID）。
     */
    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
