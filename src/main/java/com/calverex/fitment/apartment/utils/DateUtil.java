/*
 * Turns a millisecond timestamp into text using a caller-supplied SimpleDateFormat pattern, and
 * substitutes the current time when the timestamp is 0.
 */
package com.calverex.fitment.apartment.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    private DateUtil() {
    }

    /**
     * 按 format 格式化时间，time 为 0 时使用当前时间
     */
    public static String formatDate(String format, long time) {
        Date date = time == 0L ? new Date() : new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(date);
    }
}
