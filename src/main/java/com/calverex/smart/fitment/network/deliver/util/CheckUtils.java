/*
 * Static string checks, each returning false for empty input: isInteger matches an optional minus
 * then digits, and isPhoneNumber trims and matches an optional plus then 5 to 15 digits.
 */
package com.calverex.smart.fitment.network.deliver.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class CheckUtils
{
    private CheckUtils()
    {
    }

    /**
     * Compiled once and reused by isInteger. It needs at least one digit, so "-" alone fails and
     * "007" passes.
     */
    static Pattern integerPattern = Pattern.compile("^-?[0-9]\\d*$");

    public static boolean isInteger(String number)
    {
        if (TextUtils.isEmpty(number))
        {
            return false;
        }
        return integerPattern.matcher(number).matches();
    }

    /**
     * An optional plus, then 5 to 15 digits.
     */
    public static boolean isPhoneNumber(String text)
    {
        return !TextUtils.isEmpty(text) && text.trim().matches("\\+?[0-9]{5,15}");
    }
}
