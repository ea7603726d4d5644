/*
 * String get, put and remove on one private preferences file named statistics_prefs.
 */
package com.zalletra.statistics.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 统计缓存 (its own preferences file).
 */
public class PrefsUtils {

    private static final String FILE_NAME = "statistics_prefs";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String read(Context context, String key, String defValue) {
        // Returns defValue when the key was never written or has been removed.
        return sp(context).getString(key, defValue);
    }

    public static void write(Context context, String key, String value) {
        // commit writes synchronously, so the value is saved before the method returns.
        sp(context).edit().putString(key, value).commit();
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).commit();
    }
}
