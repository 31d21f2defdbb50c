/*
 * Wrappers over android.util.Log. The one-argument methods log under the fixed tag "teeth", and
 * the two-argument methods use the caller's tag.
 */
package okaa.com.baselibrary.httpcore.utils;

import android.util.Log;

/**
 * 日志工具，统一 TAG。
 */
public class LogUtils {
    private static final String TAG = "teeth";

    public static void v(String msg) {
        // String.valueOf turns a null message into the text "null", so a null message is never
        // passed on to Log.
        Log.v(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void w(String tag, Throwable tr) {
        // Logs only the throwable and its stack trace, with no message text.
        Log.w(tag, tr);
    }
}
