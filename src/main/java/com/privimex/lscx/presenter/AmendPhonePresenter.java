/*
 * Sends a phone number change to Constants.AMEND_PHONE_URL. The new number and its code come from
 * AmendPhoneActivity, and the session token and member id come from SpUtil. The body's text is
 * parsed into UpdatePwdBean for loadUpdateHttpSucess, and an IOException while reading it goes to
 * loadUpdateFaile. The request is skipped, with a toast, when no connection is reported.
 */
package com.privimex.lscx.presenter;

import com.privimex.lscx.activity.AmendPhoneActivity;
import com.privimex.lscx.api.NativeRequestImp;
import com.privimex.lscx.base.BaseApp;
import com.privimex.lscx.base.BaseObserver;
import com.privimex.lscx.base.BasePresenter;
import com.privimex.lscx.base.IPresenter;
import com.privimex.lscx.bean.UpdatePwdBean;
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

 @Describe : 修改手机号

 ***************************************************************/
public class AmendPhonePresenter extends BasePresenter implements IPresenter {

    private NativeRequestImp requestImp;

    private AmendPhoneActivity activity;

    public AmendPhonePresenter(AmendPhoneActivity activity) {
        this.activity = activity;
        requestImp = new NativeRequestImp();
    }

    @Override
    public void startLoadData() {
        if (NetWorkUtil.isConnected(BaseApp.getContext())) {
            Map<String, Object> params = new HashMap<>();
            // These are read fresh from SpUtil each time, so a new login takes effect on the next
            // request.
            params.put("accessToken", SpUtil.getParam("accessToken", ""));
            params.put("memberId", SpUtil.getParam("id", ""));
            // getmPhone and getmCode are called now, so the activity must hold both values before
            // startLoadData runs.
            params.put("phone", activity.getmPhone());
            params.put("code", activity.getmCode());

            requestImp.postData(Constants.AMEND_PHONE_URL, params, new BaseObserver<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        // string() consumes the body in one go and closes it, so it is called once
                        // and its result kept.
                        String json = responseBody.string();
                        activity.loadUpdateHttpSucess(GsonUtil.str2Entity(json, UpdatePwdBean.class));
                    } catch (IOException e) {
                        e.printStackTrace();
                        activity.loadUpdateFaile(e.getMessage());
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    // Adding the Disposable to mCompositeDisposable puts this request among the
                    // presenter's live subscriptions, which can be disposed together.
                    mCompositeDisposable.add(d);
                }
            });
        } else {
            // Offline, the activity sees only this toast; no result callback runs.
            activity.showToast("网络连接失败");
        }
    }
}
