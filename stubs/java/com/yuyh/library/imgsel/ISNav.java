/*
 * Stand-in for the ImgSel image picker (com.yuyh.library.imgsel), which no registry serves: it
 * opens the system's image picker through ui.ISListActivity, which hands the chosen image back as
 * a file path under the extra "result", as the library does.
 */
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

public class ISNav {
    private static final ISNav INSTANCE = new ISNav();

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void toListActivity(Activity activity, ISListConfig config, int requestCode) {
        // The config is ignored, so the system picker returns one image whatever multiSelect or
        // maxNum say.
        activity.startActivityForResult(new Intent(activity, ISListActivity.class), requestCode);
    }

    public void toListActivity(Fragment fragment, ISListConfig config, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), ISListActivity.class), requestCode);
    }

    public void toCameraActivity(Activity activity, ISCameraConfig config, int requestCode) {
        // Opens the same image picker, while the library takes a photo with the camera.
        activity.startActivityForResult(new Intent(activity, ISListActivity.class), requestCode);
    }
}
