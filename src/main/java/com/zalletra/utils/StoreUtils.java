/*
 * Reads and writes values in one private SharedPreferences file, and stores lists as Gson JSON
 * text under their key. Every write uses apply, so the value changes in memory at once and is
 * saved to disk in the background.
 */
package com.zalletra.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 本地存储 (SharedPreferences). Absent keys read as "", false, 0 (getIntValue) or -1 (getIntValueNew).
 */
public class StoreUtils {

    private static final String FILE_NAME = "zalletra_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getProperty(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void setProperty(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /** Flags not yet set read true: a guide is shown until its tap clears it. */
    public static boolean getIschecked(Context context, String key) {
        return sp(context).getBoolean(key, true);
    }

    public static void setIschecked(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getIntValue(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static int getIntValueNew(Context context, String key) {
        return sp(context).getInt(key, -1);
    }

    public static void setIntValue(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static ArrayList<String> getListProperty(Context context, String key) {
        String json = sp(context).getString(key, "");
        // An unset key reads as "", which gives an empty list rather than null.
        if (json.length() == 0) {
            return new ArrayList<>();
        }
        // The TypeToken carries the generic type ArrayList<String>, which a plain class literal
        // cannot.
        return new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public static void setListProperty(Context context, String key, ArrayList<String> list) {
        // A null list is stored as the text "null", which reads back as null.
        sp(context).edit().putString(key, new Gson().toJson(list)).apply();
    }
}
