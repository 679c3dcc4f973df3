/*
 * Resolves a colour resource to its colour value through ContextCompat, which reads it with the
 * context's theme.
 */
package com.calverex.smart.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Resource look-ups.
 */
public class ResourceUtils {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
