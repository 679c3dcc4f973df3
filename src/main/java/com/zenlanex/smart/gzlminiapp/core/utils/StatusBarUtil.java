package com.zenlanex.smart.gzlminiapp.core.utils;

import android.app.Activity;

import androidx.core.view.WindowCompat;

/** The status bar of a mini-app's pages: dark text for the "dark" style, else light. */
public class StatusBarUtil {
    /** The status bar's colour for the mini-app's page (0: the theme's). */
    public static void setStatusBarColor(Activity activity, String appId, int color) {
        if (activity != null && color != 0) activity.getWindow().setStatusBarColor(color);
    }

    /** The status bar as the launch of the mini-app's current page asks. */
    public static void setStatusBarStyle(Activity activity, String appId) {
        setupStatusBar(activity, activity.getIntent().getStringExtra("statusBarStyle"), appId);
    }

    public static void setupStatusBar(Activity activity, String style, String appId) {
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars("dark".equals(style));
    }
}
