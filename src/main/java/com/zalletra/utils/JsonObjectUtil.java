/*
 * Reads single fields of a Gson JsonObject; getAsString treats an absent key and a JSON null
 * alike, through isJsonNull.
 */
package com.zalletra.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Gson JsonObject 读取
 */
public class JsonObjectUtil {

    /** True when key is absent or JSON null. */
    public static boolean isJsonNull(JsonObject object, String key) {
        JsonElement e = object == null ? null : object.get(key);
        return e == null || e.isJsonNull();
    }

    /**
     * The key must be present and hold a number: there is no null check here, so an absent key
     * fails on the get.
     */
    public static int getAsInt(JsonObject object, String key) {
        return object.get(key).getAsInt();
    }

    public static String getAsString(JsonObject object, String key) {
        return isJsonNull(object, key) ? null : object.get(key).getAsString();
    }
}
