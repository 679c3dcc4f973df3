package com.calverex.smart.uispecs.component.util;

import android.content.Context;

/** dp to pixels. */
public class DisplayUtil {

    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
