/*
 * Turns JSON into an instance of the given class with one shared Gson, and callers cast the Object
 * it returns.
 */
package com.xj.dy_char.utils;

import com.google.gson.Gson;

/** JSON to bean with Gson. */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static Object parseJsonToBean(String json, Class<?> cls) {
        return GSON.fromJson(json, cls);
    }
}
