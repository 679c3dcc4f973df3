package com.calverex.smart.login.base.utils;

import android.text.TextUtils;

/**
 * Input checks of the login screens: an account of digits is a phone number.
 */
public class CheckUtils {

    public CheckUtils() {
    }

    public static boolean isPhoneNumber(String text) {
        return !TextUtils.isEmpty(text) && text.trim().matches("\\+?[0-9]{5,15}");
    }

    public static boolean isNumeric(String text) {
        return !TextUtils.isEmpty(text) && text.matches("[0-9]+");
    }

    public static boolean isInteger(String text) {
        return !TextUtils.isEmpty(text) && text.matches("-?[0-9]+");
    }

    /** The phone number without spaces and dashes. */
    public static String formatPhone(String phone) {
        return phone == null ? null : phone.replaceAll("[\\s-]", "");
    }
}
