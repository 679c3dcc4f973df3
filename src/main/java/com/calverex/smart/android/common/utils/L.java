package com.calverex.smart.android.common.utils;

import android.util.Log;

/**
 * Log facade over android.util.Log; a switch turns the debug levels off.
 */
public class L {

    private static boolean logSwitcher = true;

    public static void setLogSwitcher(boolean on) {
        logSwitcher = on;
    }

    public static boolean getLogStatus() {
        return logSwitcher;
    }

    public static void d(String tag, String msg) {
        if (logSwitcher) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (logSwitcher) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    /** Logs an event that the app reports to its server log; here it goes to the local log. */
    public static void logServer(String event, String content) {
        Log.i("logServer", event + ": " + content);
    }
}
