/*
 * Tests three helpers and how two of them feed each other. ValidatorUtil.isEmail is tried on
 * well-formed, malformed, empty and null input, and MD5Util.md5AsBase64 on a string and on a
 * file's bytes. RSAUtil encryption is tried with a key given as modulus and exponent text. The RSA
 * test encrypts the Base64 digest produced by MD5Util and decrypts it with the JDK's own Cipher,
 * so both sides must agree on PKCS#1 padding and block size.
 */
package com.calverex.smart.android.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;

@RunWith(RobolectricTestRunner.class)
public class SecurityAndValidatorTest {

    @Test
    public void emailValidatorAcceptsAddressesAndRefusesOtherInput() {
        assertTrue(ValidatorUtil.isEmail("fitter@example.com"));
        // Leading and trailing spaces do not make an otherwise valid address fail.
        assertTrue(ValidatorUtil.isEmail(" a.b+c@mail.example.org "));
        assertFalse(ValidatorUtil.isEmail("13800138000"));
        assertFalse(ValidatorUtil.isEmail("fitter@example"));
        assertFalse(ValidatorUtil.isEmail("@example.com"));
        assertFalse(ValidatorUtil.isEmail(""));
        assertFalse(ValidatorUtil.isEmail(null));
    }

    @Test
    public void md5AsBase64GivesTheBase64OfTheDigestForTextAndFiles() throws Exception {
        // md5("password") = 5f4dcc3b5aa765d61d8327deb882cf99
        assertEquals("X04CY1muQyGdumbhnZBRoM==", MD5Util.md5AsBase64("password"));
        // md5("") = d41d8cd98f00b204e9800998ecf8427e
        File file = File.createTempFile("md5", ".bin");
        file.deleteOnExit();
        // The temp file is still empty here, so its digest must equal the digest of empty input
        // given above.
        assertEquals("1B2M2Y8AsgTpgAmY7PhCfg==", MD5Util.md5AsBase64(file));
        Files.write(file.toPath(), "password".getBytes(StandardCharsets.UTF_8));
        assertEquals(MD5Util.md5AsBase64("password"), MD5Util.md5AsBase64(file));
    }

    @Test
    public void rsaEncryptsWithTheModulusAndExponentKeySoThePrivateKeyDecryptsIt() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        RSAPublicKey pub = (RSAPublicKey) pair.getPublic();
        // BigInteger's toString gives decimal digits, so the key text is the decimal modulus, a
        // newline, then the decimal exponent; encrypt below takes no key, so RSAUtil must hold on
        // to this one.
        RSAUtil.generateRSAPublicKey("", pub.getModulus() + "\n" + pub.getPublicExponent());

        String secret = MD5Util.md5AsBase64("password");
        String hex = RSAUtil.encrypt("RSA/ECB/PKCS1Padding", secret);
        // A 1024-bit key yields a 128-byte cipher block, which written as lowercase hex is exactly
        // 256 characters.
        assertTrue(hex.matches("[0-9a-f]{256}"));

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        // toByteArray adds a leading zero byte when the top bit is set and drops leading zero
        // bytes, so raw can be 129 bytes long or shorter than 128.
        byte[] raw = new BigInteger(hex, 16).toByteArray();
        byte[] block = new byte[128];
        // Right-aligns raw into the 128-byte block. For 129 bytes it copies from offset 1 to
        // offset 0, length 128. For 127 bytes it copies from offset 0 to offset 1, length 127.
        System.arraycopy(raw, Math.max(0, raw.length - 128), block, Math.max(0, 128 - raw.length),
                Math.min(128, raw.length));
        assertEquals(secret, new String(cipher.doFinal(block), StandardCharsets.UTF_8));
    }
}
