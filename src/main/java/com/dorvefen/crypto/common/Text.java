/*
 * Wraps a byte array and renders it as hex or Base64, with static helpers for the reverse
 * conversions and for padding bytes and strings. extend and pad16 replace the held array and
 * return this, so calls can be chained.
 */
package com.dorvefen.crypto.common;

import java.io.IOException;
import java.util.Arrays;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

public class Text {

    private byte[] raw;

    public Text(byte[] raw) {
        this.raw = raw;
    }

    public byte[] raw() {
        return raw;
    }

    public String hex() {
        return raw == null ? "" : toHexString(raw);
    }

    public String base64() {
        return toBase64String(raw);
    }

    /**
     * Zero-fills to goal bytes. With left set, the data is right-aligned: {1,2} extended to 4
     * gives {0,0,1,2}, and otherwise gives {1,2,0,0}. A goal no larger than the length leaves the
     * array unchanged.
     */
    public Text extend(int goal, boolean left) {
        if (goal > raw.length) {
            byte[] copy = new byte[goal];
            int offset = left ? (goal - raw.length) : 0;
            System.arraycopy(raw, 0, copy, offset, raw.length);
            raw = copy;
        }
        return this;
    }

    public Text pad16() {
        raw = pad(raw, 16);
        return this;
    }

    public final static BASE64Encoder base64e = new BASE64Encoder();

    public final static BASE64Decoder base64d = new BASE64Decoder();

    public final static String toBase64String(byte[] b) {
        return base64e.encode(b);
    }

    public final static byte[] base64ToBytes(String base64String) {
        try {
            return base64d.decodeBuffer(base64String);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final static String toHexString(byte b) {
        // Masking with 0xFF maps a negative byte into 0..255, so -1 gives "ff", and lpad0 makes 10
        // read "0a".
        String hex = Integer.toHexString(b & 0xFF);
        return lpad0(hex, 2);
    }

    public final static String toHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            hex.append(toHexString(bytes[i]));
        }
        return hex.toString();
    }

    public final static byte[] toBytes(String hexString) {
        if (hexString == null) return null;
        int len = hexString.length();
        // Each pair of hex digits yields one byte, so "0aff" gives {10, -1}. With an odd length,
        // charAt(i + 1) throws on the last digit.
        byte[] bytes = new byte[len >> 1];
        for (int i = 0; i < len; i += 2) {
            bytes[i >> 1] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + (Character.digit(hexString.charAt(i + 1), 16)));
        }
        return bytes;
    }

    public static byte[] pad(byte[] src, int divisor) {
        if (src == null || (src != null && (src.length < 0 || (src.length % divisor == 0)))) {
            return src;
        }
        int oLen = src.length;
        // Rounds the length up to the next multiple of divisor with zero bytes, so 20 bytes with
        // divisor 16 become 32. Lengths that are already a multiple, including 0, come back as the
        // same array.
        return Arrays.copyOf(src, oLen + (divisor - (oLen % divisor)));
    }

    public final static String lpad0(CharSequence src, int goal) {
        return pad(src, '0', goal, true);
    }

    public final static String rpad0(CharSequence src, int goal) {
        return pad(src, '0', goal, false);
    }

    /**
     * A null src counts as empty, so lpad0(null, 2) gives "00".
     */
    public final static String pad(CharSequence src, char stuff, int goal, boolean left) {
        if (src != null && src.length() >= goal) {
            return src.toString();
        }
        StringBuilder builder = new StringBuilder(src == null ? "" : src);
        if (left) {
            while (builder.length() < goal) {
                builder.insert(0, stuff);
            }
        } else {
            while (builder.length() < goal) {
                builder.append(stuff);
            }
        }
        return builder.toString();
    }

}
