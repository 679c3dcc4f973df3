/*
 * Formats a timestamp in milliseconds with a caller-supplied SimpleDateFormat pattern.
 */
package com.calverex.fitment.free.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtil {

    private DateUtil() {
    }

    public static String formatDate(String pattern, long time) {
        Date date;
        // A time of 0 means "now", so the epoch instant itself can never be formatted through this
        // method.
        if (time == 0) {
            date = new Date();
        } else {
            date = new Date(time);
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }
}
