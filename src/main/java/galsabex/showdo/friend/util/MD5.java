/*
 * md5 turns the text into bytes and hands them to getMessageDigest, which hashes them and formats
 * the result as hex.
 */
package galsabex.showdo.friend.util;

import java.security.MessageDigest;

/** MD5 digests as 32 lowercase hex digits. */
public class MD5 {

    /** MD5 of the text's UTF-8 bytes; "" for null. */
    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            return getMessageDigest(text.getBytes("UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            return getMessageDigest(text.getBytes());
        }
    }

    public static String getMessageDigest(byte[] buffer) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] md = digest.digest(buffer);
            StringBuilder sb = new StringBuilder(md.length * 2);
            for (byte b : md) {
                // Each byte gives two hex digits, high nibble first. Masking with 0xf removes sign
                // extension, so the byte 0xAB (-85) becomes 'a' then 'b'.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure here, such as MD5 being unavailable, yields null instead of an
            // exception.
            return null;
        }
    }
}
