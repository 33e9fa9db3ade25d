/*
 * Shows short or long toasts built with the application object from BaseApp.getApp(), so no
 * activity is needed.
 */
package com.privimex.lscx.utils;

import android.widget.Toast;

import com.privimex.lscx.base.BaseApp;

public class  ToastUtil {
    public static void showShort(String toast) {
        Toast.makeText(BaseApp.getApp(),toast,Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String toast) {
        Toast.makeText(BaseApp.getApp(),toast,Toast.LENGTH_LONG).show();
    }
}
