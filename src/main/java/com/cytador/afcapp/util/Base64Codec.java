/*
 * Converts between byte arrays and standard Base64 text, which uses '+', '/' and '=' padding.
 * encode takes the input three bytes at a time and writes four characters for each group. decode
 * reads four characters at a time, maps each through base64Value and writes up to three bytes into
 * a ByteArrayOutputStream.
 */
package com.cytador.afcapp.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Codec {
    private static final char[] base64Alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    // Maps a Base64 character to its 6-bit value; '=' padding maps to 0.
    private static int base64Value(char code) {
        int result;
        int ch = code;
        if (ch >= 65 && ch <= 90) {
            return ch - 65;
        }
        if (ch >= 97 && ch <= 122) {
            result = ch - 97;
        } else if (ch >= 48 && ch <= 57) {
            // Digits get 26 here and another 26 at the return below, so '0' maps to 52 and '9' to
            // 61.
            result = (ch - 48) + 26;
        } else if (ch == 43) {
            return 62;
        } else {
            if (ch == 47) {
                return 63;
            }
            if (ch == 61) {
                return 0;
            }
            // Any other character aborts decoding with this unchecked exception, including
            // whitespace inside a group.
            throw new RuntimeException("unexpected code: " + code);
        }
        return result + 26;
    }

    private static void decodeInto(String base64, OutputStream out) throws IOException {
        int len = base64.length();
        int i = 0;
        while (true) {
            // skip whitespace and control characters
            if (i < len && base64.charAt(i) <= ' ') {
                i++;
                continue;
            }
            // Whitespace is skipped only between four-character groups. A group cut short by the
            // end of the string throws StringIndexOutOfBoundsException at the reads below.
            if (i == len) {
                return;
            }
            // Packs four 6-bit values into 24 bits. For "TWE=" the values are 19, 22, 4 and 0,
            // giving d = 5071104, whose top two bytes are 77 and 97 ("Ma").
            int d = (base64Value(base64.charAt(i)) << 18) + (base64Value(base64.charAt(i + 1)) << 12) + (base64Value(base64.charAt(i + 2)) << 6) + base64Value(base64.charAt(i + 3));
            out.write((d >> 16) & 255);
            // A '=' in the third slot means the group held one byte, and a '=' in the fourth slot
            // means two. Either case ends decoding, so any text after a padded group is ignored.
            if (base64.charAt(i + 2) == '=') {
                return;
            }
            out.write((d >> 8) & 255);
            if (base64.charAt(i + 3) != '=') {
                out.write(d & 255);
                i += 4;
            } else {
                return;
            }
        }
    }

    public static byte[] decode(String base64) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            decodeInto(base64, out);
            byte[] data = out.toByteArray();
            try {
                out.close();
            } catch (IOException e) {
                System.err.println("Error while decoding BASE64: " + e.toString());
            }
            return data;
        } catch (IOException e) {
            throw new RuntimeException();
        }
    }

    public static String encode(byte[] unencoded) {
        int len = unencoded.length;
        StringBuffer buf = new StringBuffer((unencoded.length * 3) / 2);
        int end = len - 3;
        int i = 0;
        int n = 0;
        while (true) {
            // end is len - 3, so this branch runs while at least three bytes remain. With len 0,
            // end is negative and the method returns "".
            if (i <= end) {
                int d = ((unencoded[i] & 255) << 16) | ((unencoded[i + 1] & 255) << 8) | (unencoded[i + 2] & 255);
                buf.append(base64Alphabet[(d >> 18) & 63]);
                buf.append(base64Alphabet[(d >> 12) & 63]);
                buf.append(base64Alphabet[(d >> 6) & 63]);
                buf.append(base64Alphabet[d & 63]);
                i += 3;
                if (n >= 14) {
                    buf.append("");
                    n = 0;
                } else {
                    n++;
                }
            } else {
                // Handles leftover bytes after the last full group. Two bytes give three
                // characters plus "=", so "Ma" becomes "TWE="; one byte gives two characters plus
                // "==".
                if (i == len - 2) {
                    int d2 = ((unencoded[i] & 255) << 16) | ((unencoded[i + 1] & 255) << 8);
                    buf.append(base64Alphabet[(d2 >> 18) & 63]);
                    buf.append(base64Alphabet[(d2 >> 12) & 63]);
                    buf.append(base64Alphabet[(d2 >> 6) & 63]);
                    buf.append("=");
                } else if (i == len - 1) {
                    int d3 = (unencoded[i] & 255) << 16;
                    buf.append(base64Alphabet[(d3 >> 18) & 63]);
                    buf.append(base64Alphabet[(d3 >> 12) & 63]);
                    buf.append("==");
                }
                return buf.toString();
            }
        }
    }
}
