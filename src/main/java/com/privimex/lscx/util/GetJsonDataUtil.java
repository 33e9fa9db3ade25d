/*
 * Reads a text file from the app's assets into one string and parses such a string with fastjson
 * into a list of city entries. The string returned by getJson can be passed straight to newGson.
 */
package com.privimex.lscx.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.privimex.lscx.model.SelectCityBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取json文件数据
 */
public class GetJsonDataUtil {

    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined with no separator, so every line break is dropped; JSON still
                // parses because line breaks are only whitespace there.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any partial content read before the failure is discarded, so a missing or unreadable
            // asset yields an empty string rather than truncated text.
            stringBuilder.delete(0, stringBuilder.length());
        }
        return stringBuilder.toString().trim();
    }


    /**
     * Never returns null: a null city field, a parse error, or a null parse result (whose getCity
     * call then throws) all yield a new empty list.
     */
    public static List<SelectCityBean.CityBean> newGson(String str) {
        List<SelectCityBean.CityBean> cityBeans;
        try {
            SelectCityBean parentBean = JSON.parseObject(str, SelectCityBean.class);
            if (parentBean.getCity() != null) {
                cityBeans = parentBean.getCity();
            } else {
                cityBeans = new ArrayList<>();
            }
        } catch (Exception e) {
            cityBeans = new ArrayList<>();
        }
        return cityBeans;
    }

}
