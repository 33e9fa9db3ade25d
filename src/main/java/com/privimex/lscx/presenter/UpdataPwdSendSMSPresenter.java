/*
 * Requests a verification SMS for the password-change screen. startLoadData first checks
 * connectivity. It then builds a form map from the stored access token and the phone number
 * AmendPwdActivity holds, and posts it to the SEND_SMS endpoint. The reply body is parsed into an
 * SMSBean and handed back through loadSMSHttpSucess. A failure to read the body goes to
 * loadSMSFaile. With no connection no request is sent and only a toast appears.
 */
package com.privimex.lscx.presenter;

import com.privimex.lscx.activity.AmendPwdActivity;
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

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class UpdataPwdSendSMSPresenter extends BasePresenter implements IPresenter {
    private AmendPwdActivity amendPwdActivity;
    private NativeRequestImp requestImp;

    public UpdataPwdSendSMSPresenter(AmendPwdActivity amendPwdActivity) {
        this.amendPwdActivity = amendPwdActivity;
        requestImp = new NativeRequestImp();
    }

    @Override
    public void startLoadData() {
        boolean isConnected = NetWorkUtil.isConnected(BaseApp.getContext());
        if (isConnected) {
            // An empty string is passed as the default, and the result is cast to String, so the
            // stored entry must be a String.
            String accessToken = (String) SpUtil.getParam("accessToken", "");
            //调用网络请求
            Map<String, Object> param = new HashMap<>();
            param.put("phone",amendPwdActivity.getmPhone());
            param.put("accessToken",accessToken);
            param.put("receiverType","1");
            // sendKey is the only field that differs from the phone-change request, so one
            // endpoint serves both flows.
            param.put("sendKey",Constants.UPDATE_PWD);
            //获取数据
            requestImp.postData(Constants.SEND_SMS, param, new BaseObserver<okhttp3.ResponseBody>() {
                @Override
                public void onNext(okhttp3.ResponseBody responseBody) {
                    try {
                        // string() reads the whole body once, and only an IOException from this
                        // read reaches the catch below.
                        String json = responseBody.string();
                        Object entity = GsonUtil.str2Entity(json, SMSBean.class);
                        //通知页面更新UI
                        amendPwdActivity.loadSMSHttpSucess(entity);
                    } catch (IOException e) {
                        e.printStackTrace();
                        //通知页面数据加载失败
                        amendPwdActivity.loadSMSFaile(e.getMessage());
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    // The subscription is added to the presenter's inherited mCompositeDisposable,
                    // so it is held with the presenter's other subscriptions.
                    mCompositeDisposable.add(d);
                }

            });
        }else{
            amendPwdActivity.showToast("网络连接失败");
        }

    }
}
