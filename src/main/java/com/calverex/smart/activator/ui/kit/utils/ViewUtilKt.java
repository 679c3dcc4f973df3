package com.calverex.smart.activator.ui.kit.utils;

import android.content.res.Resources;

/**
 * Screen sizes for the activation pages' views.
 */
public final class ViewUtilKt {

    private ViewUtilKt() {
    }

    /** The screen's width in pixels. */
    public static int g() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** dp in pixels. */
    public static int c(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
