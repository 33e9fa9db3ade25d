/*
 * Shows one intercity order: its id comes from the launching intent, and the detail request fills
 * the text views, places origin and destination markers on an AMap map, and uses the order state
 * to choose the title and which action views show. The same fetch runs on start, whenever a
 * broadcast with LocalJPushReceiver.action arrives, and after a successful cancel, so the screen
 * is rebuilt from the newest response each time. A location permission and GPS check gates a
 * separate location flow, and its map-layer fix is kept for the recenter button. Driver and
 * customer-service calls both go through a CALL_PHONE permission request first. The MapView's
 * lifecycle is forwarded from the activity's own callbacks.
 */
package com.privimex.lscx.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.privimex.lscx.R;
import com.privimex.lscx.adapter.InfoWinAdapter;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.model.OrderDetailBean;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.receiver.LocalJPushReceiver;
import com.privimex.lscx.util.GPSSettingsUtil;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.PermissionManager;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.util.UniversalDialogUtil;
import com.privimex.lscx.widget.TitleBar;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.order_detail_title_bar)
    TitleBar orderDetailTitleBar;
    @BindView(R.id.order_detail_map)
    MapView orderDetailMap;
    @BindView(R.id.order_detail_tv_top)
    TextView orderDetailTvTop;
    @BindView(R.id.order_detail_tv_time)
    TextView orderDetailTvTime;
    @BindView(R.id.order_detail_tv_site_origin)
    TextView orderDetailTvSiteOrigin;
    @BindView(R.id.order_detail_tv_site_terminus)
    TextView orderDetailTvSiteTerminus;
    @BindView(R.id.order_detail_tv_order)
    TextView orderDetailTvOrder;
    @BindView(R.id.order_detail_tv_number)
    TextView orderDetailTvNumber;
    @BindView(R.id.order_detail_tv_money)
    TextView orderDetailTvMoney;
    @BindView(R.id.order_detail_tv_money_sun)
    TextView orderDetailTvMoneySun;
    @BindView(R.id.order_detail_tv_contact_driver)
    TextView orderDetailTvContactDriver;
    @BindView(R.id.order_detail_tv_cancel)
    TextView orderDetailTvCancel;
    @BindView(R.id.order_detail_tv_car_name)
    TextView orderDetailTvCarName;
    @BindView(R.id.order_detail_tv_car_number)
    TextView orderDetailTvCarNumber;
    @BindView(R.id.order_detail_lin_order_finish)
    LinearLayout orderDetailLinOrderFinish;
    @BindView(R.id.order_detail_tv_order_state)
    TextView orderDetailTvOrderState;
    @BindView(R.id.order_detail_lin_up_car)
    LinearLayout orderDetailLinUpCar;
    @BindView(R.id.order_detail_view_up_car)
    View orderDetailViewUpCar;
    /**
     * Map controller taken from the MapView in initView; every marker, camera move and
     * location-layer call goes through it, so it must be set before initListener runs or any
     * response arrives.
     */
    private AMap aMap;
    private AMapLocationClient locationClient;
    /**
     * Last parsed detail response; null until the first successful parse, which is why the phone,
     * safety and customer-service handlers check it before use.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Order id read once from the launching intent and sent with both the detail request and the
     * cancel request.
     */
    private String intercityOrderId;
    /**
     * Origin and destination markers are created on the first response and only moved on later
     * ones, so refreshes don't stack duplicate markers.
     */
    private Marker startMarker, endMarker, startOnMarker, endOffMarker;
    /**
     * Last successful fix from the map's location layer; null until the first fix, and in that
     * case the location button retries the GPS flow instead of moving the camera.
     */
    private LatLng latLng;

    /**
     * Any broadcast matching the filter registered in initView reloads the whole order; the
     * intent's extras aren't read, and only a non-null intent is required.
     */
    private BroadcastReceiver passengerOrder = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                orderDetailData();
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        // The MapView must get onCreate before getMap is used; the other lifecycle calls are
        // forwarded in onResume, onPause and onDestroy.
        orderDetailMap.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = orderDetailMap.getMap();
        }
        // The id read here is the one every request on this screen uses, including the reloads
        // triggered by broadcasts.
        intercityOrderId = StringUtil.getString(getIntent().getStringExtra(MyCode.ORDER_ID));
        IntentFilter filter = new IntentFilter(LocalJPushReceiver.action);
        // Registered here and unregistered in onDestroy, so pushes refresh the order only while
        // this activity exists.
        registerReceiver(passengerOrder, filter);
        // Custom info window adapter, used whenever a marker's window opens, whether from the
        // click toggle or from the state-based showInfoWindow in the response.
        InfoWinAdapter infoWinAdapter = new InfoWinAdapter(this);
        aMap.setInfoWindowAdapter(infoWinAdapter);
        // Right-hand title button for calling customer service: it can dial only after a response
        // has filled orderDetailBean with a non-empty service phone; otherwise, including before
        // the first load finishes, it shows a toast.
        orderDetailTitleBar.getTitleBarTitleRight().setVisibility(View.VISIBLE);
        orderDetailTitleBar.getTitleBarTitleRight().setText("联系客服");
        orderDetailTitleBar.getTitleBarTitleRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetailBean != null) {
                    if (!StringUtil.isEmpty(orderDetailBean.getServicePhone())) {
                        getPermissions(StringUtil.getString(orderDetailBean.getServicePhone()));
                    } else {
                        showToast("暂未获取到客服电话");
                    }
                } else {
                    showToast("暂未获取到客服电话");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Location permission is requested with CODE_1000; noM and granted both go on to the GPS
        // check, and denied only asks the user to enable it by hand.
        PermissionManager.getInstance().get(this)
                .requestPermissions(PermissionManager.LOCATION_PERMISSIONS, PermissionManager.LOCATION_PERMISSION_TIPS)
                .requestCodes(MyCode.CODE_1000)
                .request(new PermissionManager.RequestPermissionCallBack() {
                    @Override
                    public void noM() {
                        initGPSLocation();
                    }

                    @Override
                    public void granted() {
                        initGPSLocation();
                    }

                    @Override
                    public void denied() {
                        showToast("请手动开启相关权限");
                    }
                });
        // The order fetch starts at once and doesn't wait for the permission result; every
        // callback of orderDetailData hides the loading dialog.
        showLoadDialog();
        orderDetailData();
    }

    private void orderDetailData() {
        // Fetches the detail for intercityOrderId and rebuilds the screen from it; it is called on
        // start, on each order broadcast and after a successful cancel.
        MyRequest.mineOrderDetail(this, intercityOrderId, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                // Hidden before parsing, so the dialog closes even if parsing or the UI update
                // throws.
                hideLoading();
                try {
                    // Replaces the previous bean, so the click handlers always read the newest
                    // response.
                    orderDetailBean = JSON.parseObject(data, OrderDetailBean.class);
                    orderDetailTvTime.setText(orderDetailBean.getBookingDate() + " " + orderDetailBean.getBookingTime());
                    orderDetailTvOrder.setText(orderDetailBean.getOrderNum());
                    orderDetailTvSiteOrigin.setText(orderDetailBean.getStartCityName() + "·" + orderDetailBean.getStartPlaceName());
                    orderDetailTvSiteTerminus.setText(orderDetailBean.getEndCityName() + "·" + orderDetailBean.getEndPlaceName());
                    orderDetailTvCarNumber.setText(StringUtil.getString(orderDetailBean.getCarPlateNo()));
                    orderDetailTvCarName.setText(StringUtil.formatDriverName(orderDetailBean.getDriverName()));
                    orderDetailTvNumber.setText("乘车人数：" + orderDetailBean.getTickerNum() + " 人");
                    orderDetailTvMoney.setText("¥" + orderDetailBean.getLinePrice() + "/人");
                    orderDetailTvMoneySun.setText("¥" + orderDetailBean.getOrderMoney() + "元");
                    // Coordinates arrive as strings; if any one isn't a parsable number,
                    // parseDouble throws and the catch skips all marker, camera and state updates
                    // below, while the text fields set above keep their new values.
                    LatLng start = new LatLng(Double.parseDouble(StringUtil.getString(orderDetailBean.getStartPlaceLat())), Double.parseDouble(StringUtil.getString(orderDetailBean.getStartPlaceLon())));
                    LatLng end = new LatLng(Double.parseDouble(StringUtil.getString(orderDetailBean.getEndPlaceLat())), Double.parseDouble(StringUtil.getString(orderDetailBean.getEndPlaceLon())));
                    LatLng getOn = new LatLng(Double.parseDouble(StringUtil.getString(orderDetailBean.getGetOnLat())), Double.parseDouble(StringUtil.getString(orderDetailBean.getGetOnLon())));
                    LatLng getOut = new LatLng(Double.parseDouble(StringUtil.getString(orderDetailBean.getGetOffLat())), Double.parseDouble(StringUtil.getString(orderDetailBean.getGetOffLon())));
                    // First response: add each marker with its icon, snippet and title; later
                    // responses only move it, so title and snippet keep the first response's place
                    // names.
                    if (startMarker == null) {
                        startMarker = aMap.addMarker(markerOptions(start, R.mipmap.detail_qi));
                        startMarker.setSnippet("出发地");
                        startMarker.setTitle(orderDetailBean.getStartPlaceName());
                    } else {
                        startMarker.setPosition(start);
                    }
                    if (endMarker == null) {
                        endMarker = aMap.addMarker(markerOptions(end, R.mipmap.detail_zhong));
                        endMarker.setSnippet("目的地");
                        endMarker.setTitle(orderDetailBean.getEndPlaceName());
                    } else {
                        endMarker.setPosition(end);
                    }
                    // States above 3 (4, 5, 9 and 10 among those handled below) focus on the
                    // get-off point and open the destination info window; lower states focus on
                    // the get-on point. For example, state 4 moves the camera to getOut at zoom 14
                    // and shows endMarker's window.
                    if (orderDetailBean.getOrderState() > 3) {
                        CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(getOut, 14);
                        aMap.moveCamera(cu);
                        endMarker.showInfoWindow();
                    } else {
                        CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(getOn, 14);
                        aMap.moveCamera(cu);
                        startMarker.setPosition(start);
                    }
                    // The state code picks the title text and which action views show; a code not
                    // listed leaves the views and the title as the previous response set them.
                    switch (orderDetailBean.getOrderState()) {
                        // Paid and waiting for a driver: cancel is available, but the driver
                        // contact and its divider view are hidden.
                        case 1:
                            orderDetailTvTop.setVisibility(View.GONE);
                            orderDetailLinUpCar.setVisibility(View.VISIBLE);
                            orderDetailTvContactDriver.setVisibility(View.GONE);
                            orderDetailViewUpCar.setVisibility(View.GONE);
                            orderDetailTvCancel.setVisibility(View.VISIBLE);
                            orderDetailLinOrderFinish.setVisibility(View.GONE);
                            orderDetailTvOrderState.setVisibility(View.GONE);
                            orderDetailTitleBar.getTitle().setText("已支付");
                            break;
                        // Waiting to board: the driver contact and its divider appear next to
                        // cancel.
                        case 2:
                            orderDetailTvTop.setVisibility(View.GONE);
                            orderDetailLinUpCar.setVisibility(View.VISIBLE);
                            orderDetailTvContactDriver.setVisibility(View.VISIBLE);
                            orderDetailViewUpCar.setVisibility(View.VISIBLE);
                            orderDetailTvCancel.setVisibility(View.VISIBLE);
                            orderDetailLinOrderFinish.setVisibility(View.GONE);
                            orderDetailTvOrderState.setVisibility(View.GONE);
                            orderDetailTitleBar.getTitle().setText("待上车");
                            break;
                        // In progress: the top banner is shown with whatever text it already has,
                        // since this case doesn't set it.
                        case 3:
                            orderDetailTvTop.setVisibility(View.VISIBLE);
                            orderDetailLinUpCar.setVisibility(View.VISIBLE);
                            orderDetailTvContactDriver.setVisibility(View.VISIBLE);
                            orderDetailViewUpCar.setVisibility(View.VISIBLE);
                            orderDetailTvCancel.setVisibility(View.VISIBLE);
                            orderDetailLinOrderFinish.setVisibility(View.GONE);
                            orderDetailTvOrderState.setVisibility(View.GONE);
                            orderDetailTitleBar.getTitle().setText("进行中");
                            break;
                        // On board: the banner gets the safety reminder, cancel and the divider
                        // are hidden, and driver contact stays.
                        case 4:
                            orderDetailTvTop.setText("乘车请注意自身安全，如遇危险，及时报警");
                            orderDetailTvTop.setVisibility(View.VISIBLE);
                            orderDetailLinUpCar.setVisibility(View.VISIBLE);
                            orderDetailTvContactDriver.setVisibility(View.VISIBLE);
                            orderDetailViewUpCar.setVisibility(View.GONE);
                            orderDetailTvCancel.setVisibility(View.GONE);
                            orderDetailLinOrderFinish.setVisibility(View.GONE);
                            orderDetailTvOrderState.setVisibility(View.GONE);
                            orderDetailTitleBar.getTitle().setText("已上车");
                            break;
                        // Completed: the up-car block is hidden and the finish block shown; this
                        // case doesn't set contact or cancel visibility.
                        case 5:
                            orderDetailTvTop.setVisibility(View.GONE);
                            orderDetailLinUpCar.setVisibility(View.GONE);
                            orderDetailLinOrderFinish.setVisibility(View.VISIBLE);
                            orderDetailTvOrderState.setVisibility(View.GONE);
                            orderDetailTitleBar.getTitle().setText("已完成");
                            break;
                        // Refunding, and refunded in case 10, both show their text in the state
                        // view and hide the other blocks.
                        case 9:
                            orderDetailTvTop.setVisibility(View.GONE);
                            orderDetailLinUpCar.setVisibility(View.GONE);
                            orderDetailLinOrderFinish.setVisibility(View.GONE);
                            orderDetailTvOrderState.setVisibility(View.VISIBLE);
                            orderDetailTvOrderState.setText("退款中");
                            orderDetailTitleBar.getTitle().setText("退款中");
                            break;
                        case 10:
                            orderDetailTvTop.setVisibility(View.GONE);
                            orderDetailLinUpCar.setVisibility(View.GONE);
                            orderDetailLinOrderFinish.setVisibility(View.GONE);
                            orderDetailTvOrderState.setVisibility(View.VISIBLE);
                            orderDetailTvOrderState.setText("已退款");
                            orderDetailTitleBar.getTitle().setText("已退款");
                            break;
                    }
                } catch (Exception e) {
                    // Any parse or UI error is logged and its message toasted; the screen keeps
                    // whatever was set before the failure.
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }

            @Override
            public void error(int code, String msg) {
                // Errors and no-network only close the dialog; the screen keeps its previous
                // content and nothing here retries.
                hideLoading();
            }

            @Override
            public void noNetwork(int code, String msg) {
                hideLoading();
            }
        });
    }

    @Override
    protected void initListener() {
        // Relies on aMap having been set in initView.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // marker 对象被点击时回调的接口
            // 返回 true 则表示接口已响应事件，否则返回false
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Each tap toggles the marker's info window, so a second tap on the same marker
                // closes it.
                if (marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                } else {
                    marker.showInfoWindow();
                }
                return true;
            }
        });
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }


    @Override
    public int topBarColor() {
        return 0;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the MapView's rendering in step with the activity being visible.
        orderDetailMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        orderDetailMap.onPause();
    }

    @Override
    protected void onDestroy() {
        // Before super, which unbinds the views.
        orderDetailMap.onDestroy();
        // The one-shot location client built in startMyLocation is released here as well.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        super.onDestroy();
        // Pairs with the registerReceiver call in initView.
        if (passengerOrder != null) {
            unregisterReceiver(passengerOrder);
        }
    }

    private void initGPSLocation() {
        // With GPS off, a settings dialog opens instead; onActivityResult reruns this check when
        // that request code comes back, so locating starts as soon as the user returns with GPS
        // on.
        boolean gpsIsOpen = GPSSettingsUtil.checkGPSIsOpen(this);
        if (gpsIsOpen == true) {
            startMyLocation();
        } else {
            GPSSettingsUtil.showAlertDialog(this);
        }
    }

    /**
     * Each call builds a new one-shot AMapLocationClient, in place of the last one, whose listener
     * only logs. The position used by the location button comes from the map's own location
     * layer, set up below.
     */
    private void startMyLocation() {
        // Releases the previous client before building a new one, so repeated calls from the
        // location button or onActivityResult don't leave earlier clients running.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        //初始化定位
        locationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(mLocationListener);

        AMapLocationClientOption locationClientOption = new AMapLocationClientOption();
        //高精度定位模式
        locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //地址信息
        locationClientOption.setNeedAddress(true);
        //设置定位一次性
        locationClientOption.setOnceLocation(true);

        //设置模拟定位是否支持
        locationClientOption.setMockEnable(false);
        //设置定位额外参数
        locationClient.setLocationOption(locationClientOption);
        //启动定位
        locationClient.startLocation();

        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类

        myLocationStyle.myLocationType(0);//定位蓝点展现模式

        myLocationStyle.showMyLocation(false);//不显示定位小蓝点
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        // Enabling the layer starts the map's own locating, which feeds onMyLocationChange below;
        // the blue dot stays hidden because of the style set above.
        aMap.setMyLocationEnabled(true);//设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        // 设置定位监听
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                if (location == null) {
                    return;
                }
                Bundle extras = location.getExtras();
                // Success is read from the errorCode extra; a missing extra counts as -1 and is
                // treated as a failure, which is logged only when extras exist.
                if (extras != null && extras.getInt("errorCode", -1) == 0) {
                    double latitude = location.getLatitude(); //获取纬度
                    double longitude = location.getLongitude();//获取经度

                    // Stored only for the location button; nothing else moves the camera to this
                    // point.
                    latLng = new LatLng(latitude, longitude);
                } else if (extras != null) {
                    Log.e("Map", (String) extras.get("errorInfo"));
                }
            }

        });
        // Zoom buttons are hidden again each time this runs; repeating the setting has no further
        // effect.
        UiSettings uiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        uiSettings.setZoomControlsEnabled(false);//隐藏缩放按钮
    }


    /**
     * Listener for the one-shot client: it only logs the fix or its error and doesn't update
     * latLng or the map.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                // Error code 0 means success; any other value goes to the error log with its info
                // text.
                if (location.getErrorCode() == 0) {
                    Log.i("TAG", "当前定位结果来源-----" + location.getLocationType());//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    Log.i("TAG", "纬度 ----------------" + location.getLatitude());
                    Log.i("TAG", "经度-----------------" + location.getLongitude());
                    Log.i("TAG", "精度信息-------------" + location.getAccuracy());
                    Log.i("TAG", "地址-----------------" + location.getAddress());
                    Log.i("TAG", "国家信息-------------" + location.getCountry());
                    Log.i("TAG", "省信息---------------" + location.getProvince());
                    Log.i("TAG", "城市信息-------------" + location.getCity());
                    Log.i("TAG", "城区信息-------------" + location.getDistrict());
                    Log.i("TAG", "街道信息-------------" + location.getStreet());
                    Log.i("TAG", "街道门牌号信息-------" + location.getStreetNum());
                    Log.i("TAG", "城市编码-------------" + location.getCityCode());
                    Log.i("TAG", "地区编码-------------" + location.getAdCode());
                    Log.i("TAG", "当前定位点的信息-----" + location.getAoiName());
                } else {
                    Log.e("AmapError", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                }
            }
        }


    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to PermissionManager with CODE_1000, the code used by the location
        // request in initData, so its granted or denied callback can run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(this, MyCode.CODE_1000, permissions, grantResults);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Return from the GPS settings screen opened by GPSSettingsUtil: check again, and start
        // locating if GPS is now on.
        if (requestCode == GPSSettingsUtil.GPS_REQUEST_CODE) {
            initGPSLocation();
        }
    }

    /**
     * One handler for the four bound views, chosen by view id.
     */
    @OnClick({R.id.order_detail_iv_location, R.id.order_detail_lin_safety, R.id.order_detail_tv_cancel, R.id.order_detail_tv_contact_driver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_detail_iv_location:
                // With a stored fix, recenter at zoom 14; without one, show a toast and restart
                // the GPS check so a later tap can succeed.
                if (latLng != null) {
                    CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(latLng, 14);
                    aMap.moveCamera(cu);
                } else {
                    showToast("暂未获取到您的位置");
                    initGPSLocation();
                }
                break;
            case R.id.order_detail_lin_safety:
                // Needs a loaded order; the safety screen gets the order id and a string of the
                // plate, a space, then the formatted driver name.
                if (orderDetailBean != null) {
                    startActivity(new Intent(this, SafetyCenterActivity.class)
                            .putExtra(MyCode.ORDER_ID, orderDetailBean.getIntercityOrderId())
                            .putExtra(MyCode.ORDER_CAR, StringUtil.getString(orderDetailBean.getCarPlateNo()) + " " + StringUtil.formatDriverName(orderDetailBean.getDriverName())));
                }
                break;
            // Asks for confirmation first; the request itself is sent from cancelOrderData.
            case R.id.order_detail_tv_cancel:
                confirmCancelOrder();
                break;
            case R.id.order_detail_tv_contact_driver:
                // Same guard as the customer-service button, but for the driver's phone number.
                if (orderDetailBean != null) {
                    if (!StringUtil.isEmpty(orderDetailBean.getDriverTelephone())) {
                        getPermissions(StringUtil.getString(orderDetailBean.getDriverTelephone()));
                    } else {
                        showToast("暂未获取到司机电话");
                    }
                } else {
                    showToast("暂未获取到司机电话");
                }
                break;
        }
    }


    /**
     * Requests CALL_PHONE with its tip text under CODE_1030; noM and granted both dial the
     * captured number, and denied only shows a toast.
     */
    private void getPermissions(String phone) {
        PermissionManager.getInstance().get(this)
                .requestPermissions(new String[]{Manifest.permission.CALL_PHONE}
                        , new String[]{"允许程序拨打电话"})
                .requestCodes(MyCode.CODE_1030)
                .request(new PermissionManager.RequestPermissionCallBack() {
                    @Override
                    public void noM() {
                        callPhone(phone);
                    }

                    @Override
                    public void granted() {
                        callPhone(phone);
                    }

                    @Override
                    public void denied() {
                        showToast("请手动开启相关权限");
                    }
                });
    }


    /**
     * Builds options for a draggable marker whose icon is decoded from the given mipmap resource
     * on every call.
     */
    private MarkerOptions markerOptions(LatLng latLng, int mipmap) {
        //绘制marker
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.draggable(true);//设置Marker可拖动
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), mipmap)));
        return markerOption;
    }

    private void cancelOrderData() {
        // On success this dialog isn't hidden here; the refresh through orderDetailData hides it
        // when its own response or error arrives.
        showLoadDialog();
        MyRequest.cancelOrder(this, intercityOrderId, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                showToast("取消成功");
                // CODE_1010 is set as the result for the launching activity, while this screen
                // stays open and reloads the order with its new state.
                setResult(MyCode.CODE_1010);
                orderDetailData();
            }

            @Override
            public void error(int code, String msg) {
                // Failure closes the dialog and shows the returned message; the order isn't
                // reloaded.
                hideLoading();
                showToast(msg);
            }

            @Override
            public void noNetwork(int code, String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    private void confirmCancelOrder() {
        // Confirm dismisses the dialog and then sends the cancel; the cancel button only
        // dismisses, and onCancel does nothing.
        showDialogs("取消订单", "您确定要取消该订单吗？", true)
                .setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                    @Override
                    public void onCancelClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirmClick(final AlertDialog dialog) {
                        dialog.dismiss();
                        cancelOrderData();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
}
