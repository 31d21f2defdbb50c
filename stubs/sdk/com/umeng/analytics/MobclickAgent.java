/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent: the analytics service is not rebuilt,
 * so events and page/session markers are dropped.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
