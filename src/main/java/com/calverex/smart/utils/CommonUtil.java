/*
 * Colours an activity's system bars and checks URL text. Every colour method here funnels into the
 * four-argument setStatusBarColor, which sets the window flags, the colour and the light-icon bit.
 * setSystemBarColor then also paints the navigation bar the same colour. isValidUrl stands apart
 * and touches no window state.
 */
package com.calverex.smart.utils;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status and navigation bar colours, URL checks.
 */
public class CommonUtil {

    /**
     * Sets the status bar colour; lightStatusBar asks for dark icons, fitsSystem keeps the content
     * below the bar.
     */
    public static void setStatusBarColor(Activity activity, int color, boolean lightStatusBar, boolean fitsSystem) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // A window colour shows only when the window draws the system bar backgrounds and the
        // translucent-status flag is off, so both flags are settled before the colour is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        // Reads the current flags and flips only the light-status-bar bit, so visibility bits set
        // elsewhere on the decor view are kept.
        int flags = decor.getSystemUiVisibility();
        if (lightStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        View content = activity.findViewById(android.R.id.content);
        // Only ever turns fitting on; passing false leaves an earlier true in place.
        if (content != null && fitsSystem) {
            content.setFitsSystemWindows(true);
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        setStatusBarColor(activity, color, false, false);
    }

    public static void k(Activity activity, int color, boolean lightStatusBar, boolean fitsSystem) {
        setStatusBarColor(activity, color, lightStatusBar, fitsSystem);
    }

    public static void initSystemBarColor(Activity activity, int color, boolean lightStatusBar, boolean fitsSystem) {
        setStatusBarColor(activity, color, lightStatusBar, fitsSystem);
    }

    public static void setSystemBarColor(Activity activity, int color, boolean lightStatusBar, boolean fitsSystem) {
        setStatusBarColor(activity, color, lightStatusBar, fitsSystem);
        // The null check is repeated because the delegate's early return ends only the delegate,
        // not this method.
        if (activity != null) {
            activity.getWindow().setNavigationBarColor(color);
        }
    }

    public static void setStatusBar(Activity activity, int color) {
        setStatusBarColor(activity, color, false, false);
    }

    public static boolean isValidUrl(String url) {
        // Null or empty text is rejected before the pattern runs; matches() needs the whole string
        // to fit Patterns.WEB_URL, not just a part of it.
        return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches();
    }
}
