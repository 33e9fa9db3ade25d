/*
 * Both sizes read the context's current DisplayMetrics, so they follow the current orientation:
 * width and height swap on rotation.
 */
package com.privimex.lscx.util;

import android.content.Context;

/**
 * Screen size in pixels, for dialog widths.
 */
public class AppVersion {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
