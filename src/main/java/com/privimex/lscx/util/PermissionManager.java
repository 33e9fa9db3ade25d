/*
 * A single shared manager hands out one-shot Request builders bound to an activity; a fragment
 * caller is bound to its host activity. Configure a Request with requestPermissions and
 * requestCodes, then call request once. When asking is needed, a headless PermissionFragment is
 * added, asks in onCreate, reports through the callback and removes itself. An immediate grant
 * calls back synchronously inside request.
 */
package com.privimex.lscx.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Runtime permissions: request(...) answers granted() at once when every permission is held,
 * else asks through a small fragment of its own that receives the answer (so it does not depend
 * on the screen forwarding onRequestPermissionsResult) and answers granted() or denied().
 */
public class PermissionManager {

    /**
     * Both location permissions go into one request, and request() answers granted() only when
     * every one is held or granted.
     */
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] LOCATION_PERMISSION_TIPS = {
            "允许程序获取精确位置，用于定位上车地点",
            "允许程序获取大致位置，用于定位所在城市"};

    private static final PermissionManager INSTANCE = new PermissionManager();

    public interface RequestPermissionCallBack {
        void noM();

        void granted();

        void denied();
    }

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public Request get(Activity activity) {
        return new Request(activity);
    }

    public Request get(Fragment fragment) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this only after attach.
        return new Request(fragment.requireActivity());
    }

    /** The answer reaches the request's own fragment; nothing is left to do here. */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults, String tip) {
    }

    public static class Request {
        private final Activity activity;
        /**
         * The empty defaults mean request() without requestPermissions answers granted() at once,
         * because the check loop never clears all.
         */
        private String[] permissions = new String[0];
        private String[] tips = new String[0];
        /**
         * Stays 0 when requestCodes is not called.
         */
        private int requestCode;

        Request(Activity activity) {
            this.activity = activity;
        }

        public Request requestPermissions(String[] permissions, String[] tips) {
            this.permissions = permissions;
            this.tips = tips;
            return this;
        }

        public Request requestCodes(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public void request(RequestPermissionCallBack callBack) {
            boolean all = true;
            for (String permission : permissions) {
                // &= keeps checking every permission rather than stopping at the first missing
                // one; the outcome is the same.
                all &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (all) {
                callBack.granted();
            } else if (activity instanceof FragmentActivity) {
                // The commit runs later on the main thread, so request() returns before the system
                // dialog appears. commitAllowingStateLoss lets the add go through even after the
                // activity has saved its state.
                PermissionFragment fragment = new PermissionFragment();
                fragment.permissions = permissions;
                // Only the low 8 bits are kept, so 1099 becomes 1099 & 0xff = 75. The callback
                // never sees the code, and the tag still uses the full value.
                fragment.requestCode = requestCode & 0xff;
                fragment.callBack = callBack;
                ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                        .add(fragment, "permission_" + requestCode).commitAllowingStateLoss();
            } else {
                callBack.denied();
            }
        }
    }

    /** Asks once when it is added and hands the answer to the callback. */
    public static class PermissionFragment extends Fragment {
        /**
         * These are plain fields, not fragment arguments, so they are lost when the system
         * recreates the fragment; onCreate checks for that.
         */
        String[] permissions;
        int requestCode;
        RequestPermissionCallBack callBack;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment restored by the system comes back through its no-argument constructor
            // with callBack null. With no one to answer, it removes itself without asking.
            if (callBack == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                // Fragment.requestPermissions sends the answer to this fragment's own
                // onRequestPermissionsResult.
                requestPermissions(permissions, requestCode);
            }
        }

        @Override
        public void onRequestPermissionsResult(int code, @NonNull String[] asked, @NonNull int[] grantResults) {
            // An empty result array, which the system gives when the request is interrupted,
            // counts as denied. For example, results {GRANTED, DENIED} give denied().
            boolean all = grantResults.length > 0;
            for (int result : grantResults) {
                all &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (all) {
                callBack.granted();
            } else {
                callBack.denied();
            }
            // Removing itself after answering means each request adds and drops exactly one
            // fragment.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
