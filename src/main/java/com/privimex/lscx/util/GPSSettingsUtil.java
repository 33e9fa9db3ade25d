/*
 * Reports location as on when either the GPS or the network provider is enabled. Otherwise callers
 * can show a dialog that only its buttons close, whose positive button opens the system location
 * settings for a result. Activity and Fragment callers have separate entry points so the result
 * returns to whichever one asked, and both share one dialog builder.
 */
package com.privimex.lscx.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * Whether location is on, and a prompt that opens the location settings; the caller checks again
 * when the settings return with GPS_REQUEST_CODE.
 */
public class GPSSettingsUtil {

    public static final int GPS_REQUEST_CODE = 1099;

    public static boolean checkGPSIsOpen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough, and a null LocationManager counts as off.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static void showAlertDialog(final Activity activity) {
        dialog(activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), GPS_REQUEST_CODE);
            }
        });
    }

    public static void showAlertDialog(final Fragment fragment) {
        // The fragment must be attached when this is called, since the dialog is built on its
        // activity.
        dialog(fragment.getActivity(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Starting from the fragment delivers onActivityResult to that fragment with
                // GPS_REQUEST_CODE.
                fragment.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), GPS_REQUEST_CODE);
            }
        });
    }

    private static void dialog(Context context, DialogInterface.OnClickListener open) {
        // setCancelable(false) stops Back and outside taps from dismissing it, so only the two
        // buttons close it; "取消" does nothing more.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("请打开定位服务，以便获取您的位置")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", open)
                .setCancelable(false)
                .show();
    }
}
