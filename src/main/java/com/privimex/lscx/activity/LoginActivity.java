/*
 * Login screen that opens first. If a user id is already stored, it goes straight to MainActivity.
 * Otherwise the user signs in with phone and SMS code, signs in with phone and password, or
 * requests a code. Each request takes two steps: the security presenter runs first, then
 * loadDataHttpSucess saves the access token and uses pwdLogin (0, 1 or other) to start the
 * password-login, code-login or SMS presenter. Phone, code and password are stored in fields with
 * public getters before the check starts. A successful login stores the id and spread, sets the
 * push alias, resumes push if it is stopped, and opens MainActivity.
 */
package com.privimex.lscx.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.privimex.lscx.MainActivity;
import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseApp;
import com.privimex.lscx.base.BaseSafeActivity;
import com.privimex.lscx.bean.LoginBean;
import com.privimex.lscx.bean.SMSBean;
import com.privimex.lscx.bean.SafetyBean;
import com.privimex.lscx.presenter.LoginCodePresenter;
import com.privimex.lscx.presenter.LoginPwdPresenter;
import com.privimex.lscx.presenter.LoginSendSMSPresenter;
import com.privimex.lscx.presenter.SafetyPresenter;
import com.privimex.lscx.utils.CountDownTimerUtils;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.NoFastClickUtils;
import com.privimex.lscx.utils.NotificationsUtils;
import com.privimex.lscx.utils.PermissionsUtils;
import com.privimex.lscx.utils.RegexUtil;
import com.privimex.lscx.utils.SpUtil;
import com.privimex.lscx.utils.ToastUtil;
import com.privimex.lscx.view.LoginView;

import java.util.HashSet;
import java.util.Set;

/**
 * 登录页，第一个activity
 */
public class LoginActivity extends BaseSafeActivity implements LoginView {
    /**
     * 第一次点击时间
     */
    private long firstTime;
    /**
     * 验证码获取倒计时
     */
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * 登录方式：0密码登录，1验证码登录，2获取验证码
     */
    private int pwdLogin = 1;
    /**
     * 忘记密码
     */
    @BindView(R.id.forget_pwd)
    TextView mForgetPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_older;
    }

    @Override
    protected void initView() {
        super.initView();
        // When notifications are off, this opens the system Settings screen without waiting for a
        // result. The rest of initView still runs.
        boolean notificationEnabled = NotificationsUtils.isNotificationEnabled(LoginActivity.this);
        if (notificationEnabled){
            Log.e("TAG","信息通知栏权限已开启");
        }else{
            Log.e("TAG","信息通知栏权限未开启");
            Intent intent=new Intent(android.provider.Settings.ACTION_SETTINGS);
            startActivity(intent);
        }
        //调用验证码获取的倒计时
        countDownTimerUtils = new CountDownTimerUtils(mGetLoginCode, 60000, 1000);
        // The countdown is built before this check so onDestroy can cancel it even when the screen
        // finishes at once. A non-empty stored id means an earlier login succeeded, so the screen
        // skips straight to MainActivity.
        if (!TextUtils.isEmpty((String) SpUtil.getParam("id", ""))) {
            //登录过直接跳转到主界面
            Intent intent = new Intent(this,MainActivity.class);
            startActivity(intent);
            finish();
        }

    }

    @OnClick({R.id.forget_pwd, R.id.get_login_code, R.id.login_xieyi, R.id.pwd_login, R.id.register_login})
    public void onClick(View view) {
        // Requesting a code and logging in both require the agreement checkbox. The other cases
        // need no check.
        switch (view.getId()) {
            //获取验证码
            case R.id.get_login_code:
                if (mLoginCb.isChecked()) {
                    //执行获取验证码的方法
                    getCode();
                } else {
                    //提示需要同意用户协议才可以获取验证码
                    showToast("请同意用户协议");
                }

                break;
            //到用户协议界面
            case R.id.login_xieyi:
                Intent intent = new Intent(this, LoginAgreementActivity.class);
                startActivity(intent);
                break;
            //验证码登录与密码登录的切换
            case R.id.pwd_login:
                // A toggle that comes too soon after the previous one is rejected with a toast.
                if (NoFastClickUtils.isFastClick()) {
                    showToast("请勿重复点击");
                } else {
                    String pwdLoginText = mPwdLogin.getText().toString();
                    // The toggle's text names the mode the user can switch to. Text "密码登录"
                    // therefore means the code layout is showing, and a tap switches to the
                    // password field.
                    if (pwdLoginText.equals("密码登录")) {
                        //切换按钮文字
                        mPwdLogin.setText("验证码登录");
                        //密码页面出现，验证码页面消失
                        mLoginPwd.setVisibility(View.VISIBLE);
                        mCodeRl.setVisibility(View.GONE);
                        //展示密码，清空验证码的编辑
                        mLoginCode.setText(null);
                        //重置登录方式标记
                        pwdLogin = 1;

                    } else {
                        // The value set here does not reach the server callback, because
                        // loginRegister sets pwdLogin again before any login request.
                        pwdLogin = 0;
                        mPwdLogin.setText("密码登录");
                        //验证码页面出现，密码页面消失
                        mCodeRl.setVisibility(View.VISIBLE);
                        mLoginPwd.setVisibility(View.GONE);
                        //展示验证码模式，清空密码的编辑
                        mLoginPwd.setText(null);
                    }
                }
                break;
            //注册登录
            case R.id.register_login:
                if (mLoginCb.isChecked()) {
                    //执行登录注册的方法
                    loginRegister();
                } else {
                    showToast("请同意用户协议");
                }

                break;
            case R.id.forget_pwd:
                showToast("验证码登录成功后在设置中修改密码");

                break;
            default:
                break;
        }
    }

    /**
     * 同意用户协议
     */
    @BindView(R.id.login_cb)
    CheckBox mLoginCb;
    /**
     * 验证码
     */
    @BindView(R.id.login_code)
    EditText mLoginCode;
    /**
     * 手机号码
     */
    @BindView(R.id.login_phone)
    EditText mLoginPhone;
    /**
     * 密码
     */
    @BindView(R.id.login_pwd)
    EditText mLoginPwd;
    /**
     * 发送验证码
     */
    @BindView(R.id.get_login_code)
    Button mGetLoginCode;
    /**
     * 发送验证码的布局
     */
    @BindView(R.id.code_rl)
    RelativeLayout mCodeRl;
    /**
     * 密码登录
     */
    @BindView(R.id.pwd_login)
    TextView mPwdLogin;
    /**
     * 登录注册
     */
    @BindView(R.id.register_login)
    Button mRegisterLogin;
    /**
     * 登录协议
     */
    @BindView(R.id.login_xieyi)
    TextView mLoginXie;
    /**
     * 验证码
     */
    private String mCode;
    /**
     * 手机号码
     */
    private String mPhone;
    /**
     * 密码登录的密码
     */
    private String pwd;

    /**
     * These getters return what loginRegister and getCode captured. They are null until those run,
     * and mCode is not cleared when the mode is switched.
     */
    public String getMd5Pwd() {
        return pwd;
    }

    public String getmPhone() {
        return mPhone;
    }

    public String getmCode() {
        return mCode;
    }

    /**
     * 登录注册的方法
     */
    private void loginRegister() {
        // The mode comes from the toggle's text, not from pwdLogin. Text "密码登录" means the code
        // field is showing, so a code login (pwdLogin 1) is sent; otherwise a password login
        // (pwdLogin 0) is sent. Checks run in order: phone present, phone format, then the code
        // present, or the password present and in the right format. The first failure shows a
        // toast and nothing is sent.
        String pwdLoginText = mPwdLogin.getText().toString();
        //获取编辑框信息
        String code = mLoginCode.getText().toString();

        String phone = mLoginPhone.getText().toString();
        // pwd is assigned before any check, so it holds the latest field text even when validation
        // fails.
        pwd = mLoginPwd.getText().toString();
        //判断手机号码不为空或者是否正确
        if (!TextUtils.isEmpty(phone)) {
            // mPhone is set after only the empty check. mCode is set only on the code path.
            mPhone = phone;
            boolean mobileNO = RegexUtil.isMobileNO(phone);
            if (mobileNO) {
                if (pwdLoginText.equals("密码登录")) {
                    //判断验证码不为空
                    if (!TextUtils.isEmpty(code)) {
                        mCode = code;
                        //验证码登录
                        pwdLogin = 1;
                        //发送验证码的登录请求
                        safetyPresenter.startLoadData();
                    } else {
                        showToast("请输入验证码");
                    }
                } else {
                    //密码不能为空
                    if (!TextUtils.isEmpty(pwd)) {
                        boolean password = RegexUtil.isPassword(pwd);
                        if (password) {
                            //点击密码登录
                            pwdLogin = 0;
                            //发送密码登录的登录请求
                            safetyPresenter.startLoadData();
                        } else {
                            showToast("密码格式错误，请重新输入");
                        }
                    } else {
                        showToast("请输入密码");
                    }
                }

            } else {
                showToast("手机号格式错误，请重新输入");
            }
        } else {
            showToast("请输入手机号");
        }


    }

    /**
     * 快速登录的联网请求
     */
    private LoginCodePresenter loginPresenter;
    /**
     * 密码登录
     */
    private LoginPwdPresenter loginPwdPresenter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // All four presenters are built with this activity as their view. Any click that starts a
        // request relies on them existing.
        super.initData(savedInstanceState);
        //安全验证
        safetyPresenter = new SafetyPresenter(this);

        //发送验证码
        smsPresenter = new LoginSendSMSPresenter(this);
        //验证码登录
        loginPresenter = new LoginCodePresenter(this);
        //密码登录
        loginPwdPresenter = new LoginPwdPresenter(this);

    }

    /**
     * 返回键处理回退栈所用
     */
    private FragmentManager manager = getSupportFragmentManager();

    /**
     * Sends a code request for the phone in the field after checking that it is present and
     * well-formed.
     */
    private void getCode() {
        //获取手机号码
        String phone = mLoginPhone.getText().toString();
        //判断手机号不是空，是否正确
        if (!TextUtils.isEmpty(phone)) {
            boolean mobileNO = RegexUtil.isMobileNO(phone);
            // The countdown starts before the security check and SMS request are sent, so it runs
            // even if either of them fails.
            if (mobileNO) {
                //开启验证码获取的倒计时
                countDownTimerUtils.start();
                //获取手机号码
                mPhone = phone;
                //发送验证码获取的安全验证
                pwdLogin = 2;
                // pwdLogin 2 makes the security callback send the SMS instead of logging in.
                safetyPresenter.startLoadData();
            } else {
                showToast("手机号格式错误，请重新输出");
            }
        } else {
            showToast("请输入手机号");
        }
    }

    /**
     * 安全验证presenter层
     */

    private SafetyPresenter safetyPresenter;
    private LoginSendSMSPresenter smsPresenter;

    @Override
    public void loadDataHttpSucess(String s) {
        SafetyBean safetyBean = GsonUtil.str2Entity(s, SafetyBean.class);
        String returnCode = safetyBean.getReturn_code();
        // Only code "1" continues. The token is saved first, then pwdLogin chooses the next
        // request: 0 for password login, 1 for code login, and any other value (2 from getCode)
        // for the SMS send. For example, a valid phone and code entered in code mode leave
        // pwdLogin at 1, so loginPresenter runs.
        if (returnCode.equals("1")) {
            SpUtil.setParam("accessToken", safetyBean.getDatas().getAccessToken());
            if (pwdLogin == 0) {
                loginPwdPresenter.startLoadData();
            } else if (pwdLogin == 1) {
                loginPresenter.startLoadData();
            } else {
                smsPresenter.startLoadData();
            }
        } else {
            showToast("请求失败");
        }
    }

    @Override
    public void loadDataFaile(String s) {
        showToast(s);

    }

    /**
     * 返回验证码
     */
    @Override
    public void loadSMSHttpSucess(Object response) {
        SMSBean smsBean = (SMSBean) response;
        //获取状态码
        String returnCode = smsBean.getReturn_code();
        // Here "0" means failure and "2" means the user must wait before retrying. Every other
        // code, including unexpected ones, is reported as a successful send.
        if (returnCode.equals("0")) {
            showToast("请求失败");
        } else if (returnCode.equals("2")) {
            showToast("清一分钟后重试");
        } else {
            showToast("验证码发送成功，请注意查收");
        }

    }

    @Override
    public void loadSMSHttpFaile(String s) {
        showToast(s);
    }

    /**
     * @param response 验证码登录返回的数据
     */
    @Override
    public void loadLoginCodeHttpSucess(Object response) {
        // Codes "1" and "2" run the same steps and differ only in the toast. Each saves the id and
        // spread (the spread under the key "code"), sets the push alias, resumes push if it is
        // stopped, opens MainActivity and finishes. Any other code is reported as a wrong SMS
        // code.
        LoginBean loginBean = (LoginBean) response;
        //获取状态码
        String returnCode = loginBean.getReturn_code();
        //判断是否是正确的
        if (returnCode.equals("1")) {
            showToast("登录成功");
            //获取id
            String id = loginBean.getDatas().getId();
            String spread = loginBean.getDatas().getSpread();
            SpUtil.setParam("id", id);
            SpUtil.setParam("code", spread);

            // The alias is set to the user id with sequence 0. The saved id is also what initView
            // checks to skip this screen next time.
            JPushInterface.setAlias(BaseApp.getContext(), 0, id);
            //判断是否关闭了推送，重新开启推送
            boolean pushStopped = JPushInterface.isPushStopped(BaseApp.getContext());
            if (pushStopped) {
                //重新开启推送
                JPushInterface.resumePush(BaseApp.getContext());
            }

            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }else if (returnCode.equals("2")) {
            showToast("注册并登陆成功");
            //获取id
            String id = loginBean.getDatas().getId();
            String spread = loginBean.getDatas().getSpread();
            SpUtil.setParam("id", id);
            SpUtil.setParam("code", spread);

            JPushInterface.setAlias(BaseApp.getContext(), 0, id);
            //判断是否关闭了推送，重新开启推送
            boolean pushStopped = JPushInterface.isPushStopped(BaseApp.getContext());
            if (pushStopped) {
                //重新开启推送
                JPushInterface.resumePush(BaseApp.getContext());
            }

            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            showToast("验证码输入错误，请重新输入");
        }
    }

    @Override
    public void loadLoginCodeHttpFaile(String s) {
        showToast(s);
    }

    /**
     * 密码登录成功返回
     */
    @Override
    public void loadLoginPwdHttpSucess(Object response) {
        // Only code "1" logs in, using the same storage and push steps as the code login. Every
        // other code, "2" included, only shows the server's return_msg.
        LoginBean loginBean = (LoginBean) response;

        String returnMsg = loginBean.getReturn_msg();
        String returnCode = loginBean.getReturn_code();
        if (returnCode.equals("1")) {
            showToast(returnMsg);
            //获取id
            String id = loginBean.getDatas().getId();
            String spread = loginBean.getDatas().getSpread();
            //保存数据
            SpUtil.setParam("id", id);
            SpUtil.setParam("code", spread);

            JPushInterface.setAlias(BaseApp.getContext(), 0, id);
            //判断是否关闭了推送，重新开启推送
            boolean pushStopped = JPushInterface.isPushStopped(BaseApp.getContext());
            if (pushStopped) {
                //重新开启推送
                JPushInterface.resumePush(BaseApp.getContext());
            }

            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else if (returnCode.equals("2")) {
            showToast(returnMsg);
        } else {
            showToast(returnMsg);
        }
    }

    @Override
    public void loadLoginPwdHttpFaile(String s) {
        showToast(s);
    }

    @Override
    public void showToast(String s) {
        // Null messages are skipped, because some callbacks pass server text straight through.
        if (s != null) {
            ToastUtil.showShort(s);
        }

    }

    /**
     * 设置tag自定义消息id
     */
    private static final int MSG_SET_TAGS = 1002;
    private static final int MSG_SET_ALIAS = 1001;
    Set<String> tags = new HashSet<>();

    /**
     * 适配android6.0版本的动态权限获取
     */
    private String[] permissions = new String[]{
            Manifest.permission.CALL_PHONE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the default handling, every permission result is passed to the shared
        // PermissionsUtils instance.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Granting does nothing here; only a refusal shows a toast.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissions() {

        }

        @Override
        public void forbidPermissions() {
            Toast.makeText(LoginActivity.this, "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onDestroy() {
        // Cancels the SMS countdown so it stops ticking once the screen is gone. initView creates
        // it before any early finish, so it is set by the time this runs.
        countDownTimerUtils.cancel();
        super.onDestroy();
    }

    /**
     * 按两次返回键退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here. A non-empty fragment back stack is popped first, and only
        // an empty stack leads to the two-press exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (manager.getBackStackEntryCount() != 0) {
                manager.popBackStack();
            } else {
                exitApp(2000);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * @param interval 界面退出规则
     */
    private void exitApp(long interval) {
        //获取当前时间
        long nextTime = System.currentTimeMillis();
        //判断间隔时间大于设置的间隔时间，提示再按一次退出
        if ((nextTime - firstTime) >= interval) {
            // firstTime starts at 0, so the first press always shows this hint. With interval
            // 2000, presses at 10000 and 11500 ms are 1500 apart, which is under the limit, so the
            // app exits.
            ToastUtil.showShort("再按一次退出程序");
            //重新记录时间
            firstTime = System.currentTimeMillis();
        } else {
            finish();
            // This ends the whole process after finishing the screen, not just this activity.
            System.exit(0);
        }

    }

}
