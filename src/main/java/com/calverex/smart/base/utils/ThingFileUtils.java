package com.calverex.smart.base.utils;

import java.io.File;

/**
 * File operations.
 */
public final class ThingFileUtils {

    private ThingFileUtils() {
    }

    /** Deletes the file, or the folder with everything under it; true when it is gone. */
    public static boolean f(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                f(child);
            }
        }
        return file.delete();
    }

    /** Whether a file or folder is at the path. */
    public static boolean r(String path) {
        return path != null && new File(path).exists();
    }

    /** Size in bytes of the file at the path (0 when there is none). */
    public static long m(String path) {
        return path == null ? 0 : new File(path).length();
    }
}
