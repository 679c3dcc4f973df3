package com.calverex.netdiagnosis.util;

import com.calverex.smart.api.MicroContext;

import java.io.File;

/**
 * Where device logs are kept: one file per device under the app's files folder.
 */
public final class FileManagerUtils {

    private FileManagerUtils() {
    }

    /** The log folder, made when missing. */
    private static File logDir() {
        File dir = new File(MicroContext.getApplication().getFilesDir(), "device_log");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** Path of the device's log file. */
    public static String e(String devId) {
        return new File(logDir(), devId + ".log").getPath();
    }

    /** Whether device logs can be stored. */
    public static boolean f() {
        return logDir().isDirectory();
    }
}
