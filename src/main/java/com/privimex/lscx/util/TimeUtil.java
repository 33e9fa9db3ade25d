/*
 * Formats and parses dates as "yyyy-MM-dd" day text, shifts day text by whole days and names its
 * weekday. Every method that takes day text parses it through getDate(), so unreadable text is
 * treated as the current moment rather than raising an error.
 */
package com.privimex.lscx.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as "yyyy-MM-dd" text, the one format every caller compares and sends.
 */
public class TimeUtil {

    /**
     * A new formatter on every call, so no SimpleDateFormat instance, which is not thread-safe, is
     * ever shared between callers.
     */
    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    /** Today. */
    public static String getNewData() {
        return format().format(new Date());
    }

    /** Now. */
    public static Date getNewDatas() {
        return new Date();
    }

    public static int getHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /** The start of that day; an unreadable text gives now. */
    public static Date getDate(String date) {
        try {
            // The result is midnight at the start of that day, in the default time zone.
            return format().parse(date);
        } catch (ParseException e) {
            return new Date();
        }
    }

    public static String getDateAdd(String date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDate(date));
        // Calendar.add carries into month and year, so the last day of a month plus 1 gives the
        // first day of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format().format(calendar.getTime());
    }

    /** The day after. */
    public static String getDateAdd(String date) {
        return getDateAdd(date, 1);
    }

    /** The day before. */
    public static String getDatemin(String date) {
        return getDateAdd(date, -1);
    }

    public static String getWeekDay(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDate(date));
        String[] days = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the array
        // from Sunday.
        return days[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Milliseconds since the epoch, reduced to the day in the default time zone.
     */
    public static String timeStamp2Date(long millis) {
        return format().format(new Date(millis));
    }
}
