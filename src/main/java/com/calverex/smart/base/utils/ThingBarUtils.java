package com.calverex.smart.base.utils;

import android.app.Activity;
import android.view.View;

import com.calverex.smart.utils.CommonUtil;

/**
 * Status and navigation bars: colours and light (dark-icon) mode.
 */
public class ThingBarUtils {

    /** Dark status bar icons when light is true. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    /** The status bar colour; fitsSystem keeps the content below the bar. Icons stay as they are. */
    public static void setStatusBarColor(Activity activity, int color, boolean fitsSystem) {
        View decor = activity.getWindow().getDecorView();
        boolean light = (decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
        CommonUtil.setStatusBarColor(activity, color, light, fitsSystem);
    }

    /** The status bar colour. */
    public static void setStatusBarColor(Activity activity, int color) {
        setStatusBarColor(activity, color, false);
    }

    /** The navigation bar colour. */
    public static void setNavigationBarColor(Activity activity, int color) {
        activity.getWindow().setNavigationBarColor(color);
    }
}
