/*
 * Holds one process-wide Android Context in a static field; getContext returns null until
 * setContext has run.
 */
package com.calverex.fitment.sdk.api.util;

import android.content.Context;

public class FitmentUtils {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        FitmentUtils.context = context;
    }
}
