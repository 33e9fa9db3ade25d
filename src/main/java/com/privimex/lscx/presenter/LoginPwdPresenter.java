/*
 * Logs in with a phone number and password and reports the result to the login screen.
 * startLoadData checks connectivity and refuses locally when the stored token or the password
 * value from getMd5Pwd is empty. Otherwise it posts the token, phone and password to the
 * password-login endpoint. The parsed LoginBean goes to loadLoginPwdHttpSucess, and a body-read
 * failure goes to loadLoginPwdHttpFaile, keeping these outcomes apart from the code-login
 * callbacks.
 */
package com.privimex.lscx.presenter;

import android.text.TextUtils;

import com.privimex.lscx.activity.LoginActivity;
import com.privimex.lscx.api.NativeRequestImp;
import com.privimex.lscx.base.BaseApp;
import com.privimex.lscx.base.BaseObserver;
import com.privimex.lscx.base.BasePresenter;
import com.privimex.lscx.base.IPresenter;
import com.privimex.lscx.bean.LoginBean;
import com.privimex.lscx.utils.Constants;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.NetWorkUtil;
import com.privimex.lscx.utils.SpUtil;

import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/*************************************************************

 @Describe : 密码登录Presenter

 ***************************************************************/
public class LoginPwdPresenter extends BasePresenter implements IPresenter{

    private NativeRequestImp requestImp;

    /**
     * The shared login screen that also serves the code-login and send-SMS presenters.
     */
    private LoginActivity loginActivity;

    public LoginPwdPresenter(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
        requestImp = new NativeRequestImp();
    }

    @Override
    public void startLoadData() {
        if(NetWorkUtil.isConnected(BaseApp.getContext())){
            String accessToken = (String) SpUtil.getParam("accessToken", "");
            String md5Pwd = loginActivity.getMd5Pwd();
            // If either value is null or "", the wrong-password toast is shown and no request is
            // made.
            if(TextUtils.isEmpty(accessToken)||TextUtils.isEmpty(md5Pwd)){
                loginActivity.showToast("密码错误，请重新输入");
                return;
            }
            loginActivity.getmCode();
            Map<String, Object> params = new HashMap<>();
            params.put("accessToken",accessToken);
            params.put("phone",loginActivity.getmPhone());
            // The password is sent exactly as getMd5Pwd returns it; no hashing happens in this
            // presenter.
            params.put("password",md5Pwd);

            requestImp.postData(Constants.LOGIN_PWD_URL, params, new BaseObserver<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        // Reading the body is the only step in this try block that declares
                        // IOException.
                        String json = responseBody.string();
                        LoginBean loginBean = GsonUtil.str2Entity(json, LoginBean.class);
                        loginActivity.loadLoginPwdHttpSucess(loginBean);
                    } catch (IOException e) {
                        e.printStackTrace();
                        loginActivity.loadLoginPwdHttpFaile(e.getMessage());
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    // Adds the subscription to the composite from BasePresenter.
                    mCompositeDisposable.add(d);
                }
            });

        }else{
            loginActivity.showToast("网络连接失败");
        }
    }
}
