/*
 * Collects unrelated helpers: starting activities with optional extras, reversing a MAC string's
 * byte order, mapping the UI locale to a language code, styling a range of a TextView's text with
 * spans, reading an asset as text, opening a video URL or this app's settings page, and splitting
 * URL query parameters into a map. All methods are static and keep no state; the span helpers
 * rebuild the TextView's text each call, so several calls can style different ranges of the same
 * text.
 */
package com.prilevio.tmkj.teeth.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 页面跳转、MAC 字节序、界面语言、文字样式等常用方法
 */
public class Util {

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        // An Intent built from a non-Activity context would need FLAG_ACTIVITY_NEW_TASK; none is
        // added here, so callers pass an Activity context.
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * The requestCode comes back in the activity's onActivityResult to tell this launch apart from
     * others.
     */
    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 去掉冒号并按字节倒序，转大写：如 "D9:27:10:12:54:DD" 和 "D927101254DD" 都得到 "DD54121027D9"；
     * null（还没有连接过设备时的 BleBaseManager.mDeviceAddress）得到 null
     */
    public static String reverseMacString(String mac) {
        if (mac == null) {
            return null;
        }
        // Removing colons first lets the same loop handle both separated and bare input.
        String hex = mac.replace(":", "");
        StringBuilder sb = new StringBuilder();
        // Walks back from the end two characters at a time: for 12 hex digits i takes 12, 10, …,
        // 2, appending each pair in reverse order.
        for (int i = hex.length(); i >= 2; i -= 2) {
            sb.append(hex, i - 2, i);
        }
        return sb.toString().toUpperCase();
    }

    /**
     * 界面语言：中文返回 "cn"，其他返回 "en"
     */
    public static String getCurrentLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // Only the language code is checked, so every Chinese locale, whatever its region, gives
        // "cn".
        return "zh".equals(locale.getLanguage()) ? "cn" : "en";
    }

    /**
     * 打开本应用的系统设置页（权限设置）
     */
    public static void goToAppSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * [start, end) 的文字改为 color 颜色、sizeSp 大小
     */
    public static void addFontSpanByColor(TextView tv, int start, int end, int color, int sizeSp) {
        // Built from the current text, so spans from an earlier call are carried over and these
        // helpers can be chained on different ranges.
        SpannableString span = new SpannableString(tv.getText());
        // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either boundary outside the span; start
        // and end must lie within the text or setSpan throws.
        span.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true flag makes the size density-independent rather than raw pixels.
        span.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(span);
    }

    /**
     * [start, end) 的文字改为 color 颜色，isBold 为 true 时加粗
     */
    public static void addFontSpan(TextView tv, int start, int end, int color, boolean isBold) {
        SpannableString span = new SpannableString(tv.getText());
        span.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isBold) {
            span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(span);
    }

    /**
     * [start, end) 的文字改为 sizeSp 大小
     */
    public static void addFontSpanBySize(TextView tv, int start, int end, int sizeSp) {
        SpannableString span = new SpannableString(tv.getText());
        span.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(span);
    }

    /**
     * 读取 assets 中的文本文件，失败返回空串
     */
    public static String getFromAssets(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Bytes are gathered in 4 KB chunks and decoded only at the end, so a multi-byte UTF-8
            // character split across chunks is still decoded correctly.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // A missing asset and a read error both give "", so callers cannot tell them apart
            // from an empty file.
            return "";
        }
    }

    /**
     * 用系统的视频播放器打开网络视频
     */
    public static void openByVideos(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        activity.startActivity(intent);
    }

    /**
     * url 中 "?" 之后的参数，如 "a?recordId=1&score=90" 得到 {recordId=1, score=90}
     */
    public static Map<String, String> urlSplit(String url) {
        Map<String, String> map = new HashMap<>();
        // Only text after the first "?" is parsed; a URL without one gives an empty map.
        int index = url.indexOf('?');
        if (index < 0) {
            return map;
        }
        for (String param : url.substring(index + 1).split("&")) {
            // The limit of 2 keeps later "=" signs in the value: "y=1=2" maps y to "1=2", and "x"
            // alone maps x to "". A later duplicate key overwrites the earlier one.
            String[] pair = param.split("=", 2);
            map.put(pair[0], pair.length > 1 ? pair[1] : "");
        }
        return map;
    }
}
