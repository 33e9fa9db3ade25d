/*
 * Middle step shared by registration and password reset. On open, a dialog shows an image captcha.
 * A valid four-character captcha sends an SMS to the phone. The SMS code typed into
 * VerCodeInputView is then passed, with the phone, to RegisterDataActivity or
 * ForgetInputPasswordActivity. A 30-second CountDownTimer limits how often the captcha image may
 * be reloaded. CountDownTool, driven for 60 after each sent SMS, runs on the resend view. Both
 * timers are stopped in onDestroy.
 */
package com.privimex.lscx.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.util.CountDownTool;
import com.privimex.lscx.util.JSONTools;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.MyImageUtil;
import com.privimex.lscx.util.RegisterDialogUtil;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.widget.VerCodeInputView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证码输入界面
 */

public class RegisterPhoneCodeActivity extends BaseActivity {

    @BindView(R.id.register_phone_code_ver_code)
    VerCodeInputView registerPhoneCodeVerCode;
    @BindView(R.id.register_phone_code_phone)
    TextView registerPhoneCodePhone;
    @BindView(R.id.register_phone_code_down)
    TextView registerPhoneCodeDown;

    /**
     * Last complete SMS code reported by the input view; it stays null until the first completion.
     */
    private String inputNumber;
    private String phone;
    /**
     * Captcha text accepted from the dialog; it is stored only when it is four characters long.
     */
    private String code;
    private CountDownTimer countDownTimer;
    /**
     * Seconds left before the captcha image may be reloaded. A value of 0 means a reload is
     * allowed.
     */
    private int countDown = 0;
    private RegisterDialogUtil registerDialogUtil;
    private CountDownTool countDownTool = new CountDownTool();
    /**
     * True selects the password-reset path on Next; when the extra is absent it defaults to false,
     * the registration path.
     */
    private boolean entrance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_phone_code;
    }

    @Override
    protected void initView() {
        entrance = getIntent().getBooleanExtra(MyCode.ENTRANCE, false);
        phone = StringUtil.getString(getIntent().getStringExtra(MyCode.PHONE));


        registerDialogUtil = new RegisterDialogUtil.Builder()
                .setContext(this)
                .build();

        registerPhoneCodePhone.setText("验证码已发送您的手机 " + phone);

        // The timer must exist before getImageCode, because a successful image response calls
        // countDownTimer.start().
        initCountDownTimer();

        getImageCode();

        // The dialog opens at once; its image is filled in when the captcha response arrives.
        registerDialogUtil.showDialog();
        registerDialogUtil.setOnTextViewClickListener(new RegisterDialogUtil.onListener() {
            @Override
            public void onTextViewClick(String code) {
                if (StringUtil.isEmpty(code)) {
                    showToast("请输入验证码");
                } else {
                    // Only four-character input is accepted. "ab1", for example, gets the
                    // correction toast and sends nothing.
                    if (code.length() == 4) {
                        RegisterPhoneCodeActivity.this.code = code;
                        sendMessage(true);
                    } else {
                        showToast("请输入正确的验证码");
                    }
                }
            }

            @Override
            public void onCancel() {
                // Cancelling the captcha dialog closes the whole screen, so no SMS can be sent
                // without passing it.
                finish();
            }

            @Override
            public void onImageClick() {
                // A reload is allowed only outside the 30-second window. With 12 seconds left, the
                // toast reads "请12秒钟之后再次获取". An error view in the dialog is reset before the new
                // image is fetched.
                if (countDown == 0) {
                    if (registerDialogUtil.isError()) {
                        registerDialogUtil.getDefaultView();
                    }
                    getImageCode();
                } else {
                    showToast("请" + countDown + "秒钟之后再次获取");
                }
            }
        });

    }

    @Override
    protected void initData() {

        registerPhoneCodeVerCode.setAutoWidth();

        registerPhoneCodeVerCode.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() {
            @Override
            public void onComplete(String content) {
                // inputNumber is set only when the view reports completion, so the Next checks see
                // complete entries.
                inputNumber = content;
            }
        });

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are stopped so no tick or countdown callback reaches a destroyed activity.
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (countDownTool != null)
            countDownTool.finish();
    }

    @OnClick({R.id.register_phone_code_tv_next, R.id.register_phone_code_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_phone_code_down:
                // Resend passes false, so the captcha dialog is left untouched.
                sendMessage(false);
                break;
            case R.id.register_phone_code_tv_next:
                // Next requires a complete four-character SMS code before moving on.
                if (StringUtil.isEmpty(inputNumber)) {
                    showToast("请输入验证码");
                } else if (inputNumber.length() != 4) {
                    showToast("请完整的验证码");
                } else {
                    // Both paths send the same phone and code extras; only the target screen
                    // differs.
                    if (entrance) {
                        startActivity(new Intent(this, ForgetInputPasswordActivity.class)
                                .putExtra(MyCode.PHONE, phone)
                                .putExtra(MyCode.PHONE_CODE, inputNumber));
                    } else {
                        startActivity(new Intent(this, RegisterDataActivity.class)
                                .putExtra(MyCode.PHONE, phone)
                                .putExtra(MyCode.PHONE_CODE, inputNumber));
                    }

                }
                break;
        }
    }

    /**
     * 发送短信; ui: sent from the captcha dialog, which closes once the code is on its way.
     */
    private void sendMessage(final boolean ui) {
        showLoadDialog();
        MyRequest.sendMessage(this, phone, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                hideLoading();
                showToast("发送成功");
                // The dialog is dismissed only when the request came from it.
                if (ui) registerDialogUtil.getDialog().dismiss();
                // The countdown is bound to the resend view and started with 60 after each
                // successful send.
                countDownTool.send(registerPhoneCodeDown);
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

    private void getImageCode() {
        MyRequest.getImageCode(this, phone, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                // The captcha arrives as a Base64 string in the "base64" field. The 30-second
                // reload window starts only after the image decodes. Every failure path calls the
                // no-argument setImageView, and countDown stays 0, so the user may reload at once.
                JSONObject object = JSONTools.parseJSON(data);
                try {
                    registerDialogUtil.setImageView(MyImageUtil.base64ToBitmap(object.getString("base64")));
                    countDownTimer.start();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(e.getMessage());
                    registerDialogUtil.setImageView();
                }

            }

            @Override
            public void error(int code, String msg) {
                showToast(msg);
                registerDialogUtil.setImageView();
            }

            @Override
            public void noNetwork(int code, String msg) {
                showToast(msg);
                registerDialogUtil.setImageView();
            }
        });
    }

    private void initCountDownTimer() {
        // The timer runs 30000 ms with 1000 ms ticks. Each tick stores whole seconds, truncated:
        // 29500 ms remaining becomes 29.
        countDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long time) {
                countDown = (int) (time / 1000);
            }

            @Override
            public void onFinish() {
                // Resetting to 0 reopens captcha reloading once the window ends.
                countDown = 0;
                cancel();
            }
        };
    }
}
