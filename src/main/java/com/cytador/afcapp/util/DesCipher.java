/*
 * Encrypts and decrypts strings with triple DES in CBC mode, with a fixed IV, and carries the
 * ciphertext as Base64 text. The key comes from hashing AppUtil.getKeySeed() twice through
 * SignUtil.signTwice. Both methods rebuild the key on every call, so a round trip works only while
 * the seed stays the same. Both return "" on any failure.
 */
package com.cytador.afcapp.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {
    public static String decrypt(String input) {
        try {
            String d_k = SignUtil.signTwice(AppUtil.getKeySeed());
            // The signed string is 32 hex characters, and DESedeKeySpec takes its first 24 bytes
            // as the key.
            DESedeKeySpec spec = new DESedeKeySpec(d_k.getBytes());
            SecretKey key = SecretKeyFactory.getInstance("desede").generateSecret(spec);
            Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
            cipher.init(2, key, new IvParameterSpec("01234567".getBytes()));
            return new String(cipher.doFinal(Base64Codec.decode(input)), "utf-8");
        } catch (Exception e) {
            // Errors here are dropped without logging, unlike in encrypt below.
            return "";
        }
    }

    public static String encrypt(String input) {
        try {
            String d_k = SignUtil.signTwice(AppUtil.getKeySeed());
            DESedeKeySpec spec = new DESedeKeySpec(d_k.getBytes());
            SecretKey key = SecretKeyFactory.getInstance("desede").generateSecret(spec);
            Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
            cipher.init(1, key, new IvParameterSpec("01234567".getBytes()));
            return Base64Codec.encode(cipher.doFinal(input.getBytes("utf-8")));
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
            return "";
        }
    }
}
