/*
 * Signs a message with a shared secret key by HMAC-SHA256 and returns the tag as hex text.
 */
package com.ixvelor.smart.util;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/**
 * HMAC-SHA256 签名
 */
public class Sha256_mac {
    
    /**
     * HMAC-SHA256 of the UTF-8 message under the UTF-8 key, as 64 lowercase hex characters.
     */
    public static String sha256_mac(String secretKey, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // An empty secretKey makes SecretKeySpec throw IllegalArgumentException, which the
            // catch below does not take.
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] hash = mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
            // %064x puts back the leading zeros BigInteger drops, so the result is always 64
            // characters.
            return String.format("%064x", new BigInteger(1, hash));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
