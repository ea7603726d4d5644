package com.alipay.sdk.pay.demo;

/**
 * Base64 encoding in one line, without line breaks.
 */
public final class Base64 {

    public static String encode(byte[] binaryData) {
        if (binaryData == null) {
            return null;
        }
        return android.util.Base64.encodeToString(binaryData, android.util.Base64.NO_WRAP);
    }
}
