package com.privimex.lscx.utils;

import com.google.gson.Gson;

public class GsonUtil {

    public static Object str2Entity(String Json,Class cls) {
        Gson gson=new Gson();
        Object o = gson.fromJson(Json, cls);
        return o;
    }

}
