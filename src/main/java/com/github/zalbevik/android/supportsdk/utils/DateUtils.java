/*
 * Formats epoch milliseconds as local date-time text that prefixes log lines.
 */
package com.github.zalbevik.android.supportsdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public class DateUtils {

    /**
     * e.g. "2026-12-14 12:45:43 "; the trailing blank separates the log text that follows.
     */
    public static String formatDateDefault(long millis) {
        // Builds a new SimpleDateFormat on each call because that class is not thread-safe. The
        // device's default locale and time zone decide the output.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ", Locale.getDefault()).format(new Date(millis));
    }
}
