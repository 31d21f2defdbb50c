/*
 * Static pass-throughs to android.util.Log under the caller's tag. isLoggable instead asks Log
 * about the fixed tag "okaa" at the given level.
 */
package okaa.com.baselibrary.utils;

import android.util.Log;

public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, Throwable tr) {
        // Logs an empty message followed by the throwable's stack trace.
        Log.e(tag, "", tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    /**
     * level 为 android.util.Log 的级别（3 = DEBUG）。
     */
    public static boolean isLoggable(int level) {
        return Log.isLoggable("okaa", level);
    }
}
