/*
 * Passes the date text and day count straight to TimeUtil.getDateAdd.
 */
package com.privimex.lscx.util;

/**
 * Day arithmetic on TimeUtil's date text.
 */
public class DateUtil {

    public static String addDay(String date, int days) {
        return TimeUtil.getDateAdd(date, days);
    }
}
