/*
 * Each reader turns a null object, a missing key or bad text into an empty default, so callers can
 * chain them without null checks or try blocks.
 */
package com.privimex.lscx.util;

import org.json.JSONObject;

/**
 * Null-safe readers for org.json objects.
 */
public class JSONTools {

    /** An unreadable text gives an empty object. */
    public static JSONObject parseJSON(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /** A missing or non-numeric value gives 0. */
    public static int getInt(JSONObject object, String key) {
        return object == null ? 0 : object.optInt(key, 0);
    }

    /** Objects and arrays as JSON text, scalars as text, "" for a missing or null value. */
    public static String getString(JSONObject object, String key) {
        if (object == null || object.isNull(key)) {
            return "";
        }
        // isNull already returned false, so opt gives a real value here; for example, the number 5
        // becomes "5".
        return String.valueOf(object.opt(key));
    }
}
