/*
 * Submits the second payment step for an order shown in RouteInfoActivity. It posts the token,
 * member id and the activity's route id to TWO_COMMIT_URL and parses the reply as a
 * CommitOrderBean. Which success callback gets it depends on whether an order number is saved in
 * SpUtil under that route id.
 */
package com.privimex.lscx.presenter;

import android.text.TextUtils;

import com.privimex.lscx.activity.RouteInfoActivity;
import com.privimex.lscx.api.NativeRequestImp;
import com.privimex.lscx.base.BaseApp;
import com.privimex.lscx.base.BaseObserver;
import com.privimex.lscx.base.BasePresenter;
import com.privimex.lscx.base.IPresenter;
import com.privimex.lscx.bean.CommitOrderBean;
import com.privimex.lscx.utils.Constants;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.NetWorkUtil;
import com.privimex.lscx.utils.SpUtil;

import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SecondPayPresenter extends BasePresenter implements IPresenter {

    private RouteInfoActivity activity;
    private NativeRequestImp requestImp;

    public SecondPayPresenter(RouteInfoActivity activity) {
        this.activity = activity;
        requestImp = new NativeRequestImp();
    }

    @Override
    public void startLoadData() {
        if (NetWorkUtil.isConnected(BaseApp.getContext())) {
            String accessToken = (String) SpUtil.getParam("accessToken", "");
            String Id = (String) SpUtil.getParam("id", "");
            String routeId = activity.getRouteId();
            // The route id itself is the preference key. The value found only decides the callback
            // in onNext, and the anonymous observer may capture it because the local is
            // effectively final.
            String orderNo = (String) SpUtil.getParam(routeId, "");
            Map<String, Object> map = new HashMap<>();
            map.put("accessToken", accessToken);
            map.put("memberId", Id);
            // The route id is what goes out under the orderNo field.
            map.put("orderNo", routeId);
            requestImp.postData(Constants.TWO_COMMIT_URL, map, new BaseObserver<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        String json = responseBody.string();
                        Object orderBean = GsonUtil.str2Entity(json, CommitOrderBean.class);
                        // TextUtils.isEmpty is true for null and for "". So when nothing is stored
                        // for the route (default "") the reply goes to loadWeChatHttpSucess; with
                        // any stored value, such as an earlier order number, it goes to
                        // loadHttpSucess.
                        if (TextUtils.isEmpty(orderNo)) {
                            activity.loadWeChatHttpSucess(orderBean);
                        } else {
                            activity.loadHttpSucess(orderBean);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        activity.loadDataFaile(e.getMessage());
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // Base handling first, then the Disposable joins the inherited composite so
                    // the request can be cancelled.
                    super.onSubscribe(d);
                    mCompositeDisposable.add(d);
                }
            });
        } else {
            activity.showToast("网络连接失败");
        }
    }
}
