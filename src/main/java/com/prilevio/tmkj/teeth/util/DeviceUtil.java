/*
 * Reads the app's version name and code from PackageManager, compares version names segment by
 * segment, and gives the screen width, dp conversion and ANDROID_ID.
 */
package com.prilevio.tmkj.teeth.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * 应用版本、屏幕尺寸、设备标识
 */
public class DeviceUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string stands for a package that was not found.
            return "";
        }
    }

    /**
     * 版本名按点分段比较，每段取开头的数字（缺少的段或没有数字的段算 0）
     */
    public static int compareVersionNames(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // The regex drops leading zeros and keeps only the leading digits: "007b" becomes "7",
            // and "0" or "beta" becomes empty, which is the same as a missing segment.
            String p = i < x.length ? x[i].replaceAll("(?s)^0*(\\d*).*$", "$1") : "";
            String q = i < y.length ? y[i].replaceAll("(?s)^0*(\\d*).*$", "$1") : "";
            // For digit strings without leading zeros, a longer string is the larger number, so
            // comparing length first and then characters orders them numerically without parsing;
            // "10" against "9" returns 1. Only the sign of the result carries meaning.
            if (p.length() != q.length()) {
                return p.length() - q.length();
            }
            int c = p.compareTo(q);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 stands for a package that was not found.
            return 0;
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, int dp) {
        return DisplayUtil.dip2px(context, dp);
    }

    /**
     * 设备标识（ANDROID_ID）
     */
    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
