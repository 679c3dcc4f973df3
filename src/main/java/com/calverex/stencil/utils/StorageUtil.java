package com.calverex.stencil.utils;

import android.content.Context;

import com.calverex.stencil.app.Wgine;

import java.io.File;

/**
 * The app's storage folder: its external files folder, else its internal one.
 */
public class StorageUtil {

    public static String getStoragePath() {
        Context context = Wgine.getAppContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /** The storage folder (for caches). */
    public static String d() {
        return getStoragePath();
    }

    /** The storage folder (for downloads). */
    public static String e() {
        return getStoragePath();
    }
}
