/*
 * Runs the map home screen, where the passenger's start point comes from a one-shot device
 * location, from the map centre once the camera stops moving, or from a place picked in
 * OriginActivity. After a camera move, locationOrSite, siteOrLocation and getCityOpen run as a
 * chain of requests: each response fills start-point fields and starts the next, and the last one
 * sets isOpen and shows a dialog when the city is not served. The start fields are shared by the
 * location listener, that chain and onActivityResult, and whichever writes last wins. Picking an
 * end point launches TicketAffirmActivity with both ends. The MapView gets the fragment's
 * lifecycle calls, and the EventBus and broadcast registrations made in initView are released in
 * onDestroy.
 */
package com.privimex.lscx.ui.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseFragment;
import com.privimex.lscx.model.MyJPushMessageBean;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.receiver.LocalJPushReceiver;
import com.privimex.lscx.ui.activity.LoginActivity;
import com.privimex.lscx.ui.activity.OriginActivity;
import com.privimex.lscx.ui.activity.TicketAffirmActivity;
import com.privimex.lscx.util.GPSSettingsUtil;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.PermissionManager;
import com.privimex.lscx.util.SpHelper;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.util.UniversalDialogUtil;
import com.lihang.ShadowLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.home_tv_site_origin)
    TextView homeTvSiteOrigin;
    @BindView(R.id.home_tv_site_terminus)
    TextView homeTvSiteTerminus;
    @BindView(R.id.home_map)
    MapView homeMap;
    @BindView(R.id.home_shadow_under_way_order)
    ShadowLayout homeShadowUnderWayOrder;
    /**
     * Taken from homeMap in initView. initListener, the location listener and onActivityResult all
     * dereference it, so it must be set before any of them runs.
     */
    private AMap aMap;
    private AMapLocationClient locationClient;

    /**
     * The start-point strings default to empty rather than null. They can therefore go into
     * intents and messages before any location has arrived.
     */
    private String startCityName = "";
    private String startCityCode = "";
    /**
     * Stays null until a device fix, a finished camera move or an origin pick sets it. Until then
     * it is sent as a null extra.
     */
    private LatLng startLatLng;
    private String startPioName = "";
    private String startCityAreaCode = "";
    /**
     * Stays false until getCityOpen answers. Until then, a click on the terminus shows the "not
     * open" toast.
     */
    private boolean isOpen;
    /**
     * Kept so that a repeated "not open" result reuses a dialog that is still showing instead of
     * opening a second one.
     */
    private UniversalDialogUtil universalDialogUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The AMap MapView must get onCreate with the saved state before getMap. The same
        // forwarding goes on in onResume, onPause and onDestroyView.
        homeMap.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = homeMap.getMap();
        }
        //设置是否默认显示放大缩小按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // Paired with unregister in onDestroy. EventBus only accepts the registration because
        // onMessageEvent carries @Subscribe.
        EventBus.getDefault().register(this);


        IntentFilter intentFilter = new IntentFilter(LocalJPushReceiver.action);
        // Registered on the host activity rather than the fragment, so onDestroy must unregister
        // it through getActivity().
        getActivity().registerReceiver(passengerOrder, intentFilter);

        // Starts the location flow: permission, then GPS check, then a single fix in getGPSCity.
        getPermissions();
    }


    @Override
    public void onResume() {
        super.onResume();
        homeMap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        homeMap.onPause();
    }

    @Override
    public void onDestroyView() {
        // Before super, which unbinds the views.
        homeMap.onDestroy();
        super.onDestroyView();
    }

    @Override
    protected void initListener() {
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                // The map centre where the camera stopped becomes the start point, and a reverse
                // lookup of the place and city starts.
                startLatLng = position.target;
                locationOrSite(startLatLng);
            }
        });
    }

    private void locationOrSite(LatLng latLng) {
        // Longitude goes before latitude, and both are sent as decimal strings.
        MyRequest.locationOrSite(getActivity(), String.valueOf(latLng.longitude), String.valueOf(latLng.latitude), new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                try {
                    Log.e("response: ", data);
                    // The response must hold pioName, adCode and CityName. If a key is absent,
                    // getString throws into the catch below, so fields read before it keep their
                    // new values and the chain stops. For example, without CityName the origin
                    // text updates but siteOrLocation is never called.
                    JSONObject address = new JSONObject(data);
                    startPioName = address.getString("pioName");
                    startCityAreaCode = address.getString("adCode");
                    homeTvSiteOrigin.setText(startPioName);
                    startCityName = address.getString("CityName");
                    siteOrLocation(startCityName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network failures and errors are dropped without notice, so the chain ends here and
            // isOpen keeps its previous value.
            @Override
            public void noNetwork(int code, String msg) {

            }

            @Override
            public void error(int code, String msg) {

            }
        });
    }

    private void siteOrLocation(String cityName) {
        MyRequest.siteOrLocation(getActivity(), cityName, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                try {
                    JSONObject address = new JSONObject(data);
                    // This response spells the key "adcode" in lower case, unlike the "adCode"
                    // read in locationOrSite. It becomes startCityCode, the value sent to
                    // getCityOpen and to both pickers.
                    startCityCode = address.getString("adcode");
                    getCityOpen();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void noNetwork(int code, String msg) {

            }

            @Override
            public void error(int code, String msg) {

            }
        });
    }

    private void getCityOpen() {
        MyRequest.getCityOpen(getActivity(), startCityCode, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                Log.e("response: ", data);
                try {
                    // Only the string "0" counts as not open. Any other value, for example "1",
                    // sets isOpen to true.
                    String open = StringUtil.getString(data);
                    if (open.equals("0")) {
                        // The dialog is shown before isOpen is cleared. Both run on the same
                        // callback, so no click can happen between them.
                        showNotOpen();
                        isOpen = false;
                    } else {
                        isOpen = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void noNetwork(int code, String msg) {

            }

            @Override
            public void error(int code, String msg) {

            }
        });
    }

    private void showNotOpen() {
        // A new dialog is built when none exists yet or the last one has been dismissed. Otherwise
        // the visible one is kept and only gets its listener attached again below.
        if (universalDialogUtil == null) {
            universalDialogUtil = showDialogs("温馨提示", startCityName + "暂未开通，敬请期待！", true);
        } else if (!universalDialogUtil.getDialog().isShowing()) {
            universalDialogUtil = showDialogs("温馨提示", startCityName + "暂未开通，敬请期待！", true);
        }
        // Both buttons only dismiss the dialog, and onCancel does nothing.
        universalDialogUtil.setOnTextViewClickListener(new UniversalDialogUtil.onListener() {

            @Override
            public void onCancelClick(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)  // MAIN 属性表示这个方法一定会在主线程中运行
    public void onMessageEvent(MyJPushMessageBean messageBean) {
    }

    /**
     * Its onReceive ignores every broadcast. The field is never reassigned, so the null check in
     * onDestroy always passes.
     */
    private BroadcastReceiver passengerOrder = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    /**
     * home_text_under_way_order is wired here but matches no case below, so clicks on it do
     * nothing.
     */
    @OnClick({R.id.home_lin_site_origin, R.id.home_lin_site_terminus, R.id.home_text_under_way_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_lin_site_origin:
                // An empty stored id is taken as "not logged in" and sends the user to
                // LoginActivity instead of the picker.
                if (StringUtil.isEmpty(SpHelper.getId())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    // The origin picker gets the current city and isOpen, and its result returns
                    // to onActivityResult under CODE_1010.
                    startActivityForResult(new Intent(getActivity(), OriginActivity.class)
                            .putExtra("startCityName", startCityName)
                            .putExtra("startCityCode", startCityCode)
                            .putExtra("isOpen", isOpen), MyCode.CODE_1010);
                }
                break;
            case R.id.home_lin_site_terminus:
                if (StringUtil.isEmpty(SpHelper.getId())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else if (!isOpen) {
                    showToast(startCityName + "暂未开通，敬请期待！");

                } else {
                    // isEnd marks this picker launch as choosing the end point, and its result
                    // returns under CODE_1020.
                    startActivityForResult(new Intent(getActivity(), OriginActivity.class)
                            .putExtra("startCityName", startCityName)
                            .putExtra("startCityCode", startCityCode)
                            .putExtra("isEnd", true)
                            .putExtra("isOpen", isOpen), MyCode.CODE_1020);
                }
                break;
        }
    }


    private void getPermissions() {
        // Both noM and granted start location, while denied only asks the user, by toast, to
        // enable the permission manually.
        PermissionManager.getInstance().get(this)
                .requestCodes(MyCode.CODE_1000)
                .requestPermissions(PermissionManager.LOCATION_PERMISSIONS, PermissionManager.LOCATION_PERMISSION_TIPS)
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
                        showToast("请手动开启定位权限");
                    }
                });
    }

    private void initGPSLocation() {
        // With GPS off, a settings dialog is shown instead. The return lands in onActivityResult
        // under GPS_REQUEST_CODE, which calls this method again, so each return with GPS still off
        // shows the dialog again.
        if (GPSSettingsUtil.checkGPSIsOpen(getActivity())) {
            getGPSCity();
        } else {
            GPSSettingsUtil.showAlertDialog(this);
        }
    }

    private void getGPSCity() {
        // The previous client is destroyed before a new one is made. Repeated calls, such as after
        // coming back from GPS settings, therefore leave only one client running.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        //声明AMapLocationClient类对象
        locationClient = new AMapLocationClient(getContext());
        //设置定位回调监听
        locationClient.setLocationListener(mLocationListener);
        //声明AMapLocationClientOption对象
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置是否返回地址信息（默认返回地址信息）
        locationOption.setNeedAddress(true);
        //单次定位
        locationOption.setOnceLocation(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        locationOption.setMockEnable(false);

        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    private String TAG = "TAG";

    /**
     * A null location is ignored, and a non-zero error code is only logged. On success the start
     * fields are taken from the fix, the camera centres there at zoom level 16, and the AOI name
     * is shown as the origin.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    Log.i(TAG, "当前定位结果来源-----" + location.getLocationType());//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    Log.i(TAG, "纬度 ----------------" + location.getLatitude());//获取纬度
                    Log.i(TAG, "经度-----------------" + location.getLongitude());//获取经度
                    Log.i(TAG, "精度信息-------------" + location.getAccuracy());//获取精度信息
                    Log.i(TAG, "地址-----------------" + location.getAddress());//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                    Log.i(TAG, "国家信息-------------" + location.getCountry());//国家信息
                    Log.i(TAG, "省信息---------------" + location.getProvince());//省信息
                    Log.i(TAG, "城市信息-------------" + location.getCity());//城市信息
                    Log.i(TAG, "城区信息-------------" + location.getDistrict());//城区信息
                    Log.i(TAG, "街道信息-------------" + location.getStreet());//街道信息
                    Log.i(TAG, "街道门牌号信息-------" + location.getStreetNum());//街道门牌号信息
                    Log.i(TAG, "城市编码-------------" + location.getCityCode());//城市编码
                    Log.i(TAG, "地区编码-------------" + location.getAdCode());//地区编码
                    Log.i(TAG, "当前定位点的信息-----" + location.getAoiName());//获取当前定位点的AOI信息
                    startCityName = location.getCity();
                    // Here the city code comes from the fix itself, while after a camera move it
                    // comes from the siteOrLocation response.
                    startCityCode = location.getCityCode();//城市编码

                    startCityAreaCode = location.getAdCode();//地区编码
                    startLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(startLatLng, 16);
                    aMap.moveCamera(cameraUpdate);
                    startPioName = location.getAoiName();

                    homeTvSiteOrigin.setText(startPioName);
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to PermissionManager, the object whose request call received the
        // callbacks in getPermissions.
        PermissionManager.getInstance().onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This check is separate from the picker checks below, not an else branch. A GPS return is
        // handled first, and the result code is still tested afterwards.
        if (requestCode == GPSSettingsUtil.GPS_REQUEST_CODE) {
            initGPSLocation();
        }
        // Picker results arrive with result code CODE_1050 and a PoiItem under MyCode.TIP. A null
        // PoiItem or point makes the code below throw, and the exception is only printed.
        if (resultCode == MyCode.CODE_1050 && data != null) {
            try {
                PoiItem poiItem = data.getParcelableExtra(MyCode.TIP);
                if (requestCode == MyCode.CODE_1010) {
                    // For an origin pick, the city name and code come from the intent extras,
                    // while the area code, title and coordinates come from the PoiItem. The camera
                    // is then moved to the chosen point at zoom level 16.
                    startCityName = data.getStringExtra("startCityName");
                    startCityCode = data.getStringExtra("startCityCode");
                    startCityAreaCode = poiItem.getAdCode();
                    Log.e("onActivityResult: ", startCityAreaCode);
                    Log.e("onActivityResult: ", poiItem.getTitle());
                    Log.e("onActivityResult: ", poiItem.getLatLonPoint().getLatitude() + "===" + poiItem.getLatLonPoint().getLongitude());
                    homeTvSiteOrigin.setText(poiItem.getTitle());
                    startLatLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(startLatLng, 16);
                    aMap.moveCamera(cameraUpdate);
                    homeTvSiteOrigin.setText(poiItem.getTitle());
                } else if (requestCode == MyCode.CODE_1020) {
                    // For an end pick, the ticket screen gets the start fields as they stand now.
                    // The end city name and code come from the extras, and the end area code,
                    // title and point come from the PoiItem.
                    homeTvSiteTerminus.setText(poiItem.getTitle());
                    LatLng endLatLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                    startActivity(new Intent(getActivity(), TicketAffirmActivity.class)
                            .putExtra("startCityCode", startCityCode)
                            .putExtra("endCityCode", data.getStringExtra("endCityCode"))
                            .putExtra("startCityAreaCode", startCityAreaCode)
                            .putExtra("endCityAreaCode", poiItem.getAdCode())
                            .putExtra("startCityName", startCityName)
                            .putExtra("endCityName", data.getStringExtra("endCityName"))
                            .putExtra("startLatLng", startLatLng)
                            .putExtra("endLatLng", endLatLng)
                            .putExtra("startPioName", startPioName)
                            .putExtra("endPioName", poiItem.getTitle())
                    );
                    // The terminus text is cleared right after launching, so returning to this
                    // screen shows no end point.
                    homeTvSiteTerminus.setText("");
                }
                Log.e("onActivityResult: ", startCityName + "===" + data.getStringExtra("endCityName"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client, if one was ever created, along with the EventBus and
        // broadcast registrations made in initView.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        if (passengerOrder != null) {
            getActivity().unregisterReceiver(passengerOrder);
        }
    }
}
