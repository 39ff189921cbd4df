/*
 * Formats and parses dates with SimpleDateFormat in the default locale, and counts calendar days
 * between two Dates in the default time zone.
 */
package com.wellano.bookings.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期工具
 */
public class DateUtils {
    public static String date2Str(Date date, String pattern) {
        // A new SimpleDateFormat is built on every call because instances are not thread-safe and
        // so must not be shared.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static Date parseDate(String dateStr, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(dateStr);
    }

    /**
     * 当前日期按格式输出，如 "yyyy 年"
     */
    public static String getCurYear(String pattern) {
        return date2Str(new Date(), pattern);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 格式的日期转为指定格式
     */
    public static String dateToString(String dateStr, String pattern) throws ParseException {
        return date2Str(parseDate(dateStr, "yyyy-MM-dd HH:mm:ss"), pattern);
    }

    /**
     * date1 到 date2 相差的天数（按本地日历日）
     */
    public static long differentDays(Date date1, Date date2) {
        // Each instant is shifted by its own zone offset before integer division, so the count
        // runs by local midnights rather than by elapsed 24-hour spans. Example at UTC+8 (offset
        // 28,800,000 ms, day 86,400,000 ms): 50,400,000 becomes 79,200,000, which is day 0, and
        // 61,200,000 becomes 90,000,000, which is day 1. The result is 1 although the instants are
        // three hours apart.
        long day = 24L * 60 * 60 * 1000;
        TimeZone tz = TimeZone.getDefault();
        return (date2.getTime() + tz.getOffset(date2.getTime())) / day
                - (date1.getTime() + tz.getOffset(date1.getTime())) / day;
    }
}
