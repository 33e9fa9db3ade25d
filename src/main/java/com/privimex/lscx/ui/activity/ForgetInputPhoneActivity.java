/*
 * Handles a password reset on one screen. The code button validates the phone number and requests
 * an SMS code, starting a countdown of 60 on that button once the request succeeds. The next
 * button validates the phone, a four-character code, the password and a matching confirmation,
 * then sends the reset. A successful reset saves the phone and new password through SpHelper and
 * closes the screen. The countdown tool lives as long as the activity and is stopped in onDestroy.
 */
package com.privimex.lscx.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.util.CountDownTool;
import com.privimex.lscx.util.SpHelper;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.widget.GeneralEditText;

/**
 * 忘记密码——获取验证码
 */
public class ForgetInputPhoneActivity extends BaseActivity {
  @BindView(R.id.forget_input_phone_et_phone)
  GeneralEditText forgetInputPhoneEtPhone;
  @BindView(R.id.forget_input_phone_et_code)
  GeneralEditText forgetInputPhoneEtCode;
  @BindView(R.id.forget_input_phone_tv_code)
  TextView forgetInputPhoneTvCode;
  @BindView(R.id.forget_input_phone_et_password)
  GeneralEditText forgetInputPhoneEtPassword;
  @BindView(R.id.forget_input_phone_et_password_affirm)
  GeneralEditText forgetInputPhoneEtPasswordAffirm;
  /**
   * 计时器
   */
  private CountDownTool countDownTool = new CountDownTool();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_forget_input_phone;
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
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initListener() {

  }

  @OnClick({R.id.forget_input_phone_tv_code, R.id.forget_input_phone_tv_next})
  public void onViewClicked(View view) {
    // Each case validates only what its own request needs, and the first failing check returns
    // after its toast.
    switch (view.getId()) {
      case R.id.forget_input_phone_tv_code:
        // The phone number is checked before any code is requested, so an invalid number never
        // reaches the SMS request.
        if (!StringUtil.isPhoneNo(forgetInputPhoneEtPhone.getText().toString())) {
          showToast("请输入正确的手机号");
          return;
        }
        sendMessage(forgetInputPhoneEtPhone.getText().toString());
        break;
      case R.id.forget_input_phone_tv_next:
        if (!StringUtil.isPhoneNo(forgetInputPhoneEtPhone.getText().toString())) {
          showToast("请输入正确的手机号");
          return;
        }
        if (StringUtil.isEmpty(forgetInputPhoneEtCode.getText().toString())) {
          showToast("请输入验证码");
          return;
        }
        // The code must be exactly four characters, so "123" and "12345" are both rejected.
        if (forgetInputPhoneEtCode.getText().toString().length() != 4) {
          showToast("请输入完整的验证码");
          return;
        }
        if (StringUtil.isEmpty(forgetInputPhoneEtPassword.getText().toString())) {
          showToast("请输入密码");
          return;
        }
        if (StringUtil.isEmpty(forgetInputPhoneEtPasswordAffirm.getText().toString())) {
          showToast("请正确密码");
          return;
        }
        // The comparison is exact, so a trailing space in one field counts as a mismatch.
        if (!forgetInputPhoneEtPassword.getText().toString().equals(forgetInputPhoneEtPasswordAffirm.getText().toString())) {
          showToast("两次密码输入不一致");
          return;
        }
        //重置密码
        forgetPassword();
        break;
      default:
        break;
    }
  }


  /**
   * 发送短信
   *
   * @param phone 手机号码
   */
  private void sendMessage(String phone) {
    showLoadDialog();
    // The loading dialog is shown before the request and hidden in every callback.
    MyRequest.sendMessage(this, phone, new RequestCallBack() {
      @Override
      public void response(int code, String data) {
        hideLoading();

        showToast("发送成功");
        // 开启计时器
        countDownTool.send(forgetInputPhoneTvCode);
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
   * 忘记密码请求网络
   */

  private void forgetPassword() {
    showLoadDialog();
    // Phone, code and password are read at request time. The success callback reads phone and
    // password again, so the saved values are whatever the fields hold when the reply arrives.
    MyRequest.findPassWord(this, forgetInputPhoneEtPhone.getText().toString(), forgetInputPhoneEtCode.getText().toString(), forgetInputPhoneEtPassword.getText().toString(), new RequestCallBack() {
      @Override
      public void response(int code, String data) {
        try {
          hideLoading();
          showToast("重置密码成功");

          SpHelper.setPhone(forgetInputPhoneEtPhone.getText().toString());
          SpHelper.setPassword(forgetInputPhoneEtPassword.getText().toString());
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
    // The countdown is stopped when the screen is destroyed, so it cannot keep driving the code
    // button afterwards.
    if (countDownTool != null) {
      countDownTool.finish();
    }
  }

  @Override
  public boolean isActivitySlideBack() {
    return true;
  }
}
