/*
 * Writes error and info lines to the Android log; String.valueOf makes a null message print as
 * "null".
 */
package com.zalletra.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
