package com.calverex.fitment.sdk.base.utils;

/**
 * Integer to byte conversions for LAN frames.
 */
public class IntUtils {

    /**
     * The 4 bytes of value, most significant first.
     */
    public static byte[] intToBytes(int value) {
        return new byte[]{
                (byte) (value >>> 24),
                (byte) (value >>> 16),
                (byte) (value >>> 8),
                (byte) value
        };
    }
}
