/*
 * Formats epoch-millisecond timestamps as text, using a pattern the caller supplies.
 */
package com.calverex.fitment.home.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtil {
    private DateUtil() {
    }

    // A timestamp of 0 formats the current time
    public static String format(String format, long timestamp) {
        Date date;
        if (timestamp == 0) {
            date = new Date();
        } else {
            date = new Date(timestamp);
        }
        // A new formatter is built on every call and uses the default locale and time zone.
        return new SimpleDateFormat(format).format(date);
    }
}
