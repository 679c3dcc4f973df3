package com.calverex.utilscore.thingpermission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public final class ThingPermission {

    private ThingPermission() {
    }

    /** Whether the app holds the permission. */
    public static boolean m(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
