/*
 * Shows one booked ride taken from the launching intent and lets the rider pay for it or cancel
 * it. initView reads the ride on a worker thread, then fills the views, computes the driver's
 * route distance and creates the three presenters on the UI thread. The pay and cancel buttons
 * both fetch an access token through the safety presenter first, and the shared pay flag decides
 * whether loadDataHttpSucess then starts the SecondPayPresenter request or the cancel request.
 * loadHttpSucess starts an Alipay payment from a returned trade number, running it on a worker
 * thread and reporting back through mHandler. loadWeChatHttpSucess hands a signed request to the
 * WeChat API.
 */
package com.privimex.lscx.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.privimex.lscx.MainActivity;
import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseApp;
import com.privimex.lscx.base.BaseSafeActivity;
import com.privimex.lscx.bean.CancleOrderBean;
import com.privimex.lscx.bean.CommitOrderBean;
import com.privimex.lscx.bean.RoutBean;
import com.privimex.lscx.bean.SafetyBean;
import com.privimex.lscx.bean.SignBean;
import com.privimex.lscx.presenter.CancleRoutePresenter;
import com.privimex.lscx.presenter.SafetyPresenter;
import com.privimex.lscx.presenter.SecondPayPresenter;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.PayResult;
import com.privimex.lscx.utils.RegexUtil;
import com.privimex.lscx.utils.SpUtil;
import com.privimex.lscx.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class RouteInfoActivity extends BaseSafeActivity {


    @BindView(R.id.reserve_origin)
    TextView mReserveOrigin;
    @BindView(R.id.rserve_destination)
    TextView mRserveDestination;
    @BindView(R.id.register_car_type)
    TextView mRegisterCarType;
    @BindView(R.id.register_price_zhe)
    TextView mRegisterPriceZhe;
    @BindView(R.id.car_iv)
    ImageView mCarIv;
    @BindView(R.id.register_price)
    TextView mRegisterPrice;
    @BindView(R.id.ll_car)
    LinearLayout mLlCar;
    @BindView(R.id.ll_chezhu)
    LinearLayout mLlChezhu;
    @BindView(R.id.origin_ll_sreserve)
    LinearLayout mOriginLlSreserve;
    @BindView(R.id.rroute_info_iv)
    ImageView mRrouteInfoIv;
    @BindView(R.id.route_info_shifa)
    TextView mRouteInfoShifa;
    @BindView(R.id.route_info_mudi)
    TextView mRouteInfoMudi;
    @BindView(R.id.route_info_data)
    TextView mRouteInfoData;
    @BindView(R.id.route_info_time)
    TextView mRouteInfoTime;
    @BindView(R.id.route_info_quan)
    TextView mRouteInfoQuan;
    @BindView(R.id.route_info_name)
    TextView mRouteInfoName;
    @BindView(R.id.route_info_distance)
    TextView mRouteInfoDistance;
    @BindView(R.id.route_info_person)
    TextView mRouteInfoPerson;
    @BindView(R.id.route_info_discounts)
    TextView mRouteInfoDiscounts;
    @BindView(R.id.route_info_price)
    TextView mRouteInfoPrice;
    @BindView(R.id.route_info_more)
    TextView mRouteInfoMore;
    @BindView(R.id.route_info_tu)
    LinearLayout mRouteInfoTu;
    @BindView(R.id.route_info_ll)
    LinearLayout mRouteInfoLl;
    @BindView(R.id.route_shifa)
    TextView mRouteShifa;
    @BindView(R.id.route_mudi)
    TextView mRouteMudi;
    @BindView(R.id.route_person)
    TextView mRoutePerson;
    @BindView(R.id.route_price)
    TextView mRoutePrice;
    @BindView(R.id.route_info_tou)
    ImageView mRouteInfoTou;
    @BindView(R.id.route_info_dname)
    TextView mRouteInfoDname;
    @BindView(R.id.route_info_shang)
    TextView mRouteInfoShang;
    @BindView(R.id.route_info_xia)
    TextView mRouteInfoXia;
    @BindView(R.id.route_ll_info)
    LinearLayout mRouteLlInfo;
    @BindView(R.id.ruote_info_zhan)
    ImageView mRuoteInfoZhan;
    @BindView(R.id.ruote_info_shou)
    ImageView mRuoteInfoShou;
    @BindView(R.id.ruote_price_info)
    LinearLayout mRuotePriceInfo;
    @BindView(R.id.route_info_pay)
    TextView mRouteInfoPay;
    @BindView(R.id.route_bottom)
    LinearLayout mRouteBottom;

    /**
     * Driver route distance in kilometres, rounded to two decimals in initView.
     */
    private float round;
    private RoutBean.DatasBean bean;
    private RoutBean.DatasBean.CarInfoBean carInfo;
    private RoutBean.DatasBean.DriverInfoBean driverInfo;
    private RoutBean.DatasBean.RouteBean route;
    private SafetyPresenter safetyPresenter;
    private CancleRoutePresenter cancleRoutePresenter;
    /**
     * Set to true by the pay button and to false by the cancel confirmation before the token
     * request. loadDataHttpSucess reads it to choose the follow-up request.
     */
    private boolean pay = false;
    private SecondPayPresenter secondPayPresenter;
    /**
     * The order number from the intent's bean, exposed through getRouteId.
     */
    private String routeId;

    public String getRouteId() {
        return routeId;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ruote_info;
    }

    /**
     * The what value that tags Alipay result messages; handleMessage ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功，返回主页面
                        SharedPreferences sharedPreferences = BaseApp.getApp().getSharedPreferences("share_date", Context.MODE_PRIVATE); //实例化SharedPreferences对象
                        SharedPreferences.Editor editor = sharedPreferences.edit(); //实例化SharedPreferences.Editor对象
                        // On success, every entry in the "share_date" preferences is cleared
                        // before going home, and commit writes the change synchronously.
                        editor.clear();
                        editor.commit();

                        Intent intent = new Intent(RouteInfoActivity.this, MainActivity.class);
                        // NEW_TASK together with CLEAR_TASK discards the current back stack, so
                        // MainActivity is left alone and back does not return to this order.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        showToast("成功");
                        finish();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        showAlert(RouteInfoActivity.this, "Payment failed:" + payResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        super.initView();
        // The bean is read off the UI thread. Every view update runs inside runOnUiThread because
        // views may only be touched from the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Intent intent = getIntent();
                // The intent must carry a RoutBean.DatasBean under "bean". Its car, driver and
                // route parts are read here and used by the UI step below.
                bean = (RoutBean.DatasBean) intent.getSerializableExtra("bean");
                carInfo = bean.getCarInfo();
                driverInfo = bean.getDriverInfo();
                route = bean.getRoute();
                routeId = bean.getOrderNo();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Status 1 shows the button as cancel, status 0 shows it as pay, and any
                        // other status hides the bottom bar. onClick later tells the two cases
                        // apart by this button text.
                        if (bean.getStatus()==1){
                            mRouteBottom.setVisibility(View.VISIBLE);
                            mRouteInfoPay.setText("取消订单");
                        }else if (bean.getStatus()==0){
                            mRouteBottom.setVisibility(View.VISIBLE);
                            mRouteInfoPay.setText("去付款");
                        }else{
                            mRouteBottom.setVisibility(View.GONE);
                        }


                        mRouteInfoShifa.setText(bean.getStartCity());
                        mRouteInfoMudi.setText(bean.getEndCity());
                        mRouteShifa.setText(bean.getStartCity());
                        mRouteMudi.setText(bean.getEndCity());
                        mReserveOrigin.setText(bean.getStartPoint());
                        mRserveDestination.setText(bean.getEndPoint());
                        mRouteInfoName.setText(driverInfo.getFirstname() + "师傅");
                        mRegisterCarType.setText(carInfo.getBrand() + carInfo.getModle());
                        mRegisterPriceZhe.setText(bean.getPayAmount() + "元/人");
                        mRouteInfoPerson.setText(bean.getByNumber() + "人");
                        // Shows unit price and passenger count as text, not as a product: an
                        // amount of 30 with 2 riders gives "30*2".
                        mRouteInfoPrice.setText(bean.getPayAmount() + "*" + bean.getByNumber());
                        mRoutePrice.setText(bean.getPayAmount() + "元");
                        mRoutePerson.setText(bean.getByNumber() + "人");
                        // The driver's phone is masked by RegexUtil.phoneNoHide before it is shown
                        // next to the name.
                        String hiddenPhone = RegexUtil.phoneNoHide(driverInfo.getPhone());
                        mRouteInfoDname.setText(driverInfo.getFirstname() + "师傅(" + hiddenPhone + ")");
                        mRouteInfoShang.setText(bean.getStartPoint());
                        mRouteInfoXia.setText(bean.getEndPoint());
                        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy/MM/dd");
                        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
                        // startTime is parsed as epoch milliseconds, and both formats use the
                        // device's default time zone.
                        Date date = new Date(Long.valueOf(route.getStartTime()));
                        String day = dayFormat.format(date);
                        String time = timeFormat.format(date);
                        mRouteInfoData.setText(day);
                        mRouteInfoTime.setText(time + "出发");
                        mRouteInfoMudi.setText(bean.getEndCity());
                        String headPortrait = driverInfo.getHeadPortrait();
                        // The avatar loads, cropped to a circle, only when a URL is present;
                        // otherwise the layout's image stays.
                        if (!TextUtils.isEmpty(headPortrait)) {
                            Glide.with(RouteInfoActivity.this)
                                    .load(headPortrait)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into(mRrouteInfoIv);
                        }
                        LatLng driverStart = new LatLng(route.getDriverStartX(), route.getDriverStartY());
                        LatLng driverEnd = new LatLng(route.getDriverEndX(), route.getDriverEndY());
                        // calculateLineDistance gives metres between the driver's start and end
                        // points, and dividing by 1000 gives kilometres. For example, 12345.6 m
                        // becomes 12.3456, which round turns into 12.35.
                        float distance = AMapUtils.calculateLineDistance(driverEnd, driverStart) / 1000;
                        round = round(distance, 2);
                        mRouteInfoDistance.setText(round + "公里");

                        // The presenters are created only here, after the views are filled.
                        // onClick and loadDataHttpSucess use them.
                        safetyPresenter = new SafetyPresenter(RouteInfoActivity.this);
                        cancleRoutePresenter = new CancleRoutePresenter(RouteInfoActivity.this);
                        secondPayPresenter = new SecondPayPresenter(RouteInfoActivity.this);
                    }
                });
            }
        }).start();

    }

    /**
     * Rounds half up to scale decimals by dividing by one at that scale. For example,
     * round(2.345f, 2) gives 2.35. A negative scale throws.
     */
    public static float round(float v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Float.toString gives the short decimal form, so 2.345f becomes "2.345" rather than its
        // longer binary approximation.
        BigDecimal b1 = new BigDecimal(Float.toString(v));
        BigDecimal b2 = new BigDecimal("1");
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }


    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public void loadDataHttpSucess(String json) {
        // Only a return_code of "1" stores the access token through SpUtil and goes on to the
        // request chosen by pay. Any other code shows a toast instead.
        SafetyBean bean = GsonUtil.str2Entity(json, SafetyBean.class);
        if (bean.getReturn_code().equals("1")) {
            SpUtil.setParam("accessToken", bean.getDatas().getAccessToken());
            if (pay)
                secondPayPresenter.startLoadData();
            else
                cancleRoutePresenter.startLoadData();
        } else {
            showToast("请求失败");
        }
    }

    public void loadCancleHttpSucess(Object data) {
        // The server message is shown in every case, but the screen closes only when return_code
        // is "1".
        CancleOrderBean bean = (CancleOrderBean) data;
        showToast(bean.getReturn_msg());
        if (bean.getReturn_code().equals("1")) {
            finish();
        }
    }

    public void loadHttpSucess(Object data) {
        CommitOrderBean bean = (CommitOrderBean) data;
        if (bean.getReturn_code().equals("1")) {
            // The trade number is passed unchanged as Alipay's order string.
            String orderInfo = bean.getDatas().getTradeNo();
            final String payInfo = orderInfo;
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(RouteInfoActivity.this);
                    // payV2 with true shows Alipay's loading UI and returns the result map when
                    // payment ends. The map is then sent to mHandler as an SDK_PAY_FLAG message.
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 在子线程中调用支付
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            showToast(bean.getReturn_msg());
        }
    }

    public void loadWeChatHttpSucess(Object data) {
        CommitOrderBean bean = (CommitOrderBean) data;
        if (bean.getReturn_code().equals("1")) {
            //微信支付
            String tradeNo = bean.getDatas().getTradeNo();
            // Here the tradeNo field holds a JSON object. It is parsed into SignBean, whose fields
            // fill the WeChat PayReq one to one.
            SignBean signBean = GsonUtil.str2Entity(tradeNo, SignBean.class);
            PayReq request = new PayReq();
            request.appId = signBean.getAppid();
            request.partnerId = signBean.getPartnerid();
            request.prepayId = signBean.getPrepayid();
            request.packageValue = signBean.getPackageX();
            request.nonceStr = signBean.getNoncestr();
            request.timeStamp = signBean.getTimestamp();
            request.sign = signBean.getSign();
            // The request goes through the app-wide API from BaseApp; no result comes back into
            // this class.
            BaseApp.getMsgApi().sendReq(request);
        } else {
            showToast(bean.getReturn_msg());
            // Unlike the Alipay path, a failed WeChat order closes this screen.
            finish();
        }
    }

    private static void showAlert(Context ctx, String msg) {
        showAlert(ctx, msg, null);
    }

    /**
     * The Confirm button has no listener, so it only dismisses the dialog. onDismiss, which the
     * one-message overload passes as null, runs after the dismiss.
     */
    private static void showAlert(Context ctx, String msg, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(msg)
                .setPositiveButton("Confirm", null)
                .setOnDismissListener(onDismiss)
                .show();
    }


    @Override
    public void loadDataFaile(String json) {
        showToast(json);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }


    @OnClick({R.id.route_info_quan, R.id.ruote_price_info, R.id.route_info_pay})
    public void onClick(View view) {
        // route_info_quan is bound to this method but does nothing.
        switch (view.getId()) {
            case R.id.route_info_quan:
                break;
            case R.id.ruote_price_info:
                // Toggles the fare detail panel. The expand and collapse icons swap so that
                // exactly one of them shows.
                if (mRuoteInfoZhan.getVisibility() == View.VISIBLE) {
                    mRouteLlInfo.setVisibility(View.VISIBLE);
                    mRuoteInfoZhan.setVisibility(View.GONE);
                    mRuoteInfoShou.setVisibility(View.VISIBLE);
                } else {
                    mRouteLlInfo.setVisibility(View.GONE);
                    mRuoteInfoZhan.setVisibility(View.VISIBLE);
                    mRuoteInfoShou.setVisibility(View.GONE);
                }
                break;
            case R.id.route_info_pay:
                // The button label set in initView tells cancel apart from pay.
                if (mRouteInfoPay.getText().toString().equals("取消订单")){
                    initDialog();
                }else {
                    // pay must be set before the token request, because loadDataHttpSucess reads
                    // it once the token returns.
                    pay = true;
                    safetyPresenter.startLoadData();
                }
                break;

        }
    }

    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(RouteInfoActivity.this)
                .setTitle("是否取消订单")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancelling runs only after this confirmation. It resets pay so that the
                        // token response starts the cancel request.
                        pay = false;
                        safetyPresenter.startLoadData();

                    }
                }).setNegativeButton("否", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }


}
