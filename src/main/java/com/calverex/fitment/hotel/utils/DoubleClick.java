package com.calverex.fitment.hotel.utils;

/**
 * @ClassName :DoubleClick
 * @Description : restrict the user`s click event indifferent millisecond
 */

public final class DoubleClick {
    private static long lastClickTime = 0;

    private DoubleClick() {
    }

    /**
     * Returns true when called within 600 ms of the last accepted click; rejected clicks don't
     * move the window.
     */
    public static boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A zero or negative gap, from the same millisecond or a clock set back, counts as a new
        // click.
        if (0 < timeD && timeD < 600) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
