package com.calverex.fitment.nonenet.utils;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels for the screen of the given context.
 */
public class DpUtils {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
