/*
 * Has no members, and its constructor throws even if reached by reflection.
 */
package com.calverex.fitment.sdk.base.utils;

public final class DeviceUtils {

    private DeviceUtils() {
        throw new UnsupportedOperationException("u can't initialize me!");
    }
}
