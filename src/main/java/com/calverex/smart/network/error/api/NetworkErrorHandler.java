/*
 * Four public entry points all lead to showError, which picks the text to show and passes it to
 * ToastUtil.c.
 */
package com.calverex.smart.network.error.api;

import android.content.Context;
import android.text.TextUtils;

import com.calverex.smart.utils.ToastUtil;

/**
 * Tells the user of a failed cloud call: the server's message, else its error code.
 */
public class NetworkErrorHandler {

    public static void c(Context context, String errorCode, String error) {
        // Same as handleError and showErrorTip: each passes its arguments through unchanged.
        showError(context, errorCode, error);
    }

    public static void handleError(Context context, String errorCode, String error) {
        showError(context, errorCode, error);
    }

    public static void handleErrorCode(Context context, String errorCode) {
        // With no message, the error code is the only text that can be shown.
        showError(context, errorCode, null);
    }

    public static void showErrorTip(Context context, String errorCode, String error) {
        showError(context, errorCode, error);
    }

    public static void showError(Context context, String errorCode, String error) {
        // A null context ends the call quietly rather than throwing.
        if (context == null) {
            return;
        }
        // The message wins when it is non-empty. For example, error "Timeout" with code "E01"
        // shows "Timeout", while error "" with code "E01" shows "E01".
        String text = !TextUtils.isEmpty(error) ? error : errorCode;
        // When both are null or empty, nothing is shown.
        if (!TextUtils.isEmpty(text)) {
            ToastUtil.c(context, text);
        }
    }
}
