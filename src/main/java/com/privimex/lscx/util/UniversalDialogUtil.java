/*
 * Builds and immediately shows a prompt dialog with a title, a message and two text buttons, sized
 * to 80% of the screen. The Builder collects the texts and flags, and build() runs the
 * constructor, which inflates the layout, wires the clicks and shows the window in one pass. The
 * button clicks and the cancel event all go through a single listener field that is read at click
 * time. That listener may therefore be set after build(), and the buttons never close the dialog
 * themselves.
 */
package com.privimex.lscx.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.privimex.lscx.R;

/**
 * Description: 通用提示AlertDialog（标题、内容、取消、确定）。build() 即显示；按钮只调用监听，由调用方关闭。
 */
public class UniversalDialogUtil {

    /**
     * Read only while the view is being built, and kept afterwards.
     */
    private final Builder builder;
    private AlertDialog dialog;
    /**
     * Null until setOnTextViewClickListener is called; until then every click and cancel is
     * ignored.
     */
    private onListener listener;

    /**
     * The two click callbacks receive the dialog so the listener can dismiss it; onCancel gets
     * nothing.
     */
    public interface onListener {
        void onCancelClick(AlertDialog dialog);

        void onConfirmClick(AlertDialog dialog);

        void onCancel();
    }

    /**
     * Construction shows the dialog at once, so build() is the only step needed to put it on
     * screen.
     */
    private UniversalDialogUtil(Builder builder) {
        this.builder = builder;
        initAlertDialog();
    }

    private void initAlertDialog() {
        Context context = builder.context;
        // Inflated without a parent; the AlertDialog becomes its container through setView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_universal, null);
        TextView tvTitle = view.findViewById(R.id.dialog_universal_tv_title);
        TextView tvDetail = view.findViewById(R.id.dialog_universal_tv_detail);
        TextView tvCancel = view.findViewById(R.id.dialog_universal_tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.dialog_universal_tv_confirm);
        tvTitle.setText(builder.title);
        tvTitle.setVisibility(builder.titleVisible ? View.VISIBLE : View.GONE);
        tvDetail.setText(builder.detail);
        tvCancel.setText(builder.cancel);
        tvConfirm.setText(builder.confirm);

        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(builder.cancelable);
        dialog.setView(view);
        // Fires on the back key or an outside touch, and only when cancelable is true. The dialog
        // is already closing at that point.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClick(dialog);
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirmClick(dialog);
                }
            }
        });
        // The window width is set after show(), so the size is applied to the window as it is
        // displayed.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
        // visible.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Landscape takes the screen-height figure instead of the width. Dividing by 10 before
        // multiplying drops the remainder: 1085 gives 108 * 8 = 864 px.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = AppVersion.getScreenHeight(context.getApplicationContext()) / 10 * 8;
        } else {
            lp.width = AppVersion.getScreenWidth(context.getApplicationContext()) / 10 * 8;
        }
        dialogWindow.setAttributes(lp);
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    /**
     * May be called before or after the dialog is shown. A later call replaces the earlier
     * listener.
     */
    public void setOnTextViewClickListener(onListener listener) {
        this.listener = listener;
    }

    /**
     * Unset texts keep the defaults below. setContext must be called before build(), because
     * construction inflates and shows with that context.
     */
    public static class Builder {
        private Context context;
        private String title = "提示";
        private String detail = "";
        private String cancel = "取消";
        private String confirm = "确定";
        private boolean cancelable = true;
        private boolean titleVisible = true;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDetail(String detail) {
            this.detail = detail;
            return this;
        }

        public Builder setCancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setConfirm(String confirm) {
            this.confirm = confirm;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitleVisible(boolean titleVisible) {
            this.titleVisible = titleVisible;
            return this;
        }

        /**
         * Returns an object whose dialog is already visible.
         */
        public UniversalDialogUtil build() {
            return new UniversalDialogUtil(this);
        }
    }
}
