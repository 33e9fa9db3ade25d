/*
 * Builds a privacy-agreement dialog from a layout and shows it as soon as the object is
 * constructed. The message text comes from MyTextUtil.matcherSearchOnclickLink, and the two
 * buttons forward their clicks, along with the dialog, to an onListener set afterwards through
 * setOnTextViewClickListener. The click handlers read the listener field at click time, so
 * registering it after construction still works; until then, clicks do nothing. Neither handler
 * closes the dialog, so the listener must do that.
 */
package com.privimex.lscx.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.privimex.lscx.R;

/**
 * Description: 隐私协议AlertDialog工具类
 */

public class PrivacyDialogUtil {

    private Activity context;
    private AlertDialog dialog;

    public PrivacyDialogUtil(Activity context) {
        this.context = context;
        initAlertDialog();
    }


    private void initAlertDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_privacy, null);

        TextView tvMessage = view.findViewById(R.id.dialog_privacy_tv_message);
        TextView tvOut = view.findViewById(R.id.dialog_privacy_tv_out);
        TextView tvConsent = view.findViewById(R.id.dialog_privacy_tv_consent);
        // The full message, two phrases from it and a color resource string go to
        // MyTextUtil.matcherSearchOnclickLink, and its return value becomes the message text.
        tvMessage.setText(MyTextUtil.matcherSearchOnclickLink(tvMessage, context,
                context.getString(R.color.colorPrimaryDark),
                context.getString(R.string.dialog_privacy),
                context.getString(R.string.privacy_protocol),
                context.getString(R.string.privacy_protect)
        ));

        dialog = new AlertDialog.Builder(context).create();
        // Back presses and outside touches cannot close the dialog, so closing it depends on the
        // listener acting on a button click.
        dialog.setCancelable(false);
        dialog.setView(view);

        tvOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancelClick(dialog);
                }
            }
        });
        tvConsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirmClick(dialog);
                }
            }
        });
        showDialog();

    }

    public void showDialog() {
        // Does nothing if the dialog is already showing, so repeated calls neither show it again
        // nor resize it.
        if (null == dialog)
            return;
        if (!dialog.isShowing()) {
            dialog.show();
            // The window attributes are changed after show(), and the background is replaced with
            // a fully transparent color.
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The width is 80% of the screen height in landscape or of the screen width in
                // portrait, with the division done first: 1080 / 10 * 8 = 864, and 1085 also gives
                // 864.
                lp.width = AppVersion.getScreenHeight(context.getApplicationContext()) / 10 * 8;
            } else {
                //竖屏状态
                lp.width = AppVersion.getScreenWidth(context.getApplicationContext()) / 10 * 8;
            }
            dialogWindow.setAttributes(lp);
        }

    }


    /**
     * Description: 获取AlertDialog
     *
     * @return 结果返回  AlertDialog  对象
     */
    public AlertDialog getDialog() {
        return dialog;
    }

    private onListener listener;

    public interface onListener {
        void onCancelClick(AlertDialog dialog);

        void onConfirmClick(AlertDialog dialog);
    }

    public void setOnTextViewClickListener(onListener listener) {
        this.listener = listener;
    }
}
