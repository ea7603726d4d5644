package com.zalletra.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON 解析
 */
public class JsonUtil {

    /** The bean, or null when json does not parse. */
    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        try {
            return new Gson().fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The list json holds, as typeOfList says (an ArrayList); null when json does not parse. */
    public static List<?> parseJsonToList(String json, Type typeOfList) {
        try {
            return new Gson().fromJson(json, typeOfList);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
