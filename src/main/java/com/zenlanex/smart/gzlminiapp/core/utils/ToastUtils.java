/*
 * Shows short toasts of string resources through the application context, needing no activity.
 */
package com.zenlanex.smart.gzlminiapp.core.utils;

import android.widget.Toast;

import com.calverex.smart.api.MicroContext;

/** Toasts of the container. */
public class ToastUtils {
    public static void show(int resId) {
        Toast.makeText(MicroContext.getAppContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
