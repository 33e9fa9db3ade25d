/*
 * Phone-number and password checks plus phone masking, each delegating directly to the matching
 * StringUtil method.
 */
package com.privimex.lscx.utils;

import com.privimex.lscx.util.StringUtil;

/**
 * Phone and password checks of the older generation.
 */
public class RegexUtil {
    public static boolean isMobileNO(String phone) {
        return StringUtil.isPhoneNo(phone);
    }

    public static boolean isPassword(String password) {
        return StringUtil.isPassword(password);
    }

    /** 13812345678 → 138****5678 */
    public static String phoneNoHide(String phone) {
        return StringUtil.formatPhoneNo(phone);
    }
}
