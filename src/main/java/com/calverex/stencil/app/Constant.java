package com.calverex.stencil.app;

import android.app.Activity;

import com.calverex.smart.utils.ActivityStackUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * App-wide screen bookkeeping: screens registered here close together (on logout, on entering the
 * guide, on leaving the app).
 */
public class Constant {

    private static final List<WeakReference<Activity>> REGISTERED = new ArrayList<>();

    public static synchronized void registerActivity(Activity activity) {
        REGISTERED.add(new WeakReference<>(activity));
    }

    /** Finishes the registered screens. */
    public static synchronized void c() {
        for (WeakReference<Activity> ref : REGISTERED) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        REGISTERED.clear();
    }

    /** The guide opens: the registered screens close. */
    public static void onEnterGuide() {
        c();
    }

    /** Leaves the app: every screen closes. */
    public static void exitApp() {
        c();
        ActivityStackUtil.clearActivityStack();
    }
}
