/*
 * Checks that RSAUtils.encrypt returns Base64 ciphertext which the JDK's RSA cipher, given the
 * private half of a freshly generated 1024-bit pair, decrypts back to the original UTF-8 text.
 */
package cn.aldevia.biz.employee.auth;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;

import org.junit.Test;

import cn.aldevia.biz.employee.auth.util.RSAUtils;

public class RSAUtilsTest {

    @Test
    public void encryptedTextDecryptsWithTheMatchingPrivateKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        // The public key is handed to encrypt as Base64 of its standard encoded form, which is
        // X.509 for an RSA public key.
        String publicKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());

        String encrypted = RSAUtils.encrypt("0123456789abcdef&nonce", publicKey);

        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        byte[] plain = cipher.doFinal(Base64.getDecoder().decode(encrypted));
        assertEquals("0123456789abcdef&nonce", new String(plain, StandardCharsets.UTF_8));
    }
}
