/*
 * Shows the user's current phone number, formatted by StringUtil.formatPhoneNo, and checks a new
 * number before opening ModifyPhoneCodeActivity. The confirm click reaches onViewClicked through
 * the ButterKnife OnClick binding.
 */
package com.privimex.lscx.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.widget.GeneralEditText;

public class ModifyPhoneActivity extends BaseActivity {


    @BindView(R.id.modify_phone_et_phone)
    GeneralEditText modifyPhoneEtPhone;
    @BindView(R.id.modify_phone_tv_title)
    TextView modifyPhoneTvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initView() {
        // The current number comes from the MyCode.PHONE extra of the launching intent, and %s is
        // replaced by the formatted result.
        modifyPhoneTvTitle.setText(String.format("您当前的手机号为%s",
                StringUtil.formatPhoneNo(getIntent().getStringExtra(MyCode.PHONE))));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.modify_phone_tv_affirm)
    public void onViewClicked() {
        // Empty input and an invalid number get separate toasts. Only text that passes
        // StringUtil.isPhoneNo opens the code screen.
        if (modifyPhoneEtPhone.getText().toString().length() == 0) {
            showToast("请输入手机号");
            return;
        }
        if (!StringUtil.isPhoneNo(modifyPhoneEtPhone.getText().toString())) {
            showToast("请输入正确的手机号");
            return;
        }
        // The intent carries no extras, so the number entered here is not passed on to
        // ModifyPhoneCodeActivity.
        startActivity(new Intent(this,ModifyPhoneCodeActivity.class));

    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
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
}
