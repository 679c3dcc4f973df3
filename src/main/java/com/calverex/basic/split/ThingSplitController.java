package com.calverex.basic.split;

import android.app.Activity;
import android.content.Context;

/** Whether a page shows in a split (multi-window) screen. */
public class ThingSplitController {

    public static boolean isSplitMode(Context context) {
        return context instanceof Activity && ((Activity) context).isInMultiWindowMode();
    }
}
