package com.zalletra.utils;

import java.security.MessageDigest;
import java.util.Map;

/**
 * MD5 签名
 */
public class MD5Util {

    /**
     * Signing key appended by signMd5FinalBody. The code holds no such key, so this is the
     * placeholder the callers themselves append to their own signatures.
     */
    private static final String SIGN_KEY = "YOUR_SIGN_SECRET";

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /** Lower-case hex MD5 of origin in the given charset; null if the charset is unknown. */
    public static String MD5Encode(String origin, String charsetname) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(charsetname == null || charsetname.length() == 0
                    ? origin.getBytes() : origin.getBytes(charsetname));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Signs a request body: its entries in map order as "k1=v1&k2=v2", then "&key=" and the
     * signing key, MD5 in UTF-8.
     */
    public static String signMd5FinalBody(Map<String, ?> map) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        sb.append("&key=").append(SIGN_KEY);
        return MD5Encode(sb.toString(), "UTF-8");
    }
}
