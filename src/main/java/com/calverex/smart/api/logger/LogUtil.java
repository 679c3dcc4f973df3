package com.calverex.smart.api.logger;

import android.util.Log;

/**
 * The framework's log: a = info, d = debug, f = warning.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void a(String tag, String message) {
        Log.i(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
