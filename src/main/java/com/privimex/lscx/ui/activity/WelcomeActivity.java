/*
 * Acts as the launch screen through BaseActivity's hooks. It supplies the layout, hides the top
 * bar and swipe-back, and in initView queues a single delayed jump to MainActivity. initData and
 * initListener have nothing to do.
 */
package com.privimex.lscx.ui.activity;

import android.content.Intent;

import butterknife.BindView;

import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * Splash screen: shows the welcome image for a moment, then opens the main screen.
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * The value is in milliseconds: MainActivity opens one and a half seconds after initView.
     */
    private static final long DELAY = 1500;

    @BindView(R.id.iv_welcome)
    PercentRelativeLayout ivWelcome;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        // Posting on the bound view runs the jump on the main thread after DELAY, so ivWelcome
        // must already be bound.
        ivWelcome.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                // finish() takes the splash off the back stack, so Back from MainActivity does not
                // return here.
                finish();
            }
        }, DELAY);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public boolean showTopBar() {
        return false;
    }

    @Override
    public boolean isActivitySlideBack() {
        return false;
    }

    @Override
    public int topBarColor() {
        return -1;
    }

    @Override
    public boolean topBarTextColor() {
        return false;
    }
}
