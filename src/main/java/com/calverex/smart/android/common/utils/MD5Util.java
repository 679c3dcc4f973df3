/*
 * Hashes a string's UTF-8 bytes or a file's contents with MD5 and returns the 16 digest bytes as
 * 24-character Base64 text without line breaks.
 */
package com.calverex.smart.android.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests, given as Base64 text of the 16 digest bytes.
 */
public class MD5Util {

    public static String md5AsBase64(String text) {
        // Null text gives null instead of a digest.
        if (text == null) {
            return null;
        }
        return android.util.Base64.encodeToString(newDigest().digest(text.getBytes(StandardCharsets.UTF_8)),
                android.util.Base64.NO_WRAP);
    }

    public static String md5AsBase64(File file) throws IOException {
        MessageDigest md = newDigest();
        // The file is read in 8 KB chunks, so memory use stays flat for large files; an empty file
        // yields the digest of zero bytes, and read errors propagate as IOException.
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
        }
        return android.util.Base64.encodeToString(md.digest(), android.util.Base64.NO_WRAP);
    }

    /**
     * A fresh instance per call, because a MessageDigest keeps state and is not thread-safe; a
     * missing MD5 provider surfaces as an unchecked IllegalStateException.
     */
    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
