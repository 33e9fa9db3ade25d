/*
 * Reads the installed package's version name and code from PackageManager, and answers screen
 * questions from MyApp's activity list and top activity, not from the system.
 */
package com.privimex.lscx.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.privimex.lscx.base.MyApp;

/**
 * The app's version and its open screens (from MyApp's activity stack).
 */
public class AppUtils {

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A NameNotFoundException gives "" instead of a thrown exception.
            return "";
        }
    }

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure gives 0, so VersionUpdatingUtil treats any positive server
            // versionCode as newer.
            return 0;
        }
    }

    /** Whether a screen of this class is open. */
    public static boolean isActivityOpen(Context context, Class<?> activityClass) {
        for (Activity activity : MyApp.getInstance().getActivities()) {
            // Exact class comparison means a subclass does not match, and a screen already
            // finishing counts as closed.
            if (activity.getClass() == activityClass && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /** Whether the screen on top is of this class. */
    public static boolean isForeground(Context context, String className) {
        Activity top = MyApp.getInstance().getTopActivity();
        // Compares the full class name, for example "com.privimex.lscx.ui.activity.MainActivity",
        // not the simple name. No top activity gives false.
        return top != null && top.getClass().getName().equals(className);
    }
}
