/*
 * Converts dp to whole pixels by the screen density; every other method here forwards to dip2px.
 */
package com.calverex.smart.utils;

import android.content.Context;

/**
 * dp to px conversions (rounded).
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        // The 0.5 rounds before the cast truncates: 10 dp at density 2.75 is 27.5, plus 0.5 gives
        // 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int a(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }
}
