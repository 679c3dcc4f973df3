package com.calverex.smart.utils;

import android.widget.TextView;

/**
 * TextView helpers.
 */
public class ViewUtils {

    /** Puts the drawable at the start of the text. */
    public static void setTextDrawable(TextView view, int drawableRes) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    public static void b(TextView view, int drawableRes) {
        setTextDrawable(view, drawableRes);
    }

    /** Removes the text's drawables. */
    public static void e(TextView view) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    }
}
