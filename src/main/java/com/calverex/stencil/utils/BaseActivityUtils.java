package com.calverex.stencil.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Screen transitions for the base pages (see {@link ActivityUtils} for the transition codes).
 */
public class BaseActivityUtils {

    public static void startActivity(Activity activity, Intent intent, int anim, boolean finish) {
        ActivityUtils.startActivity(activity, intent, anim, finish);
    }

    public static void finishActivity(Activity activity, int anim) {
        ActivityUtils.finishActivity(activity, anim);
    }

    /** Finishes the screen going back. */
    public static void a(Activity activity) {
        ActivityUtils.finishActivity(activity, 1);
    }

    public static void onBackPressed(Activity activity) {
        ActivityUtils.finishActivity(activity, 1);
    }
}
