/*
 * Keeps a precompiled pattern for whole strings that are an optional minus sign followed by
 * digits, and cannot be instantiated.
 */
package com.calverex.fitment.free.util;

import java.util.regex.Pattern;

public final class CheckUtils {

    static Pattern integerPattern = Pattern.compile("^-?[0-9]\\d*$");

    private CheckUtils() {
    }
}
