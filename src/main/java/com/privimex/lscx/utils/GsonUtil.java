/*
 * Parses a JSON string into the given class, using a new Gson for each call.
 */
package com.privimex.lscx.utils;

import com.google.gson.Gson;

public class GsonUtil {

    public static <T> T str2Entity(String json, Class<T> cls) {
        Gson gson=new Gson();
        return gson.fromJson(json, cls);
    }

}
