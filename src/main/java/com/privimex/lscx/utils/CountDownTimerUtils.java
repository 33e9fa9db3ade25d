/*
 * Turns a button into a resend-code countdown. Each tick disables the button and shows the whole
 * seconds remaining, and finishing re-enables it with a resend label.
 */
package com.privimex.lscx.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 描述：重写CountDownTimer工具类实现倒计时
 */

public class CountDownTimerUtils extends CountDownTimer {
    private Button mButton;

    public CountDownTimerUtils(Button button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setClickable(false);//设置不可点击
        // Integer division truncates, so 59999 ms left shows 59.
        mButton.setText(millisUntilFinished / 1000 + "秒后可重新发送");  //设置倒计时时间
    }

    @Override
    public void onFinish() {
        mButton.setClickable(true);//重新获得点击
        mButton.setText("重新获取验证码");
    }
}
