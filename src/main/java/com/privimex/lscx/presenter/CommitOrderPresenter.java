/*
 * Submits an order built from the payment screen's state and passes the server's reply back to
 * that screen. startLoadData checks connectivity first. It then reads the stored access token and
 * member id, plus the route, endpoint, passenger and payment values from the activity, and puts
 * them all into one flat parameter map. That map is posted to the commit-order endpoint, and the
 * reply body is parsed into either a WeChat pay bean or a commit bean depending on the trade
 * channel. Each subscription is added to the composite inherited from BasePresenter.
 */
package com.privimex.lscx.presenter;

import android.text.TextUtils;

import com.amap.api.services.help.Tip;
import com.privimex.lscx.activity.PaymentActivity;
import com.privimex.lscx.api.NativeRequestImp;
import com.privimex.lscx.base.BaseApp;
import com.privimex.lscx.base.BaseObserver;
import com.privimex.lscx.base.BasePresenter;
import com.privimex.lscx.base.IPresenter;
import com.privimex.lscx.bean.CommitOrderBean;
import com.privimex.lscx.bean.QueryBean;
import com.privimex.lscx.bean.WeChatPayBean;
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

 @Describe : 提交订单Presenter

 ***************************************************************/
public class CommitOrderPresenter extends BasePresenter implements IPresenter{

    /**
     * Performs the POST; it is created once per presenter in the constructor.
     */
    private NativeRequestImp requestImp;

    /**
     * The screen that supplies every request field and receives the success, failure and toast
     * calls.
     */
    private PaymentActivity activity;

    public CommitOrderPresenter(PaymentActivity activity) {
        this.activity = activity;
        requestImp = new NativeRequestImp();
    }

    @Override
    public void startLoadData() {
        // When offline, nothing is sent and only a toast is shown, so none of the activity's load
        // callbacks run.
        if(NetWorkUtil.isConnected(BaseApp.getContext())){
            String accessToken = (String) SpUtil.getParam("accessToken", "");
            String memberId = (String) SpUtil.getParam("id", "");
            // bean, startTip and endTip are dereferenced below without null checks, so the
            // activity must already hold a route bean and both selected tips when this is called.
            QueryBean.DatasBean bean = activity.getBean();
            Tip endTip = activity.getEndTip();
            Tip startTip = activity.getStartTip();
            String type = activity.getType();
            String byNumber = activity.getByNumber();
            String isHelp = activity.getIsHelp();
            String phone = activity.getPhone();
            String startCityCode = activity.getStartCityCode();
            String endCityCode = activity.getEndCityCode();
            String tradeChannel = activity.getTradeChannel();
            String resultMoney = activity.getResultMoney();
            String couponId = activity.getCouponId();

            Map<String, Object> params = new HashMap<>();

            params.put("accessToken",accessToken);
            params.put("routeId",bean.getRouteId());
            params.put("memberId",memberId);
            params.put("type",type);
            params.put("byNumber",byNumber);
            params.put("startCity",bean.getStartCityName());
            params.put("startPoint",startTip.getName());
            // The X keys carry latitude and the Y keys carry longitude, for both the start and end
            // points.
            params.put("startPointX",startTip.getPoint().getLatitude());
            params.put("startPointY",startTip.getPoint().getLongitude());
            params.put("startCode",startCityCode);
            // The country code comes from the tip's adcode, while startCode is the separate city
            // code the activity supplies.
            params.put("startCountrycode",startTip.getAdcode());
            params.put("endCity",bean.getEndCityName());
            params.put("endPoint",endTip.getName());
            params.put("endPointX",endTip.getPoint().getLatitude());
            params.put("endPointY",endTip.getPoint().getLongitude());
            params.put("endCode",endCityCode);
            params.put("endCountrycode",endTip.getAdcode());
            params.put("isHelp",isHelp);
            // isHelp must be non-null here. Only the exact value "1" sends the activity's phone;
            // any other value sends an empty helpPhone, so the key is always present.
            if(isHelp.equals("1")){
                params.put("helpPhone",phone);
            }else{
                params.put("helpPhone","");
            }
            // TextUtils.isEmpty treats null and "" alike, so couponId is always sent, empty when
            // no coupon is chosen; the count-price request instead leaves the key out.
            if(TextUtils.isEmpty(couponId)){
                params.put("couponId","");
            }else{
                params.put("couponId",couponId);
            }
            // The amount is sent as a number, so "25.5" becomes 25.5; a null or non-numeric string
            // throws here, before any request is made.
            params.put("amount",Double.valueOf(resultMoney));
            params.put("tradeChannel",tradeChannel);

            requestImp.postData(Constants.COMMIT_ORDER_URL, params, new BaseObserver<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        // string() reads the whole body in one call. Only an IOException from this
                        // read reaches the catch, which passes its message to loadDataFaile.
                        String json = responseBody.string();
                        // Trade channel "1" returns WeChat pay parameters
                        if(tradeChannel.equals("1")){
                            WeChatPayBean weChatPayBean = GsonUtil.str2Entity(json, WeChatPayBean.class);
                            activity.loadWeChatHttpSucess(weChatPayBean);
                        }else{
                            CommitOrderBean commitOrderBean = GsonUtil.str2Entity(json, CommitOrderBean.class);
                            activity.loadHttpSucess(commitOrderBean);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        activity.loadDataFaile(e.getMessage());
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    // Keeps the subscription in the presenter's composite together with the
                    // presenter's other subscriptions.
                    mCompositeDisposable.add(d);
                }
            });

        }else{
            activity.showToast("网络连接失败");
        }
    }
}
