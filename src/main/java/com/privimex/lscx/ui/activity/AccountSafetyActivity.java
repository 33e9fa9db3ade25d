/*
 * Shows the user's phone number, formatted by StringUtil, and routes two settings rows to the
 * password and phone-number screens. The phone text comes from SpHelper's stored user info. Clicks
 * reach onViewClicked through the ButterKnife binding class.
 */
package com.privimex.lscx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.SpHelper;
import com.privimex.lscx.util.StringUtil;

public class AccountSafetyActivity extends BaseActivity {
    @BindView(R.id.account_safety_tv_phone)
    TextView accountSafetyTvPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safety;
    }

    @Override
    protected void initView() {
        // This is the only place the number is set, so nothing in this class refreshes it while
        // the screen stays open.
        accountSafetyTvPhone.setText(StringUtil.formatPhoneNo(SpHelper.getUserInfo().getTelephone()));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.account_safety_lin_password, R.id.account_safety_lin_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_safety_lin_password:
                // 修改密码
                startActivity(new Intent(AccountSafetyActivity.this, ModifyPasswordActivity.class));
                break;
            // Passes the text currently shown, which is the formatted number, not the raw
            // telephone value read from SpHelper.
            case R.id.account_safety_lin_phone:
                // 修改手机号码
                startActivity(new Intent(AccountSafetyActivity.this, ModifyPhoneActivity.class).putExtra(MyCode.PHONE, accountSafetyTvPhone.getText().toString()));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }
}
