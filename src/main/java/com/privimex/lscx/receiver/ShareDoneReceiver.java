/*
 * Logs, under the tag Selected, the application label of every component carried in a received
 * broadcast's extras.
 */
package com.privimex.lscx.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.Set;

public class ShareDoneReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Every extra key is visited, not a single known one, so any number of components can be
        // logged.
        Set<String> categories = intent.getExtras().keySet();
        for (String key : categories) {
            // Each key is handled on its own. A value that is not a ComponentName, or a package
            // that is not installed, throws, is swallowed, and the loop moves on.
            try {
                final ComponentName component = (ComponentName) intent.getExtras().get(key);
                final PackageManager pm = context.getPackageManager();
                final ApplicationInfo ai = pm.getApplicationInfo(component.getPackageName(), PackageManager.GET_META_DATA);
                final String packageLabel = (String) pm.getApplicationLabel(ai);
                Log.i("Selected", packageLabel);
            } catch (Exception e) {
                // extras that are not a resolvable component are skipped
            }
        }
    }
}
