package com.calverex.stencil.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.calverex.stencil.app.Wgine;

/**
 * Tablet checks and sizes.
 */
public class PadUtil {

    /** A large or extra-large screen. */
    public static boolean isPad() {
        Context context = Wgine.getAppContext();
        return context != null && (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** {width, height} of a dialog on a tablet: 60 % of the shorter screen side, square-ish. */
    public static int[] getDialogSize(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int side = (int) (Math.min(dm.widthPixels, dm.heightPixels) * 0.6f);
        return new int[]{side, side};
    }
}
