/*
 * Tells whether a click falls within 600 ms of the last accepted click, using one static timestamp
 * shared by all callers.
 */
package com.calverex.fitment.nonenet.utils;

public class DoubleClick {
    private static long lastClickTime = 0;

    private DoubleClick() {
    }

    public static boolean isDoubleClick() {
        long cTime = System.currentTimeMillis();
        long interval = cTime - lastClickTime;
        // The lower bound rejects a click in the same millisecond and a clock that moved
        // backwards. With an accepted click at 1000 and another at 1400, this returns true.
        if (interval > 0 && interval < 600) {
            return true;
        }
        // Reached only for accepted clicks. After the rejected click at 1400, the stored time
        // stays 1000, so a click at 1700 is accepted.
        lastClickTime = cTime;
        return false;
    }
}
