/*
 * Reads the app-level notification switch through NotificationManagerCompat and opens the system
 * notification settings page for this package.
 */
package com.privimex.lscx.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the app may notify, and the system page that allows it.
 */
public class NotificationsUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void gotoSet(Activity activity) {
        // EXTRA_APP_PACKAGE names this package, so the page opens on this app's own settings.
        activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
    }
}
