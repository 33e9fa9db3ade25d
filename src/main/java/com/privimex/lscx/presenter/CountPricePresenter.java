/*
 * Asks the server for a trip price and passes the parsed result to the query screen. startLoadData
 * checks connectivity and reads the stored token and member id. It then takes the route, type,
 * passenger count and optional coupon from the activity and posts them to the price endpoint. A
 * parsed CountPriceBean goes to loadPriceHttpSucess; a failure to read the body goes to
 * loadDataFaile instead.
 */
package com.privimex.lscx.presenter;

import android.text.TextUtils;

import com.privimex.lscx.activity.QueryInfoActivity;
import com.privimex.lscx.api.NativeRequestImp;
import com.privimex.lscx.base.BaseApp;
import com.privimex.lscx.base.BaseObserver;
import com.privimex.lscx.base.BasePresenter;
import com.privimex.lscx.base.IPresenter;
import com.privimex.lscx.bean.CountPriceBean;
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

 @Describe : 计算价格

 ***************************************************************/
public class CountPricePresenter extends BasePresenter implements IPresenter{

    private NativeRequestImp requestImp;

    /**
     * Supplies the request inputs and receives either the price or the error message.
     */
    private QueryInfoActivity activity;

    public CountPricePresenter(QueryInfoActivity activity) {
        this.activity = activity;
        requestImp = new NativeRequestImp();
    }

    @Override
    public void startLoadData() {
        if(NetWorkUtil.isConnected(BaseApp.getContext())){
            String accessToken = (String) SpUtil.getParam("accessToken", "");
            String memberId = (String) SpUtil.getParam("id", "");
            String couponId = activity.getCouponId();
            Map<String, Object> params = new HashMap<>();
            String byNumber = activity.getByNumber();
            String routeId = activity.getRouteId();
            String type = activity.getType();

            params.put("accessToken", accessToken);
            params.put("memberId", memberId);
            params.put("routeId", routeId);
            // type and byNumber are converted to integers, so the activity must return decimal
            // integer strings. For example, "2" is sent as 2, while "" or null throws
            // NumberFormatException before anything is posted.
            params.put("type", Integer.valueOf(type));
            params.put("byNumber", Integer.valueOf(byNumber));

            // When there is no coupon, the couponId key is left out entirely rather than sent as
            // an empty value.
            if(!TextUtils.isEmpty(couponId)){
                params.put("couponId", couponId);
            }

            requestImp.postData(Constants.COUNT_PRICE_URL, params, new BaseObserver<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        // string() consumes the whole body, so it is read once here and then
                        // parsed.
                        String json = responseBody.string();
                        CountPriceBean countPriceBean = GsonUtil.str2Entity(json, CountPriceBean.class);
                        activity.loadPriceHttpSucess(countPriceBean);
                    } catch (IOException e) {
                        e.printStackTrace();
                        activity.loadDataFaile(e.getMessage());
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    // Registers the subscription with the composite inherited from BasePresenter.
                    mCompositeDisposable.add(d);
                }
            });

        }else{
            // When offline, the toast is the only feedback and no price callback runs.
            activity.showToast("网络连接失败");
        }
    }
}
