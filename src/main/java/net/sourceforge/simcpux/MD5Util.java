package net.sourceforge.simcpux;

import java.security.MessageDigest;

/**
 * MD5 helper for request signing: the digest of the text in the given charset, as lowercase hex.
 */
public class MD5Util {

    public static String MD5Encode(String origin, String charsetname) {
        try {
            byte[] bytes = charsetname == null || "".equals(charsetname)
                    ? origin.getBytes() : origin.getBytes(charsetname);
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
