/*
 * Tells whether trimmed text matches a simple email pattern; null or empty text gives false.
 */
package com.calverex.smart.android.common.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks for account fields.
 */
public class ValidatorUtil {

    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static boolean isEmail(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        return EMAIL.matcher(text.trim()).matches();
    }
}
