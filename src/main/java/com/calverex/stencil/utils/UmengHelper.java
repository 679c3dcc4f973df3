package com.calverex.stencil.utils;

import android.content.Context;
import android.util.Log;

/**
 * Reports for the crash/analytics service; here they go to the log.
 */
public class UmengHelper {

    public static void reportMessage(Context context, String message) {
        Log.i("UmengHelper", String.valueOf(message));
    }

    public static void reportError(Context context, Throwable error) {
        Log.e("UmengHelper", "reported error", error);
    }
}
