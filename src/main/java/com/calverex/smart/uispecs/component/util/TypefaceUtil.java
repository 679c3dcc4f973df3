package com.calverex.smart.uispecs.component.util;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typeface of numbers (the condensed bold sans of the system).
 */
public class TypefaceUtil {

    public static Typeface getTypeface(Context context) {
        return Typeface.create("sans-serif-condensed", Typeface.BOLD);
    }
}
