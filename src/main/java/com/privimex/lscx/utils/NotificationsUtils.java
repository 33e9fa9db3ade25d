/*
 * Reports whether notifications are enabled by delegating to the class of the same name in the
 * util package.
 */
package com.privimex.lscx.utils;

import android.content.Context;

/**
 * Whether the app may show notifications (older generation's name for it).
 */
public class NotificationsUtils {
    public static boolean isNotificationEnabled(Context context) {
        return com.privimex.lscx.util.NotificationsUtils.isNotificationEnabled(context);
    }
}
