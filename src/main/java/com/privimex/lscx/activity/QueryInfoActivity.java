/*
 * Shows the details and price of one trip chosen in the list, and leads on to coupon selection and
 * payment. initMessage reads the intent on a worker thread and computes the straight-line distance
 * between the two Tips. It then fills the views on the UI thread, saves routeId and requests an
 * access token. loadDataHttpSucess stores the token and starts CountPricePresenter, whose result
 * loadPriceHttpSucess turns into resultMoney and the price views. Picking a coupon in
 * SelectCardActivity sets couponId and runs the token-then-price chain again. The pay button
 * forwards the trip, search data, price and coupon to PaymentActivity.
 */
package com.privimex.lscx.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.help.Tip;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseSafeActivity;
import com.privimex.lscx.bean.CardBean;
import com.privimex.lscx.bean.CountPriceBean;
import com.privimex.lscx.bean.QueryBean;
import com.privimex.lscx.bean.SafetyBean;
import com.privimex.lscx.presenter.CountPricePresenter;
import com.privimex.lscx.presenter.SafetyPresenter;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.RegexUtil;
import com.privimex.lscx.utils.SpUtil;
import com.privimex.lscx.utils.ToastUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class QueryInfoActivity extends BaseSafeActivity {

    @BindView(R.id.car_iv)
    ImageView mCarIv;
    @BindView(R.id.register_car_type)
    TextView mRegisterCarType;
    @BindView(R.id.register_price_zhe)
    TextView mRegisterPriceZhe;
    @BindView(R.id.register_price)
    TextView mRegisterPrice;
    @BindView(R.id.reserve_tou)
    ImageView mReserveTou;
    @BindView(R.id.reserve_name)
    TextView mReserveName;
    @BindView(R.id.reserve_time)
    TextView mReserveTime;
    @BindView(R.id.reserve_shifa)
    TextView mReserveShifa;
    @BindView(R.id.reserve_mudi)
    TextView mReserveMudi;
    @BindView(R.id.reserve_data)
    TextView mReserveData;
    @BindView(R.id.reserve_ll)
    LinearLayout mReserveLl;
    @BindView(R.id.reserve_iv)
    ImageView mReserveIv;
    @BindView(R.id.reserve_driver_name)
    TextView mReserveDriverName;
    @BindView(R.id.reserve_person)
    TextView mReservePerson;
    @BindView(R.id.reserve_origin)
    TextView mReserveOrigin;
    @BindView(R.id.reserve_shang)
    TextView mReserveShang;
    @BindView(R.id.reserve_xia)
    TextView mReserveXia;
    @BindView(R.id.erserve_destination)
    TextView mErserveDestination;
    @BindView(R.id.origin_ll_sreserve)
    LinearLayout mOriginLlSreserve;
    @BindView(R.id.reserve_quan)
    TextView mReserveQuan;
    @BindView(R.id.ll_car)
    LinearLayout mLlCar;
    @BindView(R.id.route_price)
    TextView mRoutePrice;
    @BindView(R.id.route_person)
    TextView mRoutePerson;
    @BindView(R.id.route_pay)
    TextView mRoutePay;
    @BindView(R.id.ll_chezhu)
    LinearLayout mLlChezhu;
    @BindView(R.id.route_tu)
    LinearLayout mRouteTu;
    @BindView(R.id.route_more)
    TextView mRouteMore;
    @BindView(R.id.ruote_info_shou)
    ImageView mRuoteInfoShou;
    @BindView(R.id.ruote_info_zhan)
    ImageView mRuoteInfoZhan;
    @BindView(R.id.route_info_distance)
    TextView mRouteInfoDistance;
    @BindView(R.id.route_info_shifa)
    TextView mRouteInfoShifa;
    @BindView(R.id.route_info_mudi)
    TextView mRouteInfoMudi;
    @BindView(R.id.route_info_discounts)
    TextView mRouteInfoDiscounts;
    @BindView(R.id.route_info_price)
    TextView mRouteInfoPrice;
    @BindView(R.id.query_card)
    TextView mQueryCard;
    @BindView(R.id.route_ll_info)
    LinearLayout mRouteLlInfo;
    @BindView(R.id.ruote_price_info)
    LinearLayout mRuotePriceInfo;
    @BindView(R.id.select_card)
    LinearLayout mSelectCard;
    /**
     * The start-to-end distance in kilometres, rounded to two decimals.
     */
    private float round;
    private Tip startTip;
    private Tip endTip;
    private QueryBean.DatasBean bean;
    private String byNumber;
    private String type;
    private String isHelp;
    private String startCityCode;
    private String endCityCode;
    /**
     * Null until a coupon comes back from SelectCardActivity.
     */
    private String couponId;
    /**
     * Null until the first price response, which the pay button checks.
     */
    private String resultMoney;
    private String phone;
    private CountPricePresenter countPricePresenter;
    private SafetyPresenter safetyPresenter;
    private String routeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query_info;
    }

    @Override
    protected void initView() {
        super.initView();
        initMessage();
        safetyPresenter = new SafetyPresenter(this);
        countPricePresenter = new CountPricePresenter(this);
    }

    /**
     * 小数点后保留几位小数
     */
    public static float round(float num, int place) {
        // A negative scale is rejected, and zero rounds to a whole number.
        if (place < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }

        // Builds the BigDecimal from the float's printed digits, not its exact binary value.
        // Dividing by 1 at the requested scale with HALF_UP then rounds those digits. For example,
        // 12.345f with place 2 becomes "12.345" and then 12.35.
        BigDecimal bd = new BigDecimal(Float.toString(num));
        bd = bd.divide(new BigDecimal("1"), place, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }

    private void initMessage() {
        Intent intent = getIntent();
        // Reading extras and computing the distance happen on a worker thread. Every view update
        // is posted back with runOnUiThread, because views may only be changed on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                type = intent.getStringExtra("type");
                byNumber = intent.getStringExtra("people");
                phone = intent.getStringExtra("phone");
                isHelp = intent.getStringExtra("isHelp");
                startTip = intent.getParcelableExtra("startTip");
                endTip = intent.getParcelableExtra("endTip");
                endCityCode = intent.getStringExtra("endCityCode");
                startCityCode = intent.getStringExtra("startCityCode");
                bean = (QueryBean.DatasBean) intent.getSerializableExtra("bean");
                QueryBean.DatasBean.CarMessageBean carMessage = bean.getCarMessage();
                QueryBean.DatasBean.DriverMessageBean driverMessage = bean.getDriverMessage();
                LatLng startLatLng = new LatLng(startTip.getPoint().getLatitude(), startTip.getPoint().getLongitude());
                // calculateLineDistance returns metres, and dividing by 1000 gives kilometres. For
                // example, 12346 m becomes 12.346, which round turns into 12.35 and shows as
                // 12.35公里.
                float distance = AMapUtils.calculateLineDistance(new LatLng(endTip.getPoint().getLatitude(), endTip.getPoint().getLongitude()), startLatLng) / (float) 1000;
                round = round(distance, 2);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRouteInfoDistance.setText(round + "公里");
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
                        // startTime is a millisecond epoch value held as a string. It is formatted
                        // as a date and as a time of day, in the device's default time zone.
                        Date date = new Date(Long.valueOf(bean.getStartTime()));
                        String month = sdf.format(new Date(Long.valueOf(bean.getStartTime())));
                        String indexDate = hhmm.format(date);
                        mReserveData.setText(month);
                        mReserveTime.setText(indexDate + " 出发");
                        mReserveShifa.setText(bean.getStartCityName());
                        mRouteInfoShifa.setText(bean.getStartCityName());
                        mReserveMudi.setText(bean.getEndCityName());
                        mRouteInfoMudi.setText(bean.getEndCityName());
                        mReserveOrigin.setText(bean.getStartPoint());
                        mErserveDestination.setText(bean.getEndPoint());
                        mRegisterCarType.setText(carMessage.getBrand() + carMessage.getModle());
                        mReserveName.setText(driverMessage.getFirstname() + "师傅");
                        // Type "1" shows the per-person split price; any other type shows the
                        // whole rent price.
                        if (type.equals("1")) {
                            mRegisterPriceZhe.setText(bean.getSplitPrice() + "元/人");
                        } else {
                            mRegisterPriceZhe.setText(bean.getRentPrice() + "元");
                        }
                        String headPortrait = driverMessage.getHeadPortrait();
                        if (!TextUtils.isEmpty(headPortrait)) {
                            Glide.with(QueryInfoActivity.this).load(headPortrait).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mReserveIv);
                        }
                        String logo = carMessage.getLogo();
                        // This local phone hides the field phone, which holds the passenger's
                        // number from the intent. The driver's number is passed through
                        // RegexUtil.phoneNoHide before it is shown.
                        String phone = driverMessage.getPhone();
                        phone = RegexUtil.phoneNoHide(phone);
                        mReserveDriverName.setText(driverMessage.getFirstname() + "师傅(" + phone + ")");
                        mReservePerson.setText(byNumber + "人");
                        mReserveShang.setText(bean.getStartPoint());
                        mReserveXia.setText(bean.getEndPoint());
                        routeId = bean.getRouteId();
                        // The token is fetched once the trip is read, so the price request that
                        // loadDataHttpSucess starts has its route id.
                        safetyPresenter.startLoadData();
                    }
                });
            }
        }).start();

    }

    /**
     * Null until a coupon has been chosen.
     */
    public String getCouponId() {
        return couponId;
    }

    @OnClick({R.id.route_pay, R.id.ruote_price_info, R.id.select_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_card:
                Intent cardIntent = new Intent(this, SelectCardActivity.class);
                // The route id goes to the coupon screen under "orderNo". Request code 10 is the
                // one onActivityResult waits for.
                cardIntent.putExtra("orderNo", bean.getRouteId());
                startActivityForResult(cardIntent, 10);
                break;
            case R.id.ruote_price_info:
                // A visible mRuoteInfoZhan means the breakdown is collapsed. Clicking expands it
                // and swaps the two arrow icons; the next click reverses this.
                if (mRuoteInfoZhan.getVisibility() == View.VISIBLE) {
                    mRuoteInfoZhan.setVisibility(View.GONE);
                    mRuoteInfoShou.setVisibility(View.VISIBLE);
                    mRouteLlInfo.setVisibility(View.VISIBLE);
                } else {
                    mRuoteInfoZhan.setVisibility(View.VISIBLE);
                    mRuoteInfoShou.setVisibility(View.GONE);
                    mRouteLlInfo.setVisibility(View.GONE);
                }
                break;
            case R.id.route_pay:
                // resultMoney is set only once the price loads; until then there is nothing to pay.
                if (resultMoney == null) {
                    showToast(getString(R.string.loading));
                    break;
                }
                Intent intent = new Intent(this, PaymentActivity.class);
                intent.putExtra("startTip", startTip);
                intent.putExtra("endTip", endTip);
                intent.putExtra("bean", bean);
                intent.putExtra("type", type);
                intent.putExtra("byNumber", byNumber);
                intent.putExtra("isHelp", isHelp);
                intent.putExtra("phone", phone);
                intent.putExtra("startCityCode", startCityCode);
                intent.putExtra("endCityCode", endCityCode);
                intent.putExtra("resultMoney", ""+resultMoney);
                // Null when no coupon was picked.
                intent.putExtra("couponId", couponId);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void loadDataHttpSucess(String data) {
        SafetyBean safetyBean = GsonUtil.str2Entity(data, SafetyBean.class);
        // Each successful token response starts a new price request. This is how a coupon chosen
        // later leads to a new price.
        if (safetyBean.getReturn_code().equals("1")) {
            SpUtil.setParam("accessToken", safetyBean.getDatas().getAccessToken());
            countPricePresenter.startLoadData();
        } else {
            showToast("请求失败");
        }
    }

    /**
     * Expects the CountPriceBean produced by CountPricePresenter.
     */
    public void loadPriceHttpSucess(Object data) {

        CountPriceBean priceBean= (CountPriceBean) data;
        CountPriceBean.DatasBean datas = priceBean.getDatas();
        // Setting resultMoney here is what unlocks the pay button.
        resultMoney = datas.getResultMoney();
        mRoutePrice.setText("￥"+resultMoney);
        mRoutePerson.setText(byNumber+"人");
        // Replaces the coupon label that onActivityResult set with the discount text from the
        // server.
        mRouteInfoDiscounts.setText(datas.getDisCount());
        // Shows the per-person price times the passenger count as plain text, for example "30*2".
        mRouteInfoPrice.setText(bean.getSplitPrice() + "*" + byNumber);
    }

    @Override
    public void loadDataFaile(String error) {
        showToast(error);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a successful return from the coupon screen.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            // This local bean is the chosen coupon and hides the trip field; the local type below
            // likewise hides the field type.
            CardBean.DatasBean bean = (CardBean.DatasBean) data.getSerializableExtra("bean");
            mQueryCard.setVisibility(View.VISIBLE);
            String type = bean.getType();
            String price = bean.getPrice();
            if (!type.equals("1")) {
                // As in the coupon list, a type "1" price is an amount taken off; other types are
                // a fraction shown in 折 by multiplying by 10. For example, "0.85" shows 8.5折.
                double zhe = (Double.parseDouble(price)) * 10;
                mRouteInfoDiscounts.setText(zhe + "折");
                mQueryCard.setText(zhe+"折");
            } else {
                mRouteInfoDiscounts.setText("-" + price + "元");
                mQueryCard.setText(price + "元");
            }
            // Saved before the chain restarts, so getCouponId already returns the new id when the
            // price is requested.
            couponId = bean.getCouponId();
            safetyPresenter.startLoadData();
        }
    }

    public String getRouteId() {
        return routeId;
    }

    public String getByNumber() {
        return byNumber;
    }

    public String getType() {
        return type;
    }
}
