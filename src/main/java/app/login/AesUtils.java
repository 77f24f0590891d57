/*
 * Encrypts a string with AES in CBC mode with PKCS5 padding and returns the ciphertext as Base64
 * text. The key comes from the caller and the IV is fixed, taken from AppConfig; any failure gives
 * null.
 */
package app.login;

import android.util.Base64;

import app.config.AppConfig;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    public static final Charset utf8Charset = StandardCharsets.UTF_8;


    /**
     * AES加密
     *
     */
    public static String encryptAes(String key, String content) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(utf8Charset), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV is built from the platform default charset and must be 16 bytes, and the
            // key's UTF-8 bytes must be 16, 24 or 32 long. Otherwise init throws and the method
            // returns null.
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(AppConfig.cipherSalt.getBytes()));
            byte[] values = cipher.doFinal(content.getBytes(utf8Charset));
            return base64Encode(values);
        } catch (Exception e) {
            System.out.println("e===>>" + e.toString());
        }
        return null;
    }

    public static String base64Encode(byte[] b) throws Exception {
        // With the DEFAULT flag, the output is wrapped into lines and ends with a newline.
        String result = new String(Base64.encode(b, (int) Base64.DEFAULT));
        return result;
    }
}
