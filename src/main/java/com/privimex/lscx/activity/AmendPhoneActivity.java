/*
 * Changes the account phone number in two actions, a code request and then a commit, and each
 * first fetches an access token through SafetyPresenter. The update flag records which action
 * asked for the token, and loadDataHttpSucess reads it to start either the SMS presenter or the
 * amend presenter. Their results come back through loadSMSHttpSucess and loadUpdateHttpSucess.
 * getmPhone and getmCode expose the stored values. The countdown on the code button starts when a
 * code is requested and is cancelled in onDestroy.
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
import com.privimex.lscx.presenter.AmendPhonePresenter;
import com.privimex.lscx.presenter.SafetyPresenter;
import com.privimex.lscx.presenter.UpdatePhoneSendSMSPresenter;
import com.privimex.lscx.utils.CountDownTimerUtils;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.NoFastClickUtils;
import com.privimex.lscx.utils.RegexUtil;
import com.privimex.lscx.utils.SpUtil;
import com.privimex.lscx.utils.ToastUtil;

public class AmendPhoneActivity extends BaseSafeActivity {

    @BindView(R.id.update_phone_back)
    ImageView mUpdatePhoneBack;
    @BindView(R.id.phone_call)
    EditText mPhoneCall;
    @BindView(R.id.phone_code)
    EditText mPhoneCode;
    @BindView(R.id.get_phone_code)
    Button mGetPhoneCode;
    @BindView(R.id.pnone_commit)
    Button mPnoneCommit;
    /**
     * false means the next token success sends a code, and true means it submits the change. The
     * flag is set right before each token request.
     */
    private boolean update=false;
    private String mPhone;
    private String mCode;
    private CountDownTimerUtils countDownTimerUtils;
    private UpdatePhoneSendSMSPresenter updatePhoneSendSMSPresenter;
    private SafetyPresenter safetyPresenter;
    private AmendPhonePresenter amendPhonePresenter;

    public String getmCode() {
        return mCode;
    }

    public String getmPhone() {
        return mPhone;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_amend_phone;
    }

    @Override
    protected void initView() {
        super.initView();
        // The countdown is built around the code button, with 60000 and 1000 as its timing
        // arguments.
        countDownTimerUtils = new CountDownTimerUtils(mGetPhoneCode, 60000, 1000);
        safetyPresenter = new SafetyPresenter(this);
        updatePhoneSendSMSPresenter = new UpdatePhoneSendSMSPresenter(this);
        amendPhonePresenter = new AmendPhonePresenter(this);
    }

    @OnClick({R.id.update_phone_back, R.id.get_phone_code, R.id.pnone_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update_phone_back:
                finish();
                break;
            case R.id.get_phone_code:
                getCode();
                break;
            case R.id.pnone_commit:
                // NoFastClickUtils adds a second guard on top of the binding's click debouncing. A
                // commit it judges too fast is dropped with a toast.
                if (NoFastClickUtils.isFastClick()) {
                    showToast("请勿重复点击");
                    break;
                }
                updatePhone();
                break;
        }
    }

    private void updatePhone() {
        String phone = mPhoneCall.getText().toString();
        String code = mPhoneCode.getText().toString();
        // The field is validated again here, but mPhone keeps the value saved by getCode. So
        // getmPhone returns the number the code was requested for.
        if (RegexUtil.isMobileNO(phone)) {
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
            } else {
                // The typed code replaces any code stored from the SMS response.
                mCode = code;
                update=true;
                safetyPresenter.startLoadData();
            }
        } else {
            showToast("手机号格式错误，请重新输出");
        }
    }

    private void getCode() {
        String phone = mPhoneCall.getText().toString();
        if (RegexUtil.isMobileNO(phone)) {
            mPhone = phone;
            update=false;
            // The countdown starts as soon as the number passes validation, before the token or
            // SMS request returns, and a failed request does not stop it.
            countDownTimerUtils.start();
            safetyPresenter.startLoadData();
        } else {
            showToast("手机号格式错误，请重新输出");
        }
    }

    @Override
    public void loadDataHttpSucess(String result) {
        SafetyBean bean=GsonUtil.str2Entity(result,SafetyBean.class);
        // "1" stores the token and continues with the next step; any other code stops with a
        // toast.
        if (bean.getReturn_code().equals("1")){
            SpUtil.setParam("accessToken", bean.getDatas().getAccessToken());
            // true submits the change and false sends the code, following whichever action set the
            // flag last.
            if (update){
                amendPhonePresenter.startLoadData();
            }else {
                updatePhoneSendSMSPresenter.startLoadData();
            }
        }else {
            showToast("请求失败");
        }
    }

    @Override
    public void loadDataFaile(String message) {
        showToast(message);
    }

    public void loadSMSHttpSucess(Object response) {
        SMSBean bean=(SMSBean)response;
        // "0" means failure, and "2" asks the user to retry after a minute. Any other code is
        // treated as sent, and the code from the response is stored in mCode.
        if (bean.getReturn_code().equals("0")){
            showToast("请求失败");
        }else if (bean.getReturn_code().equals("2")){
            showToast("清一分钟后重试");
        }else {
            showToast("验证码发送成功，请注意查收");
            mCode=bean.getDatas().getCode();
        }
    }

    public void loadSMSFaile(String message) {
        showToast(message);
    }

    public void loadUpdateHttpSucess(Object response) {
        UpdatePwdBean bean=(UpdatePwdBean)response;
        String code=bean.getReturn_code();
        // Return codes map as follows: 1 means changed and the screen closes, 2 a bad number, 3 a
        // bad code, 4 user not found. Any other code is reported as the number already being
        // registered.
        if (code.equals("1")){
            showToast("修改成功");
            finish();
        }else if (code.equals("2")){
            showToast("手机号错误，请重新输入");
        }else if (code.equals("3")){
            showToast("验证码错误，请重新输入");
        }else if (code.equals("4")){
            showToast("未找到该用户，请稍后重试");
        }else {
            showToast("手机号已被注册，请更换其它手机号");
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
        // Cancelling before super stops further ticks from updating the button after the activity
        // is gone.
        countDownTimerUtils.cancel();
        super.onDestroy();
    }
}
