package com.calverex.stencil.utils;

import android.app.Application;
import android.os.Build;

/** Whether the app runs edge-to-edge as Android 15 (API 35) imposes on apps targeting it. */
public class Api35E2EUtil {

    public static boolean a(Application application) {
        return Build.VERSION.SDK_INT >= 35 && application.getApplicationInfo().targetSdkVersion >= 35;
    }
}
