/*
 * Converts dp to pixels and reads the screen height. dp2px rounds to nearest, so 10 dp at density
 * 2.75 gives 27.5 + 0.5 = 28 px.
 */
package com.calverex.fitment.free.util;

import android.content.Context;

/**
 * 尺寸换算及屏幕尺寸
 */
public class Utils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
