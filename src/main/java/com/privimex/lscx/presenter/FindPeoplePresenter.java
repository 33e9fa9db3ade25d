/*
 * Loads the member's contact list for the contacts screen while a loading indicator is shown.
 * startLoadData posts only the stored token and member id to the contacts endpoint and passes the
 * parsed FindPeopleBean to loadHttpSucess. Unlike most sibling presenters, it overrides onError,
 * so a failed request also reaches loadDataFaile in addition to the body-read failure path.
 */
package com.privimex.lscx.presenter;

import com.privimex.lscx.activity.LianXiActivity;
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

/*************************************************************

 @Describe : 查找联系人Presenter

 ***************************************************************/
public class FindPeoplePresenter extends BasePresenter implements IPresenter{

    private NativeRequestImp requestImp;

    /**
     * Receives the list, error messages, toasts and the calls that show and hide loading.
     */
    private LianXiActivity activity;

    public FindPeoplePresenter(LianXiActivity activity) {
        this.activity = activity;
        requestImp = new NativeRequestImp();
    }

    @Override
    public void startLoadData() {
        // Loading is shown before the connection check, so every branch below must call
        // hideLoading: no network, parsed result, read failure and failed request.
        activity.showLoading();
        if(NetWorkUtil.isConnected(BaseApp.getContext())){
            String accessToken = (String) SpUtil.getParam("accessToken", "");
            String memberId = (String) SpUtil.getParam("id", "");
            Map<String, Object> params = new HashMap<>();
            params.put("accessToken", accessToken);
            params.put("memberId", memberId);

            requestImp.postData(Constants.GET_PEOPLE_URL, params, new BaseObserver<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        String json = responseBody.string();
                        FindPeopleBean findPeopleBean = GsonUtil.str2Entity(json, FindPeopleBean.class);
                        // hideLoading runs only after loadHttpSucess returns, so the list is
                        // handed over while the indicator is still visible.
                        activity.loadHttpSucess(findPeopleBean);
                        activity.hideLoading();
                    } catch (IOException e) {
                        e.printStackTrace();
                        activity.loadDataFaile(e.getMessage());
                        activity.hideLoading();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The base handler runs first, then the message goes to the activity.
                    // getMessage() may be null for a Throwable created without a message.
                    super.onError(e);
                    activity.loadDataFaile(e.getMessage());
                    activity.hideLoading();
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    // Adds the subscription to the inherited composite so it is held with the
                    // presenter's others.
                    mCompositeDisposable.add(d);
                }
            });

        }else{
            // No request is made in this branch, so the toast and hideLoading are the only
            // results.
            activity.showToast("网络连接失败");
            activity.hideLoading();
        }

    }
}
