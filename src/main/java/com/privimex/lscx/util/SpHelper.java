/*
 * Wraps SharedPreferences so that each value is stored as a string passed through
 * EncryptUtil.desEncoder and read back through desDecoder, both keyed with the MD5 digest of the
 * KEY constant. The int, boolean and double helpers convert to and from text and reuse the same
 * string pair, so every entry they write is an encoded string. Named accessors fix keys for the
 * token and profile fields, and for a UserInfoBean that is written as JSON with Gson and parsed
 * with fastjson. saveUserInfo reads that bean, changes one field and writes it back;
 * getTokenHeaders builds an OkGo header set from the stored token.
 */
package com.privimex.lscx.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.privimex.lscx.base.MyApp;
import com.privimex.lscx.model.UserInfoBean;
import com.lzy.okgo.model.HttpHeaders;

public class SpHelper {

    public static final String PREFS_NAME = "prefs_name";
    private static final String KEY = "BEN";
    public static final String TOKEN = "token";
    public static final String NICKNAME = "nickname";
    public static final String HEAD_PHOTO = "headPhoto";
    public static final String PHONE = "phone";
    public static final String PASSWORD = "password";
    public static final String ID = "id";
    public static final String USER_NAME = "name";
    public static final String USER_INFO = "user_info";

    /**
     * The key is derived from KEY on every call. Encoding and decoding must use the same key, so
     * values written under one KEY will not decode under another.
     */
    private static String encoderStr(String src) {
        return EncryptUtil.desEncoder(src, EncryptUtil.md5Digest(KEY));
    }

    private static String decoderStr(String src) {
        return EncryptUtil.desDecoder(src, EncryptUtil.md5Digest(KEY));
    }

    /**
     * 加密，保存数据
     */
    public static void setString(String name, String key, String value) {
        SharedPreferences spf = MyApp.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = spf.edit();
        // apply() updates the in-memory map at once and writes to disk in the background.
        edt.putString(key, encoderStr(value));
        edt.apply();
    }

    public static void setString(String key, String value) {
        setString(PREFS_NAME, key, value);
    }

    /**
     * 解密，取值
     */
    public static String getString(String name, String key, String defValue) {
        SharedPreferences spf = MyApp.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        String value = spf.getString(key, defValue);
        // When the key is missing, defValue comes back unchanged and is not decoded. Because
        // equals is called on defValue, it must not be null.
        if (!defValue.equals(value)) {
            value = decoderStr(value);
        }
        return value;
    }

    public static String getString(String key, String defValue) {
        return getString(PREFS_NAME, key, defValue);
    }

    public static String getString(String key) {
        return getString(PREFS_NAME, key, "");
    }

    public static void setInt(String name, String key, int value) {
        setString(name, key, String.valueOf(value));
    }

    public static void setInt(String key, int value) {
        setInt(PREFS_NAME, key, value);
    }

    public static int getInt(String name, String key, int defValue) {
        // With defValue 5 and no stored entry, "5" is returned undecoded and parsed to 5. Decoded
        // text that is not an integer throws NumberFormatException.
        return Integer.parseInt(getString(name, key, String.valueOf(defValue)));
    }

    public static int getInt(String key, int defValue) {
        return getInt(PREFS_NAME, key, defValue);
    }

    public static void setBoolean(String name, String key, boolean value) {
        setString(name, key, String.valueOf(value));
    }

    public static void setBoolean(String key, boolean value) {
        setBoolean(PREFS_NAME, key, value);
    }

    public static boolean getBoolean(String name, String key, boolean defValue) {
        // parseBoolean returns true only for "true", ignoring case, so any other decoded text
        // gives false.
        return Boolean.parseBoolean(getString(name, key, String.valueOf(defValue)));
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getBoolean(PREFS_NAME, key, defValue);
    }

    public static void setDouble(String name, String key, double value) {
        setString(name, key, String.valueOf(value));
    }

    public static void setDouble(String key, double value) {
        setDouble(PREFS_NAME, key, value);
    }

    public static double getDouble(String name, String key, double defValue) {
        return Double.parseDouble(getString(name, key, String.valueOf(defValue)));
    }

    public static double getDouble(String key, double defValue) {
        // Does the same as getDouble(PREFS_NAME, key, defValue).
        return Double.parseDouble(getString(PREFS_NAME, key, String.valueOf(defValue)));
    }

    /**
     * Empties only the PREFS_NAME file; entries in other named files are kept.
     */
    public static void clearAll() {
        SharedPreferences spf = MyApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = spf.edit();
        edt.clear();
        edt.apply();
    }

    public static void clear(String key) {
        SharedPreferences spf = MyApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = spf.edit();
        edt.remove(key);
        edt.apply();
    }

    public static String getToken() {
        return getString(TOKEN);
    }

    public static String getNickname() {
        return getString(NICKNAME);
    }

    public static String getHeadPhoto() {
        return getString(HEAD_PHOTO);
    }

    public static String getPhone() {
        return getString(PHONE);
    }

    public static String getPassword() {
        return getString(PASSWORD);
    }

    public static String getId() {
        return getString(ID);
    }

    public static String getUserName() {
        return getString(USER_NAME);
    }

    public static void setToken(String token) {
        setString(TOKEN, token);
    }

    public static void setNickname(String nickname) {
        setString(NICKNAME, nickname);
    }

    public static void setHeadPhoto(String headPhoto) {
        setString(HEAD_PHOTO, headPhoto);
    }

    public static void setPhone(String phone) {
        setString(PHONE, phone);
    }

    public static void setPassword(String password) {
        setString(PASSWORD, password);
    }

    public static void setId(String id) {
        setString(ID, id);
    }

    public static void setUserName(String userName) {
        setString(USER_NAME, userName);
    }

    public static void setUserInfo(UserInfoBean userInfoBean) {
        try {
            // Any exception from serializing or storing is printed and swallowed, so the earlier
            // stored value stays in place.
            setString(USER_INFO, new Gson().toJson(userInfoBean));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static UserInfoBean getUserInfo() {
        // An absent entry comes back as the empty default, so a fresh bean is returned instead of
        // parsing. The entry is read and decoded twice.
        if (StringUtil.isEmpty(getString(USER_INFO))) {
            return new UserInfoBean();
        } else {
            return JSON.parseObject(getString(USER_INFO), UserInfoBean.class);
        }
    }

    public static void saveUserInfo(int type, String s) {
        UserInfoBean userInfoBean;
        if (StringUtil.isEmpty(getString(USER_INFO))) {
            userInfoBean = new UserInfoBean();
        } else {
            userInfoBean = getUserInfo();
        }
        // The type code picks the single field that is overwritten. Any other code leaves the bean
        // unchanged, but it is still written back.
        switch (type) {
            case MyCode.CODE_1000:
                userInfoBean.setPhoto(s);
                break;
            case MyCode.CODE_1010:
                userInfoBean.setNickName(s);
                break;
            case MyCode.CODE_1030:
                userInfoBean.setAddress(s);
                break;
            case MyCode.CODE_1050:
                userInfoBean.setTelephone(s);
                break;
        }
        setUserInfo(userInfoBean);
    }

    public static HttpHeaders getTokenHeaders() {
        HttpHeaders headers = new HttpHeaders();
        // Returns null rather than an empty header set when no token is stored. Otherwise the raw
        // token is sent under the Authorization key with no prefix added.
        if (!StringUtil.isEmpty(getToken())) {
            headers.put(getTokenKey(), getToken());
            return headers;
        }
        return null;
    }

    public static String getTokenKey() {
        return "Authorization";
    }
}
