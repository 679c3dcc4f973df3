/*
 * Base64 encoding and decoding over android.util.Base64 with NO_WRAP, so encoded output never
 * contains line breaks.
 */
package com.calverex.smart.android.common.utils;

/**
 * Base64 over android.util.Base64 (no line breaks).
 */
public class Base64 {

    public static byte[] encodeBase64(byte[] data) {
        return android.util.Base64.encode(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decodeBase64(byte[] data) {
        return android.util.Base64.decode(data, android.util.Base64.NO_WRAP);
    }
}
