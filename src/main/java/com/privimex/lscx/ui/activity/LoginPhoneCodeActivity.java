/*
 * Second login step: sends an SMS code to the phone passed in, collects a 4-character code, and
 * logs in with it. Opening the screen sends the code at once. The resend button repeats that
 * request and restarts the countdown only on success. A successful login stores the returned
 * profile, registers the push alias with the user id, and returns CODE_1020 so the phone-entry
 * screen closes as well.
 */
package com.privimex.lscx.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.util.CountDownTool;
import com.privimex.lscx.util.JPushSetAlias;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.SpHelper;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.widget.VerCodeInputView;

/**
 * 输入验证码界面
 */
public class LoginPhoneCodeActivity extends BaseActivity {

    @BindView(R.id.login_phone_code_tv_phone)
    TextView loginPhoneCodeTvPhone;

    @BindView(R.id.login_phone_code_tv_down)
    TextView loginPhoneCodeTvDown;

    @BindView(R.id.login_phone_code_ver_code)
    VerCodeInputView loginPhoneCodeVerCode;//验证码

    /**
     * Drives the resend button's countdown once a send succeeds.
     */
    private CountDownTool countDownTool = new CountDownTool();

    /**
     * Empty until the input view reports completion, so the confirm check rejects it until then.
     */
    private String code = "";//验证码

    private String phone;//手机号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone_code;
    }

    @Override
    protected void initView() {
        // Phone from the caller's extra, passed through StringUtil.getString before it is shown
        // and sent.
        phone = StringUtil.getString(getIntent().getStringExtra(MyCode.PHONE));


        loginPhoneCodeTvPhone.setText("验证码已发送您的手机 " + phone);
        loginPhoneCodeVerCode.setAutoWidth();
        // Only the completed text is stored; onComplete is the only place that sets code.
        loginPhoneCodeVerCode.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() {
            @Override
            public void onComplete(String text) {
                code = text;
            }
        });

        // Runs from initView, so the first SMS goes out as soon as the screen is built, without a
        // tap.
        sendMessage();
    }

    @Override
    protected void initData() {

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
    public int topBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @OnClick({R.id.login_phone_code_tv_affirm, R.id.login_phone_code_tv_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_phone_code_tv_affirm:
                // Any length other than 4, including the empty initial value, is rejected before
                // any request is made.
                if (code.length() != 4) {
                    showToast("请输入验证码");
                    return;
                }
                login();
                break;
            case R.id.login_phone_code_tv_down:
                sendMessage();
                break;
        }
    }

    /**
     * 发送短信
     */
    private void sendMessage() {

        showLoadDialog();
        MyRequest.sendMessage(this, phone, new RequestCallBack() {
            @Override
            public void response(int code, String data) {

                hideLoading();
                showToast("发送成功");
                // The countdown is bound to the resend view and started with 60 only after the
                // server accepts the send, so a failed send leaves the view as it was.
                countDownTool.send(loginPhoneCodeTvDown);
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

    /**
     * 登录账号
     */
    private void login() {
        showLoadDialog("正在登录...");
        MyRequest.userLogin(this, phone, code, new RequestCallBack() {
            @Override
            public void response(int code, String data) {

                hideLoading();
                LogUtils.e(data);


                //从登录接口中拿到用户信息
                SpHelper.setPhone(phone);
                // The response body is parsed as a JSON object. nickName, name, photo and id are
                // each read from it, passed through StringUtil.getString and saved.
                JSONObject object = JSON.parseObject(data);
                SpHelper.setNickname(StringUtil.getString(object.getString("nickName")));
                SpHelper.setUserName(StringUtil.getString(object.getString("name")));
                SpHelper.setHeadPhoto(StringUtil.getString(object.getString("photo")));
                SpHelper.setId(StringUtil.getString(object.getString("id")));

                showToast("登录成功");

                // The push alias is set to the same user id that was just saved.
                JPushSetAlias.jPushInterfaceState();
                JPushSetAlias.setAlias(StringUtil.getString(object.getString("id")));


                // LoginActivity waits for CODE_1020 under request CODE_1100 before finishing
                // itself.
                setResult(MyCode.CODE_1020);
                finish();

            }

            @Override
            public void error(int code, String msg) {

                // Failures keep the screen open with the entered code in place, so the user can
                // retry or resend.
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

}
