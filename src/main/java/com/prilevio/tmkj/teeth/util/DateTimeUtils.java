/*
 * Static helpers that parse and format strings with SimpleDateFormat patterns, measure time
 * differences in whole minutes and compare calendar fields. Each call builds its own
 * SimpleDateFormat, so no formatter is shared between threads. Most methods catch every exception,
 * including one caused by a null argument, and return a fallback (the input, null, 0 or false)
 * instead of throwing. Only ConverToDate passes a ParseException on.
 */
package com.prilevio.tmkj.teeth.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间的解析、格式化和比较。时间差的单位都是分钟
 */
public class DateTimeUtils {

    /**
     * Used by toDate and by the two-string differTime.
     */
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 把 time 从 fromPattern 格式转成 toPattern 格式；解析失败时原样返回
     */
    public static String getFormatTime(String time, String fromPattern, String toPattern) {
        try {
            // Parsing uses the default lenient mode, so out-of-range fields roll over instead of
            // failing.
            return new SimpleDateFormat(toPattern).format(new SimpleDateFormat(fromPattern).parse(time));
        } catch (Exception e) {
            return time;
        }
    }

    /**
     * 当前时间，按 pattern 格式化
     */
    public static String getTime(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    public static Date ConverToDate(String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern).parse(date);
    }

    public static String ConvertToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 解析 "yyyy-MM-dd HH:mm:ss" 格式的时间，失败返回 null
     */
    public static Date toDate(String date) {
        try {
            return ConverToDate(date, DEFAULT_PATTERN);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 毫秒时间，解析失败返回 0
     */
    public static long getLongTime(String time, String pattern) {
        try {
            return ConverToDate(time, pattern).getTime();
        } catch (Exception e) {
            // A result of 0 cannot be told apart from a time that is exactly the epoch.
            return 0;
        }
    }

    /**
     * 仿微信聊天时间：今天 "HH:mm"，昨天 "昨天 HH:mm"，今年 "MM-dd HH:mm"，更早 "yyyy-MM-dd HH:mm"
     */
    public static String getWXChatTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // HH:mm is formatted once and shared by the today and yesterday branches.
        String hm = new SimpleDateFormat("HH:mm").format(then.getTime());
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(then.getTime());
        }
        // A day-of-year difference means something only within one year, which the year check
        // above ensures. A time later this year gives a negative number and falls through to MM-dd
        // HH:mm.
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return hm;
        } else if (days == 1) {
            return "昨天 " + hm;
        }
        return new SimpleDateFormat("MM-dd HH:mm").format(then.getTime());
    }

    /**
     * d1 - d2 的分钟数：大于 0 表示 d1 在 d2 之后
     */
    public static int differTime(Date d1, Date d2) {
        // Long division truncates toward zero: 90 seconds gives 1 and minus 90 seconds gives -1.
        return (int) ((d1.getTime() - d2.getTime()) / (60 * 1000));
    }

    /**
     * 两个 "yyyy-MM-dd HH:mm:ss" 时间相差的分钟数（time1 - time2）；解析失败返回 0
     */
    public static int differTime(String time1, String time2) {
        return differTime(time1, time2, DEFAULT_PATTERN);
    }

    public static int differTime(String time1, String time2, String pattern) {
        try {
            return differTime(ConverToDate(time1, pattern), ConverToDate(time2, pattern));
        } catch (Exception e) {
            // 0 also means equal times, so a caller cannot tell a parse failure from no
            // difference.
            return 0;
        }
    }

    /**
     * time - 现在 的分钟数：大于 0 表示 time 在将来
     */
    public static int differTimeNow(String time, String pattern) {
        try {
            return differTime(ConverToDate(time, pattern), new Date());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 现在 - time 的分钟数：大于 0 表示 time 已过去
     */
    public static int differTimeNowRe(String time, String pattern) {
        return -differTimeNow(time, pattern);
    }

    /**
     * 今天与 date 比较：date 在今天之后返回 -1，同一天返回 0，之前返回 1（都按 pattern 的精度）
     */
    public static int compareStringDate(String date, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            // Formatting now and parsing it back drops whatever the pattern lacks. With
            // yyyy-MM-dd, today becomes midnight, so any time today compares as 0. Date.compareTo
            // returns only -1, 0 or 1.
            Date today = format.parse(format.format(new Date()));
            return today.compareTo(format.parse(date));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * yearMonth（如 "2016-02"，格式 pattern）所在月的天数；解析失败返回 0
     */
    public static int daysInYearMonth(String yearMonth, String pattern) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(ConverToDate(yearMonth, pattern));
            // Gives the actual length of the month, so February gives 29 in a leap year and 28
            // otherwise.
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * date 能否按 pattern 严格解析
     */
    public static boolean isValidDate(String date, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            // Strict mode rejects out-of-range fields such as month 13, which lenient parsing
            // would roll into the next year.
            format.setLenient(false);
            format.parse(date);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 生日（yyyy-MM-dd）算起，年龄是否在 0 到 6 周岁之间
     */
    public static boolean yearBetween0To6(String birthday) {
        try {
            Calendar birth = Calendar.getInstance();
            birth.setTime(ConverToDate(birthday, "yyyy-MM-dd"));
            Calendar now = Calendar.getInstance();
            // A birthday in the future gives false.
            if (birth.after(now)) {
                return false;
            }
            // Birth plus seven years lies after now only while the age is under seven full years,
            // that is 0 through 6; a birthday today gives true.
            birth.add(Calendar.YEAR, 7);
            return now.before(birth);
        } catch (Exception e) {
            return false;
        }
    }
}
