/*
 * Converts dp to pixels and reads the screen size from the display metrics. b, dip2px and dpToPx
 * forward to dp2px, d and f return the height, and e gives 74% of the width.
 */
package com.calverex.smart.uispecs.component.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sizes: dp to px, screen width and height.
 */
public class Utils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.625 is
        // 7.875, which gives 8 rather than 7.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int b(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /** The screen height. */
    public static int d(Context context) {
        return getScreenHeight(context);
    }

    /** The width of a dialog: 74 % of the screen width, truncated (1080 gives 799). */
    public static int e(Context context) {
        // The float product is truncated, never rounded up.
        return (int) (getScreenWidth(context) * 0.74f);
    }

    /** The screen height. */
    public static int f(Context context) {
        return getScreenHeight(context);
    }
}
