/*
 * Fetches the newest version's record through RequestUtil with an empty parameter map and compares
 * its versionCode with the installed one. A higher server code opens a two-button dialog whose
 * confirm button hands the download address to the system. Otherwise only a check the user asked
 * for shows a toast. Errors and a missing network stay silent on a background check.
 */
package com.privimex.lscx.network;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.privimex.lscx.util.AppUtils;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.util.UniversalDialogUtil;

import org.json.JSONObject;

/**
 * Asks the server for the newest version: a newer one offers its download page; showIfLatest
 * also says when the app is up to date (a check the user asked for).
 */
public class VersionUpdatingUtil {

    public static void post(final Activity activity, final boolean showIfLatest) {
        RequestUtil.get(activity, Constants.DETECTION_VERSIONS, new java.util.HashMap<String, String>(), new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                try {
                    JSONObject version = new JSONObject(data);
                    // A missing or non-numeric versionCode reads as 0, so it never beats an
                    // installed version. For example, server 12 against installed 11 shows the
                    // dialog, while 11 against 11 falls to the else branch.
                    if (version.optInt("versionCode") > AppUtils.getAppVersionCode(activity)) {
                        // An empty url falls back to the fixed Constants.UpData_Apk address, so
                        // confirm always has something to open.
                        final String url = StringUtil.isEmpty(version.optString("url")) ? Constants.UpData_Apk : version.optString("url");
                        new UniversalDialogUtil.Builder()
                                .setContext(activity)
                                .setTitle("发现新版本 " + version.optString("versionName"))
                                .setDetail(version.optString("content"))
                                .setCancel("以后再说")
                                .setConfirm("立即更新")
                                .build()
                                .setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                                    @Override
                                    public void onCancelClick(AlertDialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onConfirmClick(AlertDialog dialog) {
                                        dialog.dismiss();
                                        // ACTION_VIEW with the parsed url lets the system choose
                                        // which app opens the download address.
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    } else if (showIfLatest) {
                        ToastUtils.showShort("当前已是最新版本");
                    }
                } catch (Exception e) {
                    // A body that is not JSON ends here and is only logged, so no dialog or toast
                    // appears even on a check the user asked for.
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String msg) {
                // Failures are shown only on a check the user asked for; an automatic check fails
                // quietly.
                if (showIfLatest) {
                    ToastUtils.showShort(msg);
                }
            }

            @Override
            public void noNetwork(int code, String msg) {
                if (showIfLatest) {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }
}
