package com.calverex.smart.utils;

import android.content.Context;

/**
 * Toasts of the family pages.
 */
public class FamilyToastUtil {

    /** Short toast of a text. */
    public static void b(Context context, String text) {
        ToastUtil.c(context, text);
    }
}
