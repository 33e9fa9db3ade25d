/*
 * Drives a password-change screen that needs a phone number, an SMS code and a new password typed
 * twice. Both the code button and the submit button first run safetyPresenter; loadDataHttpSucess
 * then saves the returned accessToken and uses the update flag to start either the SMS presenter
 * or the change presenter. The three getters expose the phone, code and password captured from the
 * form. The countdown helper must be created in initView before any click reaches getCode.
 */
package com.privimex.lscx.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseSafeActivity;
import com.privimex.lscx.bean.SMSBean;
import com.privimex.lscx.bean.SafetyBean;
import com.privimex.lscx.bean.UpdatePwdBean;
import com.privimex.lscx.presenter.AmendPwdPresenter;
import com.privimex.lscx.presenter.SafetyPresenter;
import com.privimex.lscx.presenter.UpdataPwdSendSMSPresenter;
import com.privimex.lscx.utils.CountDownTimerUtils;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.NoFastClickUtils;
import com.privimex.lscx.utils.RegexUtil;
import com.privimex.lscx.utils.SpUtil;
import com.privimex.lscx.utils.ToastUtil;

public class AmendPwdActivity extends BaseSafeActivity {

    @BindView(R.id.update_pwd_back)
    ImageView mUpdatePwdBack;
    @BindView(R.id.pwd_call)
    EditText mPwdCall;
    @BindView(R.id.pwd_code)
    EditText mPwdCode;
    @BindView(R.id.get_pwd_code)
    Button mGetPwdCode;
    @BindView(R.id.new_pwd1)
    EditText mNewPwd1;
    @BindView(R.id.new_pwd2)
    EditText mNewPwd2;
    @BindView(R.id.pwd_commit)
    Button mPwdCommit;
    /**
     * Set only by getCode once the number passes RegexUtil.isMobileNO, so it holds the last number
     * a code was requested for, not whatever the field holds now.
     */
    private String mPhone;
    /**
     * Written twice: from the typed code in updatePwd, and from the server response in
     * loadSMSHttpSucess when a code is sent.
     */
    private String mCode;
    /**
     * Holds the new password exactly as typed into new_pwd1; updatePwd assigns it only after both
     * entries match and pass RegexUtil.isPassword.
     */
    private String md5;
    private SafetyPresenter safetyPresenter;
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * Chooses the second request after the token arrives: true means change the password, false
     * means send an SMS code. Each button sets it just before starting safetyPresenter.
     */
    private boolean update = false;
    private UpdataPwdSendSMSPresenter updataPwdSendSMSPresenter;
    private AmendPwdPresenter amendPwdPresenter;

    public String getMd5() {
        return md5;
    }

    public String getmCode() {
        return mCode;
    }

    public String getmPhone() {
        return mPhone;
    }

    @OnClick({R.id.update_pwd_back, R.id.get_pwd_code, R.id.pwd_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update_pwd_back:
                finish();
                break;
            case R.id.get_pwd_code:
                getCode();
                break;
            case R.id.pwd_commit:
                // When the helper reports a fast repeat tap, only a toast is shown and nothing is
                // sent.
                if (NoFastClickUtils.isFastClick()) {
                    showToast("请勿重复点击");
                }else {
                    updatePwd();

                }
                break;
            default:
                break;
        }
    }

    private void updatePwd() {
        String pwd1 = mNewPwd1.getText().toString();
        String pwd2 = mNewPwd2.getText().toString();
        String phone=mPwdCall.getText().toString();
        String code=mPwdCode.getText().toString();
        // Checks run in a fixed order: phone, code, both passwords present, passwords equal,
        // password format. The first failure shows its toast and stops.
        if(TextUtils.isEmpty(phone)){
            showToast("请输入手机号");
        }else {
            if (TextUtils.isEmpty(code)){
                showToast("请输入验证码");
            }else {
                // mCode is stored here even when a later check fails, so a failed submit still
                // replaces the code received by SMS.
                mCode=code;
                if(TextUtils.isEmpty(pwd1)||TextUtils.isEmpty(pwd2)){
                    showToast("请输入密码");
                }else {
                    if(pwd1.equals(pwd2)){
                        if(RegexUtil.isPassword(pwd1)){
                            md5=pwd1;
                            update=true;
                            // The change request is not sent from here; it starts in
                            // loadDataHttpSucess once a token comes back with update true.
                            safetyPresenter.startLoadData();
                        }else {
                            showToast("密码格式错误，请重新输入");
                        }
                    }else {
                        showToast("两次密码不一致，请重新输入");
                    }
                }
            }
        }

    }

    private void getCode() {
        String phone = mPwdCall.getText().toString();
        if(TextUtils.isEmpty(phone)){
           showToast("请输入手机号");
        }else {
            if (RegexUtil.isMobileNO(phone)){
                mPhone=phone;
                update=false;
                // The 60000 ms countdown with 1000 ms ticks starts before the request is sent, so
                // it runs even if the request later fails.
                countDownTimerUtils.start();
                safetyPresenter.startLoadData();
            }else {
               showToast("手机号格式错误，请重新输出");
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The timer is tied to mGetPwdCode, so the button's view must already be bound when this
        // runs.
        countDownTimerUtils = new CountDownTimerUtils(mGetPwdCode, 60000, 1000);
        safetyPresenter = new SafetyPresenter(this);
        updataPwdSendSMSPresenter=new UpdataPwdSendSMSPresenter(this);
        amendPwdPresenter=new AmendPwdPresenter(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_amend_pwd;
    }


    @Override
    public void loadDataHttpSucess(String json) {
        SafetyBean safetyBean = GsonUtil.str2Entity(json, SafetyBean.class);
        // Only return code "1" counts as success; any other value shows a generic failure and no
        // second request starts.
        if (safetyBean.getReturn_code().equals("1")) {
            SpUtil.setParam("accessToken", safetyBean.getDatas().getAccessToken());
            if(update){
                amendPwdPresenter.startLoadData();
            }else {
                updataPwdSendSMSPresenter.startLoadData();
            }
        } else {
            showToast("请求失败");
        }

    }

    @Override
    public void loadDataFaile(String message) {
        showToast(message);
    }

    public void loadSMSHttpSucess(Object bean) {
        SMSBean smsBean=(SMSBean)bean;
        // Code "0" means failure and "2" asks the user to wait a minute. Any other code is treated
        // as sent, and the code from the response overwrites mCode.
        if(smsBean.getReturn_code().equals("0")){
            showToast("请求失败");
        }else if(smsBean.getReturn_code().equals("2")){
            showToast("请于一分钟后重试");
        }else {
            showToast("验证码发送成功，请注意查收");
            mCode=smsBean.getDatas().getCode();
        }
    }

    public void loadSMSFaile(String message) {
        showToast(message);
    }

    public void loadUpdateHttpSucess(Object bean) {
        /*密码修改，接口请求成功的返回*/
        UpdatePwdBean updatePwdBean=(UpdatePwdBean)bean;
        String red=updatePwdBean.getReturn_code();
        // Codes 1 to 4 each get their own message, and only 1 closes the screen. Any other code
        // shows nothing.
        if(red.equals("1")){
            /*用户密码修改成功*/
            showToast("密码修改成功");
            finish();
        }else if(red.equals("2")){
            /*验证码输入错误*/
            showToast("验证码错误，请重新输入");
        }else if(red.equals("3")){
            /*密码不符合规范*/
            showToast("密码不符合规范，请重新填写");
        }else if(red.equals("4")){
            /*新密码与原密码一致*/
            showToast("与原密码一致，无需修改");
        }
    }

    public void loadUpdateFaile(String message) {
        showToast(message);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so the countdown stops updating the button once the
        // screen is torn down.
        countDownTimerUtils.cancel();
        super.onDestroy();
    }


}
