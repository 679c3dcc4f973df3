/*
 * Splits seconds into {hours, minutes, seconds} and joins them back: 3725 gives {1, 2, 5}, and
 * that gives back 3725.
 */
package com.calverex.smart.uispecs.component.util;

/**
 * Seconds to and from {hours, minutes, seconds}.
 */
public class TimeTransferUtils {

    public static int[] toHourMinuteSecond(int seconds) {
        return new int[]{seconds / 3600, (seconds % 3600) / 60, seconds % 60};
    }

    public static int toSeconds(int[] hms) {
        return hms[0] * 3600 + hms[1] * 60 + hms[2];
    }
}
