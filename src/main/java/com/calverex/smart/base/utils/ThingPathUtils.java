package com.calverex.smart.base.utils;

import java.io.File;

/**
 * Sizes of files and folders.
 */
public final class ThingPathUtils {

    private ThingPathUtils() {
    }

    /** The size in bytes of the file, or of all the files under the folder. */
    public static long b(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += b(child);
            }
        }
        return size;
    }
}
