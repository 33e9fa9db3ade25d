/*
 * Stores and reads simple values in the private share_date preferences file of BaseApp.getApp().
 * Each method picks the typed SharedPreferences call from the simple class name of the value or
 * default. The default passed to getParam therefore decides the type read back and must match the
 * type stored.
 */
package com.privimex.lscx.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.privimex.lscx.base.BaseApp;

public class SpUtil {
	private static final String FILE_NAME = "share_date";

	/**
	 * 存入数据
	 *
	 * @param key  存入的key
	 * @param value  存入的值
	 */
	public static void setParam (String key, Object value) {

		// A value of any type other than String, Integer, Boolean, Float or Long matches no
		// branch, so nothing is stored, although commit still runs. A null value throws here.
		String type = value.getClass().getSimpleName();
		SharedPreferences sharedPreferences = BaseApp.getApp().getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();

		if ("String".equals(type)) {
			editor.putString(key, (String) value);
		} else if ("Integer".equals(type)) {
			editor.putInt(key, (Integer) value);
		} else if ("Boolean".equals(type)) {
			editor.putBoolean(key, (Boolean) value);
		} else if ("Float".equals(type)) {
			editor.putFloat(key, (Float) value);
		}else if ("Long".equals(type)) {
			editor.putLong(key, (Long) value);
		}

		// commit writes synchronously and blocks the calling thread until the write is done.
		editor.commit();
	}

	/**
	 * 取出数据
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public static Object getParam (String key, Object defaultValue) {

		// A Double default, such as 1.0 instead of 1.0f, matches no branch and the method returns
		// null. A null default throws here.
		String type = defaultValue.getClass().getSimpleName();

		SharedPreferences sharedPreferences = BaseApp.getApp().getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);

		if ("String".equals(type)) {
			return sharedPreferences.getString(key, (String) defaultValue);
		} else if ("Integer".equals(type)) {
			return sharedPreferences.getInt(key, (Integer) defaultValue);
		} else if ("Boolean".equals(type)) {
			return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
		} else if ("Float".equals(type)) {
			return sharedPreferences.getFloat(key, (Float) defaultValue);
		} else if ("Long".equals(type)) {
			return sharedPreferences.getLong(key, (Long) defaultValue);
		}
		return null;
	}
}
