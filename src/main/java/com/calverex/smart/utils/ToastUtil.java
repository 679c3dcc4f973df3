package com.calverex.smart.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long toasts through android.widget.Toast; one toast at a time.
 */
public class ToastUtil {

    private static Toast current;

    private static void show(Context context, CharSequence text, int duration) {
        if (context == null || text == null) {
            return;
        }
        cancelToast();
        current = Toast.makeText(context.getApplicationContext(), text, duration);
        current.show();
    }

    /** Cancels the toast on screen. */
    public static void a() {
        cancelToast();
    }

    public static void cancelToast() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    /** Short toast of a string resource. */
    public static void b(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId), Toast.LENGTH_SHORT);
        }
    }

    /** Short toast of a text. */
    public static void c(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /** Long toast of a string resource. */
    public static void d(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId), Toast.LENGTH_LONG);
        }
    }

    /** Long toast of a text. */
    public static void e(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void showToast(Context context, String text) {
        c(context, text);
    }

    public static void showToast(Context context, int resId) {
        b(context, resId);
    }

    public static void showToastRes(Context context, int resId) {
        b(context, resId);
    }

    public static void showShortToast(Context context, int resId) {
        b(context, resId);
    }
}
