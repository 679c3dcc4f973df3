/*
 * Formats a millisecond timestamp with a SimpleDateFormat pattern, treating 0 as the current time.
 */
package com.calverex.fitment.nonenet.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    private DateUtil() {

    }

    public static String formatDate(String formatString, long time) {
        Date date;
        // Zero stands for "now", so the epoch instant itself can never be formatted here.
        if (time == 0) {
            date = new Date();
        } else {
            date = new Date(time);
        }
        // A new formatter is built on each call, using the default locale and time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat(formatString);
        return dateFormat.format(date);
    }
}
