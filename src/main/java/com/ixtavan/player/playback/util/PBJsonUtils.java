package com.ixtavan.player.playback.util;

import com.google.gson.Gson;

/**
 * Json helper of the playback loader.
 */
public class PBJsonUtils {
    private static final Gson gson = new Gson();

    public static <T> T parseString(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
