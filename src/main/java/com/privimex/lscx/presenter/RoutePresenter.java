/*
 * Loads the signed-in member's trips for RouteActivity, filtered by the activity's type.
 * startLoadData shows loading, then posts the token, member id, status and fixed paging to
 * ROUTE_URL. The reply becomes a RoutBean passed to loadRouteHttpSucess. Each exit hides loading:
 * success, read failure, request error and offline.
 */
package com.privimex.lscx.presenter;

import com.privimex.lscx.activity.RouteActivity;
import com.privimex.lscx.api.NativeRequestImp;
import com.privimex.lscx.base.BaseApp;
import com.privimex.lscx.base.BaseObserver;
import com.privimex.lscx.base.BasePresenter;
import com.privimex.lscx.base.IPresenter;
import com.privimex.lscx.bean.RoutBean;
import com.privimex.lscx.utils.Constants;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.NetWorkUtil;
import com.privimex.lscx.utils.SpUtil;

import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RoutePresenter extends BasePresenter implements IPresenter {

    private RouteActivity routeActivity;
    private NativeRequestImp requestImp;
    /**
     * Overwritten from routeActivity.getType() on every call, so it always holds the filter of the
     * latest request.
     */
    private String status;
    /**
     * Paging is fixed at page "1" of 20 items; nothing in this class changes these two fields.
     */
    private String number = "1";
    private String pageSize = "20";

    public RoutePresenter(RouteActivity routeActivity) {
        this.routeActivity = routeActivity;
        requestImp = new NativeRequestImp();
    }

    @Override
    public void startLoadData() {
        routeActivity.showLoading();
        if (NetWorkUtil.isConnected(BaseApp.getContext())) {
            String accessToken = (String) SpUtil.getParam("accessToken", "");
            String Id = (String) SpUtil.getParam("id", "");
            status = routeActivity.getType();
            Map<String, Object> map = new HashMap<>();
            map.put("accessToken", accessToken);
            map.put("memberId", Id);
            map.put("status", status);
            map.put("pageNum", number);
            map.put("pageSize", pageSize);
            // The time range, evaluation and invoice filters are sent as empty strings rather than
            // left out of the map.
            map.put("startTime", "");
            map.put("endTime", "");
            map.put("isEvalute", "");
            map.put("isInvoice", "");
            requestImp.postData(Constants.ROUTE_URL, map, new BaseObserver<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        String json = responseBody.string();
                        RoutBean routBean = GsonUtil.str2Entity(json, RoutBean.class);
                        routeActivity.loadRouteHttpSucess(routBean);
                        routeActivity.hideLoading();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // On failure loading is hidden before the error callback; on success it is
                        // hidden only after the data has been delivered.
                        routeActivity.hideLoading();
                        routeActivity.loadDataFaile(e.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Request errors are handled here, so the indicator shown at the start is
                    // closed even when no response arrives.
                    super.onError(e);
                    routeActivity.hideLoading();
                    routeActivity.loadDataFaile(e.getMessage());
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    mCompositeDisposable.add(d);
                }
            });
        } else {
            routeActivity.showToast("网络连接失败");
            routeActivity.hideLoading();
        }
    }
}
