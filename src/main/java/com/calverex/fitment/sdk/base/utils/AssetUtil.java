/*
 * Holds only a private constructor, so it cannot be instantiated from outside.
 */
package com.calverex.fitment.sdk.base.utils;

public final class AssetUtil {
    private AssetUtil() {
    }
}
