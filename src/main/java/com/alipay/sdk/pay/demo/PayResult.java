/*
 * Holds the status, result and memo of one payment. They are filled either from a key-value map or
 * by splitting a semicolon-separated "key={value}" string. A field stays null when its key is
 * absent, malformed, or the input is null or empty. toString rebuilds the semicolon form from
 * whatever was read.
 */
package com.alipay.sdk.pay.demo;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result of an Alipay payment: resultStatus ("9000" is paid), result and memo. It is read from
 * the map PayTask.payV2 returns, or from the text PayTask.pay returns
 * ("resultStatus={9000};memo={...};result={...}").
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // "resultStatus" must be tested before "result" because it also starts with "result".
        // Otherwise the status segment would reach the result branch, where valueOf finds no
        // "result={" prefix and sets result to null.
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    /**
     * Takes the text between "key={" and the last "}". For "memo={ok}", the prefix length is 6 and
     * end is 8, giving "ok". "memo={}" gives an empty string, and a segment with no closing brace
     * gives null.
     */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int end = part.lastIndexOf("}");
        return part.startsWith(prefix) && end >= prefix.length() ? part.substring(prefix.length(), end) : null;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
