/*
 * Encrypts and decrypts strings with AES, using a key string's raw bytes, and carries the
 * ciphertext as Base64 text through Base64Codec. The *Default methods use one built-in key and
 * turn any exception into an empty string. The *WithKey and *Bytes methods let exceptions reach
 * the caller. A value from encryptDefault is read back with decryptDefault.
 */
package com.cytador.afcapp.util;

import android.text.TextUtils;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public static String decryptDefault(String input) {
        try {
            // decryptBase64WithKey returns null for empty or null input, so this also returns null
            // then; it returns "" only when decryption throws.
            return decryptBase64WithKey(input, "YOUR_AES_KEY_16B");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String decryptBase64WithKey(String data, String sKey) throws Exception {
        return TextUtils.isEmpty(data) ? null : decryptBytes(decodeBase64(data), sKey);
    }

    public static String decryptBytes(byte[] data, String sKey) throws Exception {
        KeyGenerator keyGen = KeyGenerator.getInstance("AES");
        keyGen.init(128);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // Mode 2 is Cipher.DECRYPT_MODE. The key string's default-charset bytes must be 16, 24 or
        // 32 long, or init throws InvalidKeyException.
        cipher.init(2, new SecretKeySpec(sKey.getBytes(), "AES"));
        // Plaintext is rebuilt with the platform default charset, while encryptBytes encodes with
        // UTF-8.
        return new String(cipher.doFinal(data));
    }

    public static String encryptDefault(String input) {
        try {
            return encryptWithKey(input, "YOUR_AES_KEY_16B");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String encryptWithKey(String data, String sKey) throws Exception {
        return encodeBase64(encryptBytes(data, sKey));
    }

    public static byte[] encryptBytes(String data, String sKey) throws Exception {
        KeyGenerator keyGen = KeyGenerator.getInstance("AES");
        keyGen.init(128);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // Mode 1 is Cipher.ENCRYPT_MODE. PKCS5 padding rounds the output up to a multiple of 16
        // bytes, so 5 UTF-8 bytes become 16.
        cipher.init(1, new SecretKeySpec(sKey.getBytes(), "AES"));
        return cipher.doFinal(data.getBytes("utf-8"));
    }

    public static byte[] decodeBase64(String data) throws Exception {
        return TextUtils.isEmpty(data) ? null : Base64Codec.decode(data);
    }

    public static String encodeBase64(byte[] data) {
        return Base64Codec.encode(data);
    }
}
