/*
 * Every check asks ConnectivityManager for the active network afresh, so results reflect the
 * moment of the call. A missing service or no active network reads as not connected. The type
 * checks need both a matching type and a connected state.
 */
package com.privimex.lscx.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity checks made before each request.
 */
public class NetworkUtil {

    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    /** ConnectivityManager.TYPE_*, or -1 with no network. */
    public static int getConnectedType(Context context) {
        NetworkInfo info = active(context);
        // Unlike the boolean checks, this reports the active network's type even when it is not
        // yet connected.
        return info == null ? -1 : info.getType();
    }

    public static boolean isMobileConnected(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI && info.isConnected();
    }
}
