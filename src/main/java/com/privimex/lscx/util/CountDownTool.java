/*
 * Runs a verification-code countdown on a TextView. send disables the view and shows the sending
 * text. start runs a one-second timer that writes the remaining seconds. finish, or the end of the
 * timer, restores the default text and enables the view again. send must come before start so the
 * timer has a view to update.
 */
package com.privimex.lscx.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * 验证码请求倒计时重用方案
 */

public class CountDownTool {

    // 倒计时间隔为1秒
    private final long TIME_LONG = 1000;

    private TextView mButton;
    private String mDefaultText = "获取验证码";
    private String mSendText = "发送中";
    private String mCountDownText = "%1dS";

    private CaptchaTimer mCaptchaTimer;

    public static CountDownTool newInstance() {
        return new CountDownTool();
    }

    public synchronized CountDownTool send(TextView button) {

        button.setClickable(false);
        button.setEnabled(false);
        button.setSelected(true);

        button.setText(mSendText);

        this.mButton = button;

        return this;
    }

    public synchronized void start(int second) {
        // Cancelling the earlier timer first means a repeated start restarts from the new count,
        // instead of two timers writing to the same view.
        cancel();

        mCaptchaTimer = new CaptchaTimer(second);
        mCaptchaTimer.start();
    }

    public synchronized void finish() {
        cancel();

        if (mButton != null) {
            mButton.setClickable(true);
            mButton.setEnabled(true);
            mButton.setSelected(false);
            mButton.setText(mDefaultText);
        }
    }

    private void cancel() {
        if (mCaptchaTimer != null) {
            mCaptchaTimer.cancel();
        }
    }

    private class CaptchaTimer extends CountDownTimer {

        CaptchaTimer(long second) {
            super(second * TIME_LONG, TIME_LONG);

            if (mButton != null) {
                mButton.setClickable(false);
                mButton.setEnabled(false);
                mButton.setSelected(true);
                // The first value shows at once: start(60) displays "60S" before the first tick.
                mButton.setText(String.format(Locale.getDefault(), mCountDownText, second));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mButton != null) {
                mButton.setText(
                        String.format(Locale.getDefault(), mCountDownText, millisUntilFinished / TIME_LONG));
            }
        }

        @Override
        public void onFinish() {
            // Calls the outer finish, which also cancels this timer and resets the view.
            CountDownTool.this.finish();
        }
    }

}
