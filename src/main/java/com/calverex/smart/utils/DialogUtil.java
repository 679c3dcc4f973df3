package com.calverex.smart.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Plain message and confirm dialogs (AlertDialog).
 */
public class DialogUtil {

    private static boolean canShow(Context context) {
        return context != null && !(context instanceof Activity && ((Activity) context).isFinishing());
    }

    /** A message with one OK button; the listener (may be null) gets the click. */
    public static AlertDialog showMessageDialog(Context context, CharSequence message, DialogInterface.OnClickListener listener) {
        if (!canShow(context)) {
            return null;
        }
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }

    /** Same as {@link #showMessageDialog}. */
    public static AlertDialog f(Context context, CharSequence message, DialogInterface.OnClickListener listener) {
        return showMessageDialog(context, message, listener);
    }

    /** A message with OK and Cancel; OK reaches the listener. */
    public static AlertDialog showConfirmDialog(Context context, CharSequence message, DialogInterface.OnClickListener listener) {
        return showConfirmDialog(context, message, context == null ? null : context.getString(android.R.string.ok), listener);
    }

    /** A message with a confirm button of the given text and Cancel; confirm reaches the listener. */
    public static AlertDialog showConfirmDialog(Context context, CharSequence message, String confirmText,
                                                DialogInterface.OnClickListener listener) {
        if (!canShow(context)) {
            return null;
        }
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(confirmText, listener)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
