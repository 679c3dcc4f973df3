/*
 * Builds an RSA public key from text and encrypts strings with it. generateRSAPublicKey must run
 * before encrypt, because the key lives in one static field shared by every caller and the last
 * key generated is the one used.
 */
package com.calverex.smart.android.common.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with a public key given as "modulus\nexponent" (decimal numbers). The key set by
 * {@link #generateRSAPublicKey} is used by {@link #encrypt}; the ciphertext is lower-case hex.
 */
public class RSAUtil {

    private static PublicKey publicKey;

    public static PublicKey generateRSAPublicKey(String alias, String keyContent) throws Exception {
        // The decimal modulus must be on the first line and the exponent on the second, e.g. text
        // ending in "\n65537"; text without a newline throws ArrayIndexOutOfBoundsException.
        String[] parts = keyContent.trim().split("\n");
        BigInteger modulus = new BigInteger(parts[0].trim());
        BigInteger exponent = new BigInteger(parts[1].trim());
        publicKey = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(modulus, exponent));
        return publicKey;
    }

    public static String encrypt(String transformation, String plainText) throws Exception {
        if (publicKey == null) {
            throw new IllegalStateException("no RSA public key");
        }
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] out = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        // Each ciphertext byte becomes two lower-case hex digits, masked to 0..255 first so a byte
        // of -1 prints as "ff"; a 2048-bit key gives 512 characters.
        StringBuilder sb = new StringBuilder(out.length * 2);
        for (byte b : out) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
