/*
 * Date helpers that count whole days between two times and list each calendar day in a span. Day
 * counts take the millisecond difference and divide it by 86,400,000, so they truncate toward zero
 * and go negative when the second time is earlier. getDateList steps a Calendar forward one day at
 * a time with getCalendarByInintDataFormatForDay until DateTimeUtils.differTime returns a positive
 * value against the end date.
 */
package com.prilevio.tmkj.teeth.util;

import android.text.TextUtils;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalUtil {
	/**
	 * SimpleDateFormat is not thread-safe, so each thread gets its own yyyy-MM-dd instance here.
	 */
	private static final ThreadLocal<SimpleDateFormat> dateFormater02 = new ThreadLocal<SimpleDateFormat>() {
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyy-MM-dd");
		}
	};

	/**
	 * 计算两个日期之间相差的天数
	 *
	 * @param smdate 较小的时间
	 * @param bdate  较大的时间
	 * @return 相差天数
	 * @throws ParseException
	 */
	public static int daysBetween(Date smdate, Date bdate) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Formatting and parsing back through a second-precision pattern drops the milliseconds of
		// both dates before they are compared.
		smdate = sdf.parse(sdf.format(smdate));
		bdate = sdf.parse(sdf.format(bdate));
		Calendar cal = Calendar.getInstance();
		cal.setTime(smdate);
		long time1 = cal.getTimeInMillis();
		cal.setTime(bdate);
		long time2 = cal.getTimeInMillis();
		// Integer division truncates: 23 hours 59 minutes apart gives 0, and 48 hours gives 2.
		long between_days = (time2 - time1) / (1000 * 3600 * 24);

		// Round-tripping through a String throws NumberFormatException if the count does not fit
		// in an int.
		return Integer.parseInt(String.valueOf(between_days));
	}

	/**
	 * 字符串的日期格式的计算
	 */
	public static int daysBetween(String smdate, String bdate, String type) throws ParseException {
		DateFormat sdf = new SimpleDateFormat(type);

		Date d1 = sdf.parse(smdate);
		Date d2 = sdf.parse(bdate);
		long time1 = d1.getTime();
		long time2 = d2.getTime();
		long between_days = (time2 - time1) / (1000 * 3600 * 24);

		return Integer.parseInt(String.valueOf(between_days));
	}

	public static void main(String[] args) {
		try {
			List<String> m = new ArrayList<>();
			m.addAll(getDateList("2016-04-29 15:44:30", "2016-06-12 10:46:30", "yyyy-MM-dd HH:mm:ss"));
			Log.i("s", "s");
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获得两个日期之间的列表
	 */
	public static List<String> getDateList(String startTime, String endTime, String timeFormat) throws ParseException {
		startTime = DateTimeUtils.getFormatTime(startTime, timeFormat, "yyyy-MM-dd");
		endTime = DateTimeUtils.getFormatTime(endTime, timeFormat, "yyyy-MM-dd");
		List<String> dateList = new ArrayList<String>();
		Calendar calendaStart = Calendar.getInstance();
		Calendar calendaEnd = Calendar.getInstance();

		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// date1 is the end and date2 the start; both are already reduced to yyyy-MM-dd, so the
		// time of day plays no part.
		Date date1 = sdf.parse(endTime);
		Date date2 = sdf.parse(startTime);
		calendaStart.setTime(date2);
		calendaEnd.setTime(date1);
		Date date;
		// The start day is always the first entry, even when the loop adds nothing else.
		dateList.add(startTime);
		while (true) {
			date = calendaStart.getTime();
			calendaStart = getCalendarByInintDataFormatForDay(date);
			String endTime2 = new SimpleDateFormat("yyyy-MM-dd").format(calendaStart.getTime());
			Date date3 = calendaStart.getTime();
			// Each next day is added only while differTime does not return a positive value
			// against the end date.
			int a = DateTimeUtils.differTime(date3, date1);
			if (a > 0) {
				break;
			} else {
				dateList.add(endTime2);
			}
		}
		return dateList;
	}

	/**
	 * 将字符串日期加一天后输出
	 */
	public static Calendar getCalendarByInintDataFormatForDay(String initDateTime) {
		Calendar calendar = Calendar.getInstance();
		// With a null or empty string the calendar stays at the current time and no day is added.
		if (!TextUtils.isEmpty(initDateTime)) {
			Date date = toDate02(initDateTime);
			calendar.setTime(date);
			calendar.add(Calendar.DAY_OF_YEAR, 1); // 这个时间就是日期往后推一天的结果
		}
		return calendar;
	}

	/**
	 * 将日期加一天后输出
	 */
	public static Calendar getCalendarByInintDataFormatForDay(Date initDateTime) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(initDateTime);
		calendar.add(Calendar.DAY_OF_YEAR, 1); // 这个时间就是日期往后推一天的结果
		return calendar;
	}

	public static Date toDate02(String sdate) {
		Date date = null;
		try {
			// A string that does not parse leaves date null.
			date = dateFormater02.get().parse(sdate);
		} catch (ParseException e) {
		}
		return date;
	}

	/**
	 * 计算两个日期之间相差的天数
	 *
	 * @param smdate
	 *            较小的时间
	 * @param bdate
	 *            较大的时间
	 * @return 相差天数
	 * @throws ParseException
	 */
	public static int stringDaysBetween(String smdate, String bdate) throws ParseException, ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		Calendar cal = Calendar.getInstance();
		cal.setTime(sdf.parse(smdate));

		long time1 = cal.getTimeInMillis();
		cal.setTime(sdf.parse(bdate));
		long time2 = cal.getTimeInMillis();
		long between_days = (time2 - time1) / (1000 * 3600 * 24);

		return Integer.parseInt(String.valueOf(between_days));
	}

}
