/*
 * Holds no members, and its private constructor blocks instantiation from outside.
 */
package com.calverex.fitment.sdk.base.utils;

public final class Md5Util {

    private Md5Util() {

    }

}
