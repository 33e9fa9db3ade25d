/*
 * Wraps JDK MD5 and DES/ECB/PKCS5Padding over UTF-8 text, with single-line Base64 as the text form
 * of cipher output. Digest and encryption failures become IllegalStateException, while decryption
 * turns any failure into a value.
 */
package com.privimex.lscx.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * MD5 for the request sign, DES (key from an MD5 digest) for the values SpHelper stores.
 */
public class EncryptUtil {

    public static byte[] md5Digest(String src) {
        try {
            return MessageDigest.getInstance("MD5").digest(src.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 32 lower-case hex digits. */
    public static String getMD5String(String src) {
        StringBuilder hex = new StringBuilder();
        for (byte b : md5Digest(src)) {
            // b & 0xff turns the signed byte into 0..255, so -1 prints as "ff", and %02x pads 10
            // to "0a". This keeps 16 bytes at 32 characters.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static Cipher des(int mode, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // DESKeySpec uses the first 8 bytes of key and throws if there are fewer, so a 16-byte MD5
        // digest works as a key.
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)));
        return cipher;
    }

    public static String desEncoder(String src, byte[] key) {
        try {
            byte[] out = des(Cipher.ENCRYPT_MODE, key).doFinal(src.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the output on one line, and desDecoder decodes with the same flag.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** An undecodable value reads as empty. */
    public static String desDecoder(String src, byte[] key) {
        try {
            byte[] out = des(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(src, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A wrong key usually fails the padding check and lands here too, though it can also
            // decode to unreadable text.
            return "";
        }
    }
}
