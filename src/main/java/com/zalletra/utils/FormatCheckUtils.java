package com.zalletra.utils;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class FormatCheckUtils {

    /** 11 digits starting with 1. */
    public static boolean isMobileNum(String str) {
        return matches("^1\\d{10}$", str);
    }

    /** 6 to 16 letters or digits. */
    public static boolean isPassword(String str) {
        return matches("^[A-Za-z0-9]{6,16}$", str);
    }

    /** Student number: digits only. */
    public static boolean isStuNumber(String str) {
        return matches("^\\d+$", str);
    }

    public static boolean isEmail(String str) {
        return matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", str);
    }

    /** 2 to 10 Chinese characters or letters. */
    public static boolean isName(String str) {
        return matches("^[\\u4e00-\\u9fa5A-Za-z]{2,10}$", str);
    }

    /** 1 to 20 Chinese characters, letters or digits. */
    public static boolean isNameAchievement(String str) {
        return matches("^[\\u4e00-\\u9fa5A-Za-z0-9]{1,20}$", str);
    }

    /** Chinese characters, letters and digits only. */
    public static boolean isString(String str) {
        return matches("^[\\u4e00-\\u9fa5A-Za-z0-9]+$", str);
    }

    private static boolean matches(String regex, String str) {
        return str != null && Pattern.matches(regex, str);
    }
}
