/*
 * Deletes files and checks a downloaded file against an expected byte size and a Base64 MD5
 * digest.
 */
package com.calverex.fitment.sdk.base.utils;

import com.calverex.smart.android.common.utils.MD5Util;

import java.io.File;
import java.io.IOException;

public final class DownloadUtil {
    private DownloadUtil() {

    }

    public static void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Compares the size first, so a file of the wrong length is never hashed. size must be a
     * decimal number, or Long.parseLong throws NumberFormatException, which is not caught here.
     */
    public static boolean verifyFile(String path, String size, String md5) {
        File file = new File(path);
        if (!file.exists() || file.length() != Long.parseLong(size)) {
            return false;
        }
        try {
            String digestMd5 = MD5Util.md5AsBase64(file);
            if (digestMd5.equals(md5)) {
                return true;
            }
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
