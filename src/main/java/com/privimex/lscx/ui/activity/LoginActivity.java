/*
 * First login step: takes a phone number, requires the agreement box to be ticked, and hands the
 * number to the code screen, which is started for a result. A phone saved from an earlier login is
 * filled in when the screen opens. When the code screen reports success with CODE_1020, this
 * screen closes too, so both leave the back stack together.
 */
package com.privimex.lscx.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.SpHelper;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.widget.GeneralEditText;
import com.privimex.lscx.widget.RoundCheckBox;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_phone_et_phone)
    GeneralEditText loginPhoneEtPhone;

    @BindView(R.id.login_round_check_box)
    RoundCheckBox loginRoundCheckBox;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Pre-fills the last saved phone and puts the cursor after its last digit, so typing
        // continues at the end.
        if (!StringUtil.isEmpty(SpHelper.getPhone())) {
            loginPhoneEtPhone.setText(SpHelper.getPhone());
            loginPhoneEtPhone.setSelection(loginPhoneEtPhone.getText().toString().length());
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
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }

    @Override
    public int topBarColor() {
        return Color.TRANSPARENT;
    }


    @OnClick({R.id.login_phone_tv_next, R.id.login_tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_phone_tv_next:
                // Empty text and a number failing StringUtil.isPhoneNo get the same message, and
                // nothing else runs.
                if (TextUtils.isEmpty(loginPhoneEtPhone.getText().toString()) || !StringUtil.isPhoneNo(loginPhoneEtPhone.getText().toString())) {
                    showToast("手机号为空或格式错误，请重新输入");
                    return;
                }

                // The phone check comes first, so the agreement reminder shows only for a valid
                // number.
                if (loginRoundCheckBox.isChecked()) {
                    // Started for a result with CODE_1100 so onActivityResult can tell this
                    // request apart.
                    startActivityForResult(new Intent(this, LoginPhoneCodeActivity.class)
                            .putExtra(MyCode.PHONE, loginPhoneEtPhone.getText().toString()), MyCode.CODE_1100);
                } else {
                    showToast("请阅读并同意购票须知");

                }
                break;
            case R.id.login_tv_protocol:
                // Opens the service terms from the app's bundled assets in the web view screen,
                // under the given title.
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra(MyCode.TITLE, "《六时网约车服务协议》")
                        .putExtra(MyCode.URL, "file:///android_asset/protocol_service.html"));

                break;
        }
    }

    /**
     * Bound to the same next button as the View overload; its body is empty, so only
     * onViewClicked(View) acts on the click.
     */
    @OnClick(R.id.login_phone_tv_next)
    public void onViewClicked() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a success result from the code screen closes this one; backing out of the code
        // screen keeps the entered phone here.
        if (requestCode == MyCode.CODE_1100 && resultCode == MyCode.CODE_1020) {
            finish();
        }
    }

}
