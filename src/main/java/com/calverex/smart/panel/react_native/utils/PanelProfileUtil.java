/*
 * Static queries that the RN panel uses to describe its host. They cover display metrics in
 * several forms, the window size, the large-screen size, the panel path, night mode and
 * split-screen mode. The metric getters copy the resources' metrics and then fill the copy from
 * the default display; getWindowMetrics builds on getScreenMetrics and replaces only the size.
 * Most of the getters catch exceptions and return null, so callers must be ready for null.
 */
package com.calverex.smart.panel.react_native.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.calverex.basic.split.LargeScreen;
import com.calverex.basic.split.ThingSplitController;
import com.calverex.smart.panel.base.utils.PanelUtils;
import com.calverex.smart.theme.ThingTheme;
import com.calverex.smart.theme.util.NightModeUtil;

/**
 * RN PanelProfile工具类
 *
 */
public class PanelProfileUtil {
    /**
     * The resources' metrics are copied into a fresh object so that the display query below fills
     * the copy and not the object that Resources holds.
     */
    public static DisplayMetrics getScreenMetrics(Context context) {
        try {
            Resources resources = context.getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            DisplayMetrics mDisplay = new DisplayMetrics();
            mDisplay.setTo(displayMetrics);
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(mDisplay);
            return mDisplay;
        } catch (Exception ex) {
            return null;
        }
    }

    /** The size of the app's window (from Android 11 the window's bounds, before that the display's); null on any exception. */
    public static DisplayMetrics getWindowMetrics(Context context) {
        DisplayMetrics metrics = getScreenMetrics(context);
        // Below Android 11 the display metrics come back unchanged; from Android 11 on, only the
        // width and height are replaced, and density and the other fields stay as the display
        // reported them.
        if (metrics != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            android.graphics.Rect bounds = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getCurrentWindowMetrics().getBounds();
            metrics.widthPixels = bounds.width();
            metrics.heightPixels = bounds.height();
        }
        return metrics;
    }

    /**
     * Both arguments are ignored; the result is the same shared panel path for every device.
     */
    public static String getPanelPath(Activity context, String devId) {
        return PanelUtils.getPanelPath();
    }

    public static DisplayMetrics getRealScreenMetrics(Context context) {
        try {
            Resources resources = context.getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            DisplayMetrics mDisplay = new DisplayMetrics();
            mDisplay.setTo(displayMetrics);
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            // getRealMetrics gives the display's full size, including the areas used by system
            // bars, whereas getScreenMetrics uses getMetrics.
            windowManager.getDefaultDisplay().getRealMetrics(mDisplay);
            return mDisplay;
        } catch (Exception ex) {
            return null;
        }
    }

    public static int[] getLargeScreenSize(Context context) {
        return LargeScreen.getScreenSize(context);
    }

    /**
     * Unlike the getters above, this returns the resources' metrics object itself, with no copy
     * and no display query.
     */
    public static DisplayMetrics getDisplayMetrics2(Context context) {
        try {
            Resources resources = context.getResources();
            return resources.getDisplayMetrics();
        } catch (Exception ex) {
            return null;
        }
    }


    /**
     * A UI mode of 1 always means night, 3 follows the system night setting, and any other value
     * gives false.
     */
    public static boolean isNightMode() {
        int appUiMode = ThingTheme.INSTANCE.getAppUiMode();
        if (appUiMode == 1) {
            return true;
        } else if (appUiMode == 3) {
            return NightModeUtil.INSTANCE.isSystemNightMode();
        } else {
            return false;
        }
    }

    public static boolean isSplitScreen(Context context) {
        return ThingSplitController.isSplitMode(context);
    }
}
