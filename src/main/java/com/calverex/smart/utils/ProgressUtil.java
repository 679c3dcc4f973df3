package com.calverex.smart.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * One modal progress dialog at a time.
 */
public class ProgressUtil {

    private static ProgressDialog dialog;

    /** Shows the progress dialog with a message (may be empty). */
    public static void h(Context context, String message) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        d();
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        if (!TextUtils.isEmpty(message)) {
            dialog.setMessage(message);
        }
        dialog.show();
    }

    public static void showLoading(Context context, String message) {
        h(context, message);
    }

    /** Dismisses the progress dialog. */
    public static void d() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // its window is gone
                }
            }
            dialog = null;
        }
    }

    public static void hideLoading() {
        d();
    }

    /** Whether the progress dialog is showing. */
    public static boolean e() {
        return dialog != null && dialog.isShowing();
    }
}
