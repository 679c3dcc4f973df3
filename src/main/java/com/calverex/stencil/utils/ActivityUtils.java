package com.calverex.stencil.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Starting and finishing screens with a transition: 0 the system default, 1 back (slide to the
 * right), 2 fade, 3 open from below (fade in), 4 close downwards (fade out).
 */
public class ActivityUtils {

    public static void setActivityTransition(Activity activity, int anim) {
        if (activity == null) {
            return;
        }
        switch (anim) {
            case 1:
                activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;
            case 2:
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case 3:
                activity.overridePendingTransition(android.R.anim.fade_in, 0);
                break;
            case 4:
                activity.overridePendingTransition(0, android.R.anim.fade_out);
                break;
            default:
                break;
        }
    }

    /** Starts the intent with the transition; finish closes the calling screen. */
    public static void startActivity(Activity activity, Intent intent, int anim, boolean finish) {
        if (activity == null || intent == null) {
            return;
        }
        activity.startActivity(intent);
        setActivityTransition(activity, anim);
        if (finish) {
            activity.finish();
        }
    }

    /** Starts the intent, for a result with requestCode when forResult; the calling screen stays open. */
    public static void e(Activity activity, Intent intent, int requestCode, boolean forResult) {
        if (forResult) {
            startActivityForResult(activity, intent, requestCode, false);
        } else {
            startActivity(activity, intent, 0, false);
        }
    }

    public static void startActivityWithAnim(Activity activity, Intent intent, int anim, boolean finish) {
        startActivity(activity, intent, anim, finish);
    }

    /** Starts the intent for a result with requestCode and the transition. */
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, int anim,
                                              boolean finish) {
        if (activity == null || intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
        setActivityTransition(activity, anim);
        if (finish) {
            activity.finish();
        }
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, boolean finish) {
        startActivityForResult(activity, intent, requestCode, 0, finish);
    }

    public static void f(Activity activity, Intent intent, int requestCode, int anim, boolean finish) {
        startActivityForResult(activity, intent, requestCode, anim, finish);
    }

    /** Finishes the screen with the transition. */
    public static void finishActivity(Activity activity, int anim) {
        if (activity == null) {
            return;
        }
        activity.finish();
        setActivityTransition(activity, anim);
    }

    public static void finishActivity(Activity activity) {
        finishActivity(activity, 0);
    }

    public static void b(Activity activity, int anim) {
        finishActivity(activity, anim);
    }

    public static void finish(Activity activity) {
        finishActivity(activity, 0);
    }

    public static void finishWithAnim(Activity activity, int anim) {
        finishActivity(activity, anim);
    }

    public static void finishActivityWithAnim(Activity activity, int anim) {
        finishActivity(activity, anim);
    }
}
