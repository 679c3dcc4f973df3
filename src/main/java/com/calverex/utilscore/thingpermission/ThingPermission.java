/*
 * Checks whether the app holds a set of runtime permissions, stopping at the first one that is not
 * granted.
 */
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

    /** Whether the app holds every one of the permissions. */
    public static boolean hasPermissions(Context context, String... permissions) {
        // With no permissions passed the loop does not run, and the result is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
