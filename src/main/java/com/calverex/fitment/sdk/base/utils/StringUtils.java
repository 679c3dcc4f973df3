/*
 * Holds no members; its private constructor blocks instantiation from outside.
 */
package com.calverex.fitment.sdk.base.utils;

public final class StringUtils {
    private StringUtils() {

    }
}
