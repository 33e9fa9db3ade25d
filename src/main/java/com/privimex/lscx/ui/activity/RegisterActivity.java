/*
 * Collects a phone number, SMS code and password entered twice, validates them locally and
 * registers the account. The code button sends an SMS after a phone-format check and, on success,
 * starts a 60-second countdown on that same TextView; the next button runs ordered checks and
 * calls register only when all pass. After a successful registration the phone and password are
 * stored through SpHelper and both this screen and ProtocolActivity are closed. The countdown is
 * ended in onDestroy.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.base.MyApp;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.util.CountDownTool;
import com.privimex.lscx.util.SpHelper;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.widget.GeneralEditText;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.register_et_phone)
    GeneralEditText registerEtPhone;
    @BindView(R.id.register_et_code)
    GeneralEditText registerEtCode;
    @BindView(R.id.register_tv_code)
    TextView registerTvCode;
    @BindView(R.id.register_et_password)
    GeneralEditText registerEtPassword;
    @BindView(R.id.register_et_password_affirm)
    GeneralEditText registerEtPasswordAffirm;
    /**
     * Created with the activity; sendMessage attaches it to registerTvCode each time a code is
     * sent successfully.
     */
    private CountDownTool countDownTool = new CountDownTool();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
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

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.register_tv_code, R.id.register_tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_tv_code:
                // Only the phone-format check gates the SMS request; an invalid number gets a
                // toast and no request is made.
                if (StringUtil.isPhoneNo(registerEtPhone.getText().toString())) {
                    sendMessage(registerEtPhone.getText().toString());
                } else {
                    showToast("请输入正确的手机号");
                }
                break;
            case R.id.register_tv_next:
                // Checks run in this order and stop at the first failure with its own toast: phone
                // format, code present, code exactly 4 characters, password present, confirmation
                // present, then equality. Example: a valid phone with code "123" shows the
                // incomplete-code toast and sends nothing.
                if (!StringUtil.isPhoneNo(registerEtPhone.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (StringUtil.isEmpty(registerEtCode.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                } else {
                    if (registerEtCode.getText().toString().length() != 4) {
                        showToast("请输入完整的验证码");
                        return;
                    }
                }
                if (StringUtil.isEmpty(registerEtPassword.getText().toString())) {
                    showToast("请输入密码");
                    return;
                }
                if (StringUtil.isEmpty(registerEtPasswordAffirm.getText().toString())) {
                    showToast("请正确密码");
                    return;
                }
                // The comparison is exact, so "abc" and "abc " count as different and show the
                // mismatch toast.
                if (registerEtPassword.getText().toString().equals(registerEtPasswordAffirm.getText().toString())) {
                    register();
                } else {
                    showToast("两次密码输入不一致");
                    return;
                }
                break;
            default:
                break;
        }
    }

    /**
     * The countdown starts only in the success callback, after send binds it to registerTvCode; on
     * error or no network the dialog is hidden and the message shown, so no countdown begins.
     */
    private void sendMessage(String phone) {
        showLoadDialog();
        MyRequest.sendMessage(this, phone, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                hideLoading();
                showToast("发送成功");
                countDownTool.send(registerTvCode);
                countDownTool.start(60);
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
    }

    private void register() {
        showLoadDialog();
        // The field values are read again here rather than taken from the validation step, and the
        // third argument is passed as null.
        MyRequest.sendRegister(this, registerEtPhone.getText().toString()
                , registerEtPassword.getText().toString(), null
                , registerEtCode.getText().toString(), new RequestCallBack() {
                    @Override
                    public void response(int code, String data) {
                        hideLoading();
                        showToast("注册成功");
                        // Credentials are saved from the fields as they read when the response
                        // arrives; finishing ProtocolActivity through MyApp keeps the agreement
                        // screen from reappearing after this one closes. A throw in any step is
                        // only logged, and the steps after it, including finish, are skipped.
                        try {
                            SpHelper.setPhone(registerEtPhone.getText().toString());
                            SpHelper.setPassword(registerEtPassword.getText().toString());
                            MyApp.getInstance().finishActivity(ProtocolActivity.class);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the countdown when the screen is destroyed.
        if (countDownTool != null) {
            countDownTool.finish();
        }
    }
}
