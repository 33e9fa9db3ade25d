package com.privimex.lscx.utils;

import com.google.gson.Gson;

public class GsonUtil {

    public static <T> T str2Entity(String Json, Class<T> cls) {
        Gson gson=new Gson();
        T o = gson.fromJson(Json, cls);
        return o;
    }

}
