/*
 * Hashes text with MD5 and renders the digest as fixed-width hex.
 */
package com.ixvelor.smart.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class MD5Util {
    
    /**
     * MD5 of the UTF-8 text as 32 lowercase hex characters.
     */
    public static String toMD5(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zeros, so %032x pads them back: a digest starting with byte
            // 0x0f still begins with "0f".
            return String.format("%032x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
