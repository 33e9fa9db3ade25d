/*
 * Loads the people linked to the signed-in member for SafetyActivity. After a connectivity check
 * it posts the stored access token, and the stored id as memberId, to GET_PEOPLE_URL. The reply,
 * parsed as a FindPeopleBean, goes to loadHttpSucess. Read failures go to loadDataFaile; request
 * errors are left to BaseObserver, since onError is not overridden.
 */
package com.privimex.lscx.presenter;

import com.privimex.lscx.activity.SafetyActivity;
import com.privimex.lscx.api.NativeRequestImp;
import com.privimex.lscx.base.BaseApp;
import com.privimex.lscx.base.BaseObserver;
import com.privimex.lscx.base.BasePresenter;
import com.privimex.lscx.base.IPresenter;
import com.privimex.lscx.bean.FindPeopleBean;
import com.privimex.lscx.utils.Constants;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.NetWorkUtil;
import com.privimex.lscx.utils.SpUtil;

import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PeoplePresenter extends BasePresenter implements IPresenter {

    private SafetyActivity activity;
    private NativeRequestImp requestImp;

    public PeoplePresenter(SafetyActivity activity) {
        this.activity = activity;
        requestImp = new NativeRequestImp();
    }

    @Override
    public void startLoadData() {
        if (NetWorkUtil.isConnected(BaseApp.getContext())) {
            String accessToken = (String) SpUtil.getParam("accessToken", "");
            // The user id the sign-in screen stores under "id".
            String Id = (String) SpUtil.getParam("id", "");
            Map<String, Object> map = new HashMap<>();
            map.put("accessToken", accessToken);
            map.put("memberId", Id);
            requestImp.postData(Constants.GET_PEOPLE_URL, map, new BaseObserver<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        // The body is consumed once by string(), and the parsed result is passed
                        // on as a plain Object with no cast here.
                        String json = responseBody.string();
                        Object findPeopleBean = GsonUtil.str2Entity(json, FindPeopleBean.class);
                        activity.loadHttpSucess(findPeopleBean);
                    } catch (IOException e) {
                        e.printStackTrace();
                        activity.loadDataFaile(e.getMessage());
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // Same registration as the other presenters: base handling first, then the
                    // Disposable is added to the inherited composite for later cancellation.
                    super.onSubscribe(d);
                    mCompositeDisposable.add(d);
                }
            });
        } else {
            // Offline, the toast is paired with hideLoading so an indicator the activity may have
            // shown does not stay up; this presenter never calls showLoading itself.
            activity.showToast("网络连接失败");
            activity.hideLoading();
        }
    }
}
