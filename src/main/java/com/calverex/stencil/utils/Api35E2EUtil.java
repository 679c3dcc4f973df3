package com.calverex.stencil.utils;

import android.app.Application;
import android.os.Build;

/**
 * Edge-to-edge (Android 15, API 35) checks.
 */
public class Api35E2EUtil {

    /** Whether the app runs edge-to-edge: Android 15 or later and targeting it. */
    public static boolean isEdgeToEdge(Application application) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
                && application.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
    }
}
