/*
 * Requests an SMS login code for the phone number entered on the login screen. startLoadData
 * checks connectivity, then posts the phone, the stored token, a fixed receiverType and the login
 * send key from Constants to the SMS endpoint. The parsed SMSBean goes to loadSMSHttpSucess, and a
 * failure to read the body goes to loadSMSHttpFaile.
 */
package com.privimex.lscx.presenter;

import com.privimex.lscx.activity.LoginActivity;
import com.privimex.lscx.api.NativeRequestImp;
import com.privimex.lscx.base.BaseApp;
import com.privimex.lscx.base.BaseObserver;
import com.privimex.lscx.base.BasePresenter;
import com.privimex.lscx.base.IPresenter;
import com.privimex.lscx.bean.SMSBean;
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

 @Describe : 发送登录验证码Presenter

 ***************************************************************/
public class LoginSendSMSPresenter extends BasePresenter implements IPresenter{

    private NativeRequestImp requestImp;

    private LoginActivity loginActivity;

    public LoginSendSMSPresenter(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
        requestImp = new NativeRequestImp();
    }

    @Override
    public void startLoadData() {

        // Unlike the two login presenters, this one runs no empty check on the token or phone
        // before sending.
        if(NetWorkUtil.isConnected(BaseApp.getContext())){
            String accessToken = (String) SpUtil.getParam("accessToken", "");

            Map<String, Object> params = new HashMap<>();
            params.put("phone",loginActivity.getmPhone());
            params.put("accessToken",accessToken);
            // receiverType is always the string "1" and sendKey is always Constants.LOGIN_CODE, so
            // this presenter only ever requests login codes.
            params.put("receiverType","1");
            params.put("sendKey",Constants.LOGIN_CODE);

            requestImp.postData(Constants.SEND_SMS, params, new BaseObserver<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        // The body is read once in full; an IOException here routes its message to
                        // the SMS failure callback.
                        String json = responseBody.string();
                        SMSBean smsBean = GsonUtil.str2Entity(json, SMSBean.class);
                        loginActivity.loadSMSHttpSucess(smsBean);
                    } catch (IOException e) {
                        e.printStackTrace();
                        loginActivity.loadSMSHttpFaile(e.getMessage());
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    // Registers the subscription with the inherited composite.
                    mCompositeDisposable.add(d);
                }
            });

        }else{
            // When offline, no code is requested and only the toast appears.
            loginActivity.showToast("网络连接失败");
        }
    }
}
