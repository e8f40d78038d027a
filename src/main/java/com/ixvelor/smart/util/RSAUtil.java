/*
 * Encrypts text with an RSA public key, cutting it into padded blocks so input longer than one
 * block still fits, and returns the joined result as Base64.
 */
package com.ixvelor.smart.util;

import javax.crypto.Cipher;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/**
 * RSA 公钥加密
 */
public class RSAUtil {
    
    /**
     * publicKey is a Base64 X.509 key. The UTF-8 text is encrypted with RSA/ECB/PKCS1Padding in
     * blocks of (key bytes - 11); the joined ciphertexts are returned Base64-encoded.
     */
    public static String encryptByPublicKey(String text, String publicKey) throws GeneralSecurityException {
        X509EncodedKeySpec spec = new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey));
        RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(spec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // The modulus bits are rounded up to bytes and PKCS#1 v1.5 padding takes 11 of them, so a
        // 1024-bit key gives 128 - 11 = 117 plaintext bytes per block.
        int block = (key.getModulus().bitLength() + 7) / 8 - 11;
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < plain.length; i += block) {
            // Each block yields ciphertext of the key's length, so 240 bytes become 117 + 117 + 6
            // and then three 128-byte parts. Empty text skips the loop.
            byte[] part = cipher.doFinal(plain, i, Math.min(block, plain.length - i));
            out.write(part, 0, part.length);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
