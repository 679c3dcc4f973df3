package com.calverex.stencil.utils;

import android.view.View;

/**
 * Click listeners that ignore double taps (see the uispecs ViewUtil).
 */
public class ViewUtil {

    public static void setClickListener(View view, View.OnClickListener listener) {
        com.calverex.smart.uispecs.component.util.ViewUtil.setClickListener(view, listener);
    }
}
