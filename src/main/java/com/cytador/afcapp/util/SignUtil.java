/*
 * Provides string helpers for signing and request parameters. These are an MD5-based signature
 * with fixed character substitutions, AES encryption through AesCipher followed by URL encoding,
 * and AES decryption. signTwice feeds one signature into another and is the key source for
 * DesCipher.
 */
package com.cytador.afcapp.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignUtil {
    public static String urlEncode(String input) {
        try {
            String encodedUrl = URLEncoder.encode(input, "UTF-8");
            Logger.log("Encoded URL: " + encodedUrl);
            return encodedUrl;
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null on failure, so callers must handle null.
            return null;
        }
    }

    public static String encryptAes(String input) {
        return AesCipher.encryptDefault(input);
    }

    public static String signTwice(String data) {
        return sign(sign(data));
    }

    // MD5 hex digest with fixed characters replaced at fixed positions.
    public static String sign(String input) {
        String data = md5Hex(input);
        // md5Hex always gives 32 characters, and each replacement keeps that length. The positions
        // are therefore 3, 5, 15 and 31 on every call.
        return replaceCharAt(replaceCharAt(replaceCharAt(replaceCharAt(data, 3, "z"), 5, "x"), (data.length() / 2) - 1, "g"), data.length() - 1, "c");
    }

    public static String md5Hex(String input) {
        byte[] bytes;
        try {
            bytes = MessageDigest.getInstance("MD5").digest(input.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                int number = b & 255;
                // Pads small bytes so each byte takes two hex characters; 10 becomes "0a", not
                // "a".
                if (number < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(number));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
    }

    public static String encryptAndUrlEncode(String input) {
        String encrypted = encryptAes(input);
        Logger.log("Encoded URL 前: " + encrypted);
        // Base64 output can contain '+', '/' and '=', which URLEncoder turns into %2B, %2F and
        // %3D. If encryption fails, the empty string passes through unchanged.
        return urlEncode(encrypted);
    }

    public static String decryptAes(String input) {
        return AesCipher.decryptDefault(input);
    }

    public static String replaceCharAt(String src, int pos, String ch) {
        // pos must lie within src, or substring throws. For example, ("abcdef", 3, "z") gives
        // "abczef".
        return src.substring(0, pos) + ch + src.substring(pos + 1);
    }
}
