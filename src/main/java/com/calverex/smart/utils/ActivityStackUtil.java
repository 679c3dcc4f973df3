package com.calverex.smart.utils;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of the app's open activities (pushed on create, removed on destroy by BaseActivity,
 * or by whoever calls {@link #push}/{@link #remove}).
 */
public class ActivityStackUtil {

    private static final List<Activity> STACK = new ArrayList<>();
    private static Activity foreground;

    public static synchronized void push(Activity activity) {
        STACK.remove(activity);
        STACK.add(activity);
    }

    public static synchronized void remove(Activity activity) {
        STACK.remove(activity);
        if (foreground == activity) {
            foreground = null;
        }
    }

    public static void setForeActivity(Activity activity) {
        foreground = activity;
    }

    /** The top activity, or null. */
    public static synchronized Activity getTopActivity() {
        for (int i = STACK.size() - 1; i >= 0; i--) {
            Activity a = STACK.get(i);
            if (!a.isFinishing()) {
                return a;
            }
        }
        return null;
    }

    /** The top activity (null when none). */
    public static Activity l() {
        return getTopActivity();
    }

    public static Activity getForeActivity() {
        return foreground != null ? foreground : getTopActivity();
    }

    /** Finishes every activity. */
    public static synchronized void clearActivityStack() {
        for (Activity a : new ArrayList<>(STACK)) {
            a.finish();
        }
        STACK.clear();
    }

    /** Finishes every activity. */
    public static void f() {
        clearActivityStack();
    }

    /** Finishes every activity. */
    public static void h() {
        clearActivityStack();
    }

    /** Finishes the activities whose local class name is the one given. */
    public static synchronized void finishActivity(String localClassName) {
        for (Activity a : new ArrayList<>(STACK)) {
            if (TextUtils.equals(a.getLocalClassName(), localClassName)) {
                a.finish();
                STACK.remove(a);
            }
        }
    }
}
