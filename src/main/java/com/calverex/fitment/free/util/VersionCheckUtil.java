/*
 * Compares dot-separated version strings segment by segment and returns a signed difference rather
 * than -1/0/1.
 */
package com.calverex.fitment.free.util;

import android.text.TextUtils;

public class VersionCheckUtil {
    public static int compareVersion(String version1, String version2) {
        if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
            // Returns -2 when either string is null or empty, before any splitting.
            return -2;
        }
        String[] split1 = version1.split("\\.");
        String[] split2 = version2.split("\\.");
        int minLen = split1.length > split2.length ? split2.length : split1.length;
        int result = 0;
        for (int i = 0; i < minLen; i++) {
            // A longer segment counts as larger before any character comparison, so "1.10" vs
            // "1.9" gives 2-1 = 1. Segments of equal length are compared lexicographically, as in
            // "1.3" vs "1.5" giving -2.
            result = split1[i].length() - split2[i].length();
            if (result != 0) {
                break;
            }
            result = split1[i].compareTo(split2[i]);
            if (result != 0) {
                break;
            }
        }
        if (result == 0) {
            // When all shared segments match, more segments wins: "1.2.0" vs "1.2" gives 3-2 = 1.
            result = split1.length - split2.length;
        }
        return result;
    }
}
