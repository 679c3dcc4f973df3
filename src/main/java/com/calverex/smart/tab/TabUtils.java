package com.calverex.smart.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;

/**
 * Helpers for tab bar items.
 */
public final class TabUtils {

    private TabUtils() {
    }

    /** An icon that shows the selected drawable while the item is selected, else the normal one. */
    public static Drawable a(Context context, int normalRes, int selectedRes) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, ContextCompat.getDrawable(context, selectedRes));
        drawable.addState(new int[]{}, ContextCompat.getDrawable(context, normalRes));
        return drawable;
    }
}
