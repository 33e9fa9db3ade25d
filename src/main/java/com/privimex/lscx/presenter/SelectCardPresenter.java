/*
 * Fetches the cards available for an order in SelectCardActivity. It posts the token, member id
 * and the activity's order number to DI_CARD_URL, parses the reply as a CardBean and passes it to
 * loadHttpSucess. Offline, only a toast is shown; read failures go to loadDataFaile, and request
 * errors are left to BaseObserver.
 */
package com.privimex.lscx.presenter;

import com.privimex.lscx.activity.SelectCardActivity;
import com.privimex.lscx.api.NativeRequestImp;
import com.privimex.lscx.base.BaseApp;
import com.privimex.lscx.base.BaseObserver;
import com.privimex.lscx.base.BasePresenter;
import com.privimex.lscx.base.IPresenter;
import com.privimex.lscx.bean.CardBean;
import com.privimex.lscx.utils.Constants;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.NetWorkUtil;
import com.privimex.lscx.utils.SpUtil;

import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SelectCardPresenter extends BasePresenter implements IPresenter {

    private SelectCardActivity activity;
    private NativeRequestImp requestImp;

    public SelectCardPresenter(SelectCardActivity activity) {
        this.activity = activity;
        requestImp = new NativeRequestImp();
    }

    @Override
    public void startLoadData() {
        if (NetWorkUtil.isConnected(BaseApp.getContext())) {
            String accessToken = (String) SpUtil.getParam("accessToken", "");
            String Id = (String) SpUtil.getParam("id", "");
            // Read from the activity at call time, so the activity must already hold the order
            // before startLoadData runs.
            String orderNo = activity.getOrderNo();
            Map<String, Object> map = new HashMap<>();
            map.put("accessToken", accessToken);
            map.put("memberId", Id);
            // The activity's order number is sent under the routeId key, and coupons is always
            // sent as an empty string.
            map.put("routeId", orderNo);
            map.put("coupons", "");
            requestImp.postData(Constants.DI_CARD_URL, map, new BaseObserver<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        // string() consumes the body once; the parsed CardBean reaches the
                        // activity as a plain Object.
                        String json = responseBody.string();
                        Object cardBean = GsonUtil.str2Entity(json, CardBean.class);
                        activity.loadHttpSucess(cardBean);
                    } catch (IOException e) {
                        e.printStackTrace();
                        activity.loadDataFaile(e.getMessage());
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // Base handling first, then the Disposable is added to the inherited composite
                    // for later cancellation.
                    super.onSubscribe(d);
                    mCompositeDisposable.add(d);
                }
            });
        } else {
            activity.showToast("网络连接失败");
        }
    }
}
