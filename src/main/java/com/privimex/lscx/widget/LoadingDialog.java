/*
 * Builds a spinner dialog with a message. The Builder holds the message (the R.string.loading text
 * by default) and the two cancel flags, and create() inflates the layout into a title-less,
 * transparent-backed dialog. create() does not show the dialog, so the caller must call show() on
 * the result.
 */
package com.privimex.lscx.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.privimex.lscx.R;

/**
 * Spinner with a message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private boolean cancelable = true;
        /**
         * False by default, so an outside touch does not close the dialog unless this is set.
         */
        private boolean cancelOutside;

        public Builder(Context context) {
            this.context = context;
            this.message = context.getString(R.string.loading);
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        /**
         * Each call makes a new dialog from the builder's current values.
         */
        public LoadingDialog create() {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
            ((TextView) view.findViewById(R.id.dialog_loading_tv_message)).setText(message);
            LoadingDialog dialog = new LoadingDialog(context);
            // Must come before setContentView; a window feature cannot be requested once content
            // has been added.
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
