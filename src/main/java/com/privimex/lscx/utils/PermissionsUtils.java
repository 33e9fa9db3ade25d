/*
 * Requests runtime permissions through a single shared instance. checkPermissions stores the
 * caller's callback, answers at once when every permission is already granted, and otherwise asks
 * the system for the missing ones under request code 100. The activity must forward its
 * onRequestPermissionsResult here. A single denial reports forbidPermissions and, while
 * showSystemSetting is set, also offers the app's settings page.
 */
package com.privimex.lscx.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions of the older generation: asks for those not yet held and reports the
 * outcome; with showSystemSetting a refusal offers the app's settings page.
 */
public class PermissionsUtils {
    /**
     * The code that onRequestPermissionsResult matches, so results for other requests are ignored.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Static and shared by every caller, so changing it affects all later denials.
     */
    public static boolean showSystemSetting = true;
    /**
     * Shared instance. Only the most recent checkPermissions callback is kept, so a second check
     * replaces the first one's callback.
     */
    private static PermissionsUtils instance;
    private IPermissionsResult result;

    public static synchronized PermissionsUtils getInstance() {
        if (instance == null) instance = new PermissionsUtils();
        return instance;
    }

    public void checkPermissions(Activity activity, String[] permissions, IPermissionsResult result) {
        this.result = result;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // With nothing missing, the callback runs synchronously and no system dialog appears.
        if (missing.isEmpty()) {
            result.passPermissions();
        } else {
            // Only the missing permissions are requested, so grantResults later covers only these.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || result == null) return;
        // One denied entry is enough for the whole request to count as forbidden.
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                if (showSystemSetting) {
                    // The positive button opens this app's details page in system settings. The
                    // negative button only closes the dialog.
                    new AlertDialog.Builder(activity).setMessage("已禁用权限，请手动授予")
                            .setPositiveButton("去设置", (dialog, which) -> activity.startActivity(new Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()))))
                            .setNegativeButton("取消", null).show();
                }
                result.forbidPermissions();
                return;
            }
        }
        result.passPermissions();
    }

    public interface IPermissionsResult {
        void passPermissions();

        void forbidPermissions();
    }
}
