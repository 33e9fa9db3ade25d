/*
 * Settings screen that shows the current cache size and app version and handles three taps: clear
 * cache, check for updates and log out. Clearing the cache and logging out share one confirmation
 * dialog. Its boolean argument picks both the text and the action run on confirm. The update check
 * goes straight to VersionUpdatingUtil.
 */
package com.privimex.lscx.ui.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.base.MyApp;
import com.privimex.lscx.network.VersionUpdatingUtil;
import com.privimex.lscx.util.AppUtils;
import com.privimex.lscx.util.DataCleanManager;
import com.privimex.lscx.util.UniversalDialogUtil;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.setting_tv_clear)
    TextView settingTvClear;
    @BindView(R.id.setting_tv_update)
    TextView settingTvUpdate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // An exception from either call is only printed, and the labels keep the text the layout
        // gave them. If the first call throws, the version label is never set.
        try {
            settingTvClear.setText(DataCleanManager.getTotalCacheSize(this));
            settingTvUpdate.setText(AppUtils.getAppVersionName(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @OnClick({R.id.setting_lin_clear,R.id.setting_lin_update, R.id.setting_tv_quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // showConfirmDialog(true) clears the cache, and showConfirmDialog(false) logs out. Both
            // first ask for confirmation.
            case R.id.setting_lin_clear:
                showConfirmDialog(true);
                break;
            case R.id.setting_lin_update:
                VersionUpdatingUtil.post(this, true);
                break;
            case R.id.setting_tv_quit:
                showConfirmDialog(false);
                break;
        }
    }

    /**
     * clearCache selects both the dialog text and the action run on confirm. true means clear the
     * cache, false means log out.
     */
    private void showConfirmDialog(boolean clearCache) {
        String title;
        String message;
        if (clearCache) {
            title = "清理缓存";
            message = "您确定要清理缓存吗？";
        } else {
            title = "退出登录";
            message = "您确定要退出登录吗？";
        }
        // clearCache is captured by the anonymous listener, so the parameter has to stay
        // effectively final.
        showDialogs(title, message, true).setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
            @Override
            public void onCancelClick(AlertDialog alertDialog) {
                alertDialog.dismiss();
            }

            @Override
            public void onConfirmClick(AlertDialog alertDialog) {
                alertDialog.dismiss();
                // After clearing, the size is read again so the label shows the new total. If that
                // read fails, the error is printed and the toast still shows.
                if (clearCache) {
                    DataCleanManager.clearAllCache(SettingActivity.this);
                    try {
                        settingTvClear.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showToast("清理完成");
                } else {
                    // Logout is left entirely to MyApp.finishLogin, with this activity as its
                    // argument.
                    MyApp.getInstance().finishLogin(SettingActivity.this);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

}
