/*
 * Throttles taps with one process-wide timestamp shared by every caller.
 */
package com.calverex.fitment.free.util;

public final class DoubleClick {

    private DoubleClick() {
    }

    private static long lastClickTime = 0;

    /**
     * 1秒内的重复点击视为双击
     */
    public static boolean isDoubleClick() {
        boolean needClick = false;
        long currentTime = System.currentTimeMillis();
        long diffTime = currentTime - lastClickTime;
        // lastClickTime is only reset on a non-double click, so the window is measured from the
        // last accepted click: clicks at 0, 500 and 1200 ms give false, true, false. A diff of 0
        // or less is never a double click.
        if (diffTime > 0 && diffTime < 1000) {
            needClick = true;
        } else {
            lastClickTime = currentTime;
        }
        return needClick;
    }
}
