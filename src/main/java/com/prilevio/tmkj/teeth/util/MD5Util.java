/*
 * Computes an MD5 digest of a string's UTF-8 bytes and renders it as lowercase hexadecimal text.
 */
package com.prilevio.tmkj.teeth.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class MD5Util {

    /**
     * UTF-8 字节的 MD5，32 位小写十六进制
     */
    public static String getMd5(String text) {
        try {
            // A null text throws NullPointerException here; the digest is always 16 bytes, so the
            // result is 32 characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes printing as sign-extended values, and
                // %02x pads, so 0x0a becomes "0a" rather than "a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
