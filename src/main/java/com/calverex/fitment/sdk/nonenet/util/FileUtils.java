package com.calverex.fitment.sdk.nonenet.util;

import java.io.File;
import java.io.IOException;

/**
 * File helpers of the local fitment SDK.
 */
public class FileUtils {

    /**
     * Creates the file, and its parent folders, when it does not exist yet. Returns whether the
     * file exists afterwards.
     */
    public static boolean createFile(File file) {
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
