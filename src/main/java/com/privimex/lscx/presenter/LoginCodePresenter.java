/*
 * Logs in with a phone number and SMS code and reports the result to the login screen.
 * startLoadData checks connectivity and refuses the attempt locally when either the stored access
 * token or the entered code is empty. Otherwise it posts the token, phone and code to the
 * code-login endpoint. The parsed LoginBean goes to loadLoginCodeHttpSucess, and a failure to read
 * the body goes to loadLoginCodeHttpFaile.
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

 @Describe : 短信登录Presenter

 ***************************************************************/
public class LoginCodePresenter extends BasePresenter implements IPresenter{

    private NativeRequestImp requestImp;

    /**
     * The shared login screen. The same activity type also drives the password and send-code
     * presenters, each through its own callbacks.
     */
    private LoginActivity loginActivity;

    public LoginCodePresenter(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
        requestImp = new NativeRequestImp();
    }

    @Override
    public void startLoadData() {
        if(NetWorkUtil.isConnected(BaseApp.getContext())){
            String accessToken = (String) SpUtil.getParam("accessToken", "");
            String code = loginActivity.getmCode();
            // If either value is null or "", the wrong-code toast is shown and the method returns
            // without a request. A missing token therefore looks to the user like a bad code.
            if(TextUtils.isEmpty(accessToken)||TextUtils.isEmpty(code)){
                loginActivity.showToast("验证码错误，请重新输入");
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("accessToken",accessToken);
            // The phone is not checked in this presenter; it is sent exactly as the activity
            // returns it.
            params.put("phone",loginActivity.getmPhone());
            params.put("code",code);

            requestImp.postData(Constants.LOGIN_CODE_URL, params, new BaseObserver<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        String json = responseBody.string();
                        LoginBean loginBean = GsonUtil.str2Entity(json, LoginBean.class);
                        // This success callback is specific to code login, so its result stays
                        // separate from the password-login outcome on the same screen.
                        loginActivity.loadLoginCodeHttpSucess(loginBean);
                    } catch (IOException e) {
                        e.printStackTrace();
                        loginActivity.loadLoginCodeHttpFaile(e.getMessage());
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    // Registers the subscription in the inherited composite.
                    mCompositeDisposable.add(d);
                }
            });

        }else{
            loginActivity.showToast("网络连接失败");
        }
    }
}
