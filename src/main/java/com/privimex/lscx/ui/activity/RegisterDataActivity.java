/*
 * Final registration step: after the phone has been verified, the user enters an optional nickname
 * and the password twice, and the input is checked and sent as a registration request. The phone
 * number and SMS code arrive as intent extras read in initView and are held until register() runs.
 * A successful response stores phone, password and any nickname through SpHelper. It then closes
 * the earlier registration screens and this one.
 */
package com.privimex.lscx.ui.activity;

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
 * 注册
 */

public class RegisterDataActivity extends BaseActivity {

    @BindView(R.id.register_data_et_username)
    GeneralEditText registerDataEtUsername;
    @BindView(R.id.register_data_et_password)
    GeneralEditText registerDataEtPassword;
    @BindView(R.id.register_data_et_password_affirm)
    GeneralEditText registerDataEtPasswordAffirm;
    @BindView(R.id.register_data_tv_affirm)
    TextView registerDataTvAffirm;

    /**
     * SMS code entered on the previous screen; it is passed to sendRegister alongside the phone.
     */
    private String inputNumber;
    private String phone;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_data;
    }

    @Override
    protected void initView() {
        // Both extras are read once here and reused unchanged by register() and its callback.
        inputNumber = StringUtil.getString(getIntent().getStringExtra(MyCode.PHONE_CODE));
        phone = StringUtil.getString(getIntent().getStringExtra(MyCode.PHONE));
        // The confirm TextView and both password fields are handed to InputTool, while the
        // username field is left out, matching its optional treatment on success. The click
        // callback here is the only caller of register().
        new InputTool.Builder()
                .addText(registerDataTvAffirm)
                .editText(registerDataEtPassword, registerDataEtPasswordAffirm)
                .build()
                .setOnTextViewClickListener(new InputTool.onTextViewClickListener() {
                    @Override
                    public void onTextViewClick() {
                        register();
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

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
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    /**
     * Checks run in a fixed order: both fields filled, then the format of the first field, then
     * equality. Format is checked only on the first field because the equality check makes the
     * second identical. For example, with a first entry "abc123" that passes the format check and
     * a second entry "abc124", the user gets the mismatch toast.
     */
    private void register() {
        if (TextUtils.isEmpty(registerDataEtPassword.getText().toString())
                || TextUtils.isEmpty(registerDataEtPasswordAffirm.getText().toString())) {
            showToast("请输入密码");
            return;
        }

        if (!StringUtil.isPassword(this, registerDataEtPassword.getText().toString())) {
            showToast("密码格式错误，请重新输入");
            return;
        }

        if (!registerDataEtPassword.getText().toString().equals(registerDataEtPasswordAffirm.getText().toString())) {
            showToast("两次密码不一致，请重新输入");
            return;
        }

        // The loading dialog appears only once all checks pass, and each callback path below hides
        // it again.
        showLoadDialog();

        // Anything thrown while sending the request is only printed, so no toast appears for it.
        try {
            MyRequest.sendRegister(this, phone, registerDataEtPassword.getText().toString(),
                    registerDataEtUsername.getText().toString(), inputNumber, new RequestCallBack() {
                        @Override
                        public void response(int code, String data) {
                            hideLoading();
                            showToast("注册成功");
                            // The password is read again from the field at callback time and
                            // stored with the phone.
                            SpHelper.setPhone(phone);
                            SpHelper.setPassword(registerDataEtPassword.getText().toString());
                            // A nickname is stored only when the user typed one, since the
                            // username field may be left blank.
                            if (!StringUtil.isEmpty(registerDataEtUsername.getText().toString())) {
                                SpHelper.setNickname(registerDataEtUsername.getText().toString());
                            }
                            // The earlier screens of the flow are closed through MyApp before this
                            // one finishes, so none of them remain on the back stack.
                            MyApp.getInstance().finishActivity(RegisterPhoneCodeActivity.class);
                            MyApp.getInstance().finishActivity(ProtocolActivity.class);
                            MyApp.getInstance().finishActivity(RegisterActivity.class);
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
