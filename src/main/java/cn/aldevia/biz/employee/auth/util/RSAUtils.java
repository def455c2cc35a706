/*
 * Encrypts a string with an RSA public key given as Base64 of X.509 DER bytes, using PKCS#1 v1.5
 * padding, and returns the ciphertext as Base64.
 */
package cn.aldevia.biz.employee.auth.util;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

public class RSAUtils {
    public static String encrypt(String data, String publicKeyString) throws Exception {
        byte[] publicKeyBytes = Base64.getDecoder().decode(publicKeyString);
        RSAPublicKey publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKeyBytes));

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        // A single doFinal call means the UTF-8 bytes must fit one block, at most 245 bytes for a
        // 2048-bit key. Every failure propagates as an Exception.
        byte[] encryptedBytes = cipher.doFinal(data.getBytes("UTF-8"));
        return Base64.getEncoder().encodeToString(encryptedBytes);
    }
}
