package com.calverex.utilscore.logger;

import android.util.Log;

/**
 * The app's log.
 */
public final class ThingLogUtil {

    private ThingLogUtil() {
    }

    /** Logs an error. */
    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
