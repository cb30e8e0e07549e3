/*
 * Gson wrappers that share one Gson instance for parsing JSON into a class and for serializing
 * objects.
 */
package com.velvadex.zmhq.utils;

import com.google.gson.Gson;

public class JsonUtil {

    private static Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String toJson(Object o) {
        return gson.toJson(o);
    }
}
