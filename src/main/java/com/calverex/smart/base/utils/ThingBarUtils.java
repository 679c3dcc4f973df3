package com.calverex.smart.base.utils;

import android.app.Activity;

/** Colours of the system bars of a page. */
public class ThingBarUtils {

    /** Status bar colour. */
    public static void j(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** Navigation bar colour. */
    public static void f(Activity activity, int color) {
        activity.getWindow().setNavigationBarColor(color);
    }
}
