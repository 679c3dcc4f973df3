/*
 * Tints drawables. The method a does the work, and tint, tintDrawable and setTint forward to it
 * with the same arguments.
 */
package com.calverex.smart.uispecs.component.util;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tinting of drawables.
 */
public class DrawableUtils {

    /** A mutated copy of the drawable tinted with the colour (null stays null). */
    public static Drawable a(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // mutate() comes before wrapping so that the tint changes this drawable's own state, not
        // state it shares with other drawables loaded from the same resource.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public static Drawable tint(Drawable drawable, int color) {
        return a(drawable, color);
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        return a(drawable, color);
    }

    public static Drawable setTint(Drawable drawable, int color) {
        return a(drawable, color);
    }
}
