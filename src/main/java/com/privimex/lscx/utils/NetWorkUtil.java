/*
 * Checks network connectivity by passing the call straight through to
 * util.NetworkUtil.isNetworkConnected.
 */
package com.privimex.lscx.utils;

import android.content.Context;

import com.privimex.lscx.util.NetworkUtil;

/**
 * Connectivity check of the older generation.
 */
public class NetWorkUtil {
    public static boolean isConnected(Context context) {
        return NetworkUtil.isNetworkConnected(context);
    }
}
