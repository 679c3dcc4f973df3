package com.calverex.smart.uispecs.component.util;

import android.content.Context;

/**
 * dp to px.
 */
public class DisplayUtil {

    /** px of the dp value (rounded). */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
