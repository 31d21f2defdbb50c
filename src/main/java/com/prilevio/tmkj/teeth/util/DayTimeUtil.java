/*
 * Shifts a Date by one day, one week or a given number of hours through Calendar.add and returns a
 * new Date.
 */
package com.prilevio.tmkj.teeth.util;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期加减
 */
public class DayTimeUtil {

    public static Date nextDay(Date date) {
        return add(date, Calendar.DAY_OF_MONTH, 1);
    }

    public static Date nextWeek(Date date) {
        return add(date, Calendar.WEEK_OF_YEAR, 1);
    }

    public static Date nextHour(Date date, int hours) {
        return add(date, Calendar.HOUR_OF_DAY, hours);
    }

    private static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries into larger fields, so the day after a month's last day lands in
        // the next month; a negative number of hours goes back in time.
        calendar.add(field, amount);
        return calendar.getTime();
    }
}
