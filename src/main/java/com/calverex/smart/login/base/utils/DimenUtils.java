/*
 * Looks up the platform's status_bar_height dimension and returns 0 when that resource id cannot
 * be found.
 */
package com.calverex.smart.login.base.utils;

import android.content.Context;

/**
 * Sizes of the system bars.
 */
public class DimenUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
