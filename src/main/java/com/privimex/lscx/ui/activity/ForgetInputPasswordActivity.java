/*
 * Final step of a password reset. The phone and verification code arrive in the intent; the user
 * enters a new password, and tapping the finish text sends phone, code and password in one
 * request. InputTool is built from the finish text and the password field, and its click callback
 * is the only route to forgetPassword. On success, the phone and new password are saved through
 * SpHelper. ForgetInputPhoneActivity and RegisterPhoneCodeActivity are closed by class, and then
 * this screen finishes too.
 */
package com.privimex.lscx.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.base.MyApp;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.util.InputTool;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.SpHelper;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.widget.GeneralEditText;

/**
 * 忘记密码——设置新密码
 */
public class ForgetInputPasswordActivity extends BaseActivity {
    @BindView(R.id.forget_input_password_et_password)
    GeneralEditText forgetInputPasswordEtPassword;
    @BindView(R.id.forget_input_password_tv_finish)
    TextView forgetInputPasswordTvFinish;
    private String inputNumber;//验证码
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_input_password;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public int topBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    protected void initView() {
        // Both extras pass through StringUtil.getString once here and are sent unchanged in the
        // reset request.
        inputNumber = StringUtil.getString(getIntent().getStringExtra(MyCode.PHONE_CODE));
        phone = StringUtil.getString(getIntent().getStringExtra(MyCode.PHONE));

        InputTool inputTool = new InputTool.Builder()
                .addText(forgetInputPasswordTvFinish)
                .editText(forgetInputPasswordEtPassword)
                .build();

        // Setting this listener on the built tool is what links the finish text to the reset
        // request; initListener adds nothing further.
        inputTool.setOnTextViewClickListener(new InputTool.onTextViewClickListener() {
            @Override
            public void onTextViewClick() {
                forgetPassword();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
    }

    /**
     * 忘记密码请求网络
     */
    private void forgetPassword() {
        // Only emptiness is checked here. There is no length check and no confirmation field on
        // this screen.
        if (TextUtils.isEmpty(forgetInputPasswordEtPassword.getText().toString())) {
            showToast("请输入密码");
        } else {
            showLoadDialog();
            try {
                // The password is read from the field now for the request, and read again in the
                // success callback for saving. Text edited while the request runs is what gets
                // stored.
                MyRequest.findPassWord(this, phone, inputNumber, forgetInputPasswordEtPassword.getText().toString(), new RequestCallBack() {
                    @Override
                    public void response(int code, String data) {
                        hideLoading();
                        showToast("重置密码成功");
                        // Credentials are saved only after the server accepts the reset, never on
                        // failure.
                        SpHelper.setPhone(phone);
                        SpHelper.setPassword(forgetInputPasswordEtPassword.getText().toString());
                        // Earlier screens of the flow are closed through MyApp by class before
                        // this activity finishes itself.
                        MyApp.getInstance().finishActivity(ForgetInputPhoneActivity.class);
                        MyApp.getInstance().finishActivity(RegisterPhoneCodeActivity.class);
                        finish();
                    }

                    @Override
                    public void error(int code, String msg) {
                        hideLoading();

                        showToast(msg);
                    }

                    @Override
                    public void noNetwork(int code, String msg) {
                        hideLoading();

                        showToast(msg);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }
}
