/*
 * Emergency-call screen for a trip. It takes the order id and car description from the launching
 * intent and requests one high-accuracy location fix. When the call button is pressed, it reports
 * the order and position to the server and then dials 110. The location listener fills latLng and
 * the location label. Until a fix arrives, the button skips the report and goes straight to the
 * phone-permission request. Whatever the report's outcome, getPermissions runs and dials 110 once
 * CALL_PHONE is available. The location client is rebuilt on each start and destroyed with the
 * activity.
 */
package com.privimex.lscx.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.util.GPSSettingsUtil;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.PermissionManager;
import com.privimex.lscx.util.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.yuyh.library.imgsel.utils.LogUtils;

/**
 * 类描述：
 * App 拨打110
 */
public class CallPoliceActivity extends BaseActivity {
    @BindView(R.id.call_police_tv_driver_message)
    TextView callPoliceTvDriverMessage;
    @BindView(R.id.call_police_tv_location)
    TextView callPoliceTvLocation;
    private String intercityOrderId;
    /**
     * Stays null until the listener receives a successful fix. onViewClicked checks for null to
     * decide whether to skip the server report.
     */
    private LatLng latLng;
    /**
     * Only one client is kept: startMyLocation destroys the previous one before creating another.
     */
    private AMapLocationClient mLocationClient;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_police;
    }

    @Override
    protected void initView() {
        //当前行程订单id
        intercityOrderId = StringUtil.getString(getIntent().getStringExtra(MyCode.ORDER_ID));
        String orderCar = StringUtil.getString(getIntent().getStringExtra(MyCode.ORDER_CAR));
        if (!StringUtil.isEmpty(orderCar))
            callPoliceTvDriverMessage.setText(orderCar);

    }

    @Override
    protected void initData() {
        initGPSLocation();
    }

    @Override
    protected void initListener() {
        // Fires one POST, tagged with this activity, when listeners are set up. The callback only
        // logs the response body on success or error.
        PostRequest postRequest = OkGo.<String>post("url").tag(this);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("请求结果" + response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.i("错误结果" + response.body());
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }

    //gps定位监听
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null result is ignored. A zero error code is treated as success. Any other code is
            // only logged with its info, and latLng keeps its previous value.
            if (null != loc) {
                if (loc.getErrorCode() == 0) {
                    Log.i("TAG", "当前定位结果来源-----" + loc);
                    Log.i("TAG", "当前定位结果来源-----" + loc.getLocationType());
                    Log.i("TAG", "纬度 ----------------" + loc.getLatitude());
                    Log.i("TAG", "经度-----------------" + loc.getLongitude());
                    Log.i("TAG", "精度信息-------------" + loc.getAccuracy());
                    Log.i("TAG", "地址-----------------" + loc.getAddress());
                    Log.i("TAG", "国家信息-------------" + loc.getCountry());
                    Log.i("TAG", "省信息---------------" + loc.getProvince());
                    Log.i("TAG", "城市信息-------------" + loc.getCity());
                    Log.i("TAG", "城区信息-------------" + loc.getDistrict());
                    Log.i("TAG", "街道信息-------------" + loc.getStreet());
                    Log.i("TAG", "街道门牌号信息-------" + loc.getStreetNum());
                    Log.i("TAG", "城市编码-------------" + loc.getCityCode());
                    Log.i("TAG", "地区编码-------------" + loc.getAdCode());
                    Log.i("TAG", "当前定位点的信息-----" + loc.getAoiName());
                    // Stores the coordinates for callPolice and shows the area-of-interest name as
                    // the location text. The other address fields above are only logged.
                    latLng = new LatLng(loc.getLatitude(), loc.getLongitude());
                    callPoliceTvLocation.setText(loc.getAoiName());
                } else {
                    // 定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:" + loc.getErrorCode() + ", errInfo:" + loc.getErrorInfo());
                }
            }
        }
    };

    /**
     * Reports the order and current position, then dials whether the request succeeded, failed or
     * found no network. The phone call therefore does not wait on the server's answer. Failures
     * also show the returned message.
     */
    private void callPolice() {
        showLoadDialog();
        MyRequest.callPolice(this, intercityOrderId, latLng, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                hideLoading();
                getPermissions();
            }

            @Override
            public void error(int code, String msg) {
                hideLoading();
                getPermissions();
                showToast(msg);
            }

            @Override
            public void noNetwork(int code, String msg) {
                hideLoading();
                getPermissions();
                showToast(msg);
            }
        });
    }

    private void initGPSLocation() {
        // True means GPS is on, and a fix is requested. Otherwise only the settings dialog is
        // shown and latLng stays null, so the call button goes straight to dialing.
        boolean restoreNeeded = GPSSettingsUtil.checkGPSIsOpen(this);
        if (restoreNeeded) {
            //GPS已开启,执行方法
            startMyLocation();
        } else {
            //GPS未开启,提示开启
            GPSSettingsUtil.showAlertDialog(this);
        }
    }

    /**
     * 开始单次定位
     */
    private void startMyLocation() {
        // Destroying the old client first keeps at most one client and listener active if this
        // runs again.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        // 初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        AMapLocationClientOption option = new AMapLocationClientOption();

        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        // 地址信息
        option.setNeedAddress(true);
        // 单次
        option.setOnceLocation(true);
        // 模拟
        option.setMockEnable(false);
        // With once-location set, each startLocation yields a single result. Nothing in this class
        // retries after a failed fix.
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();


    }

    @OnClick({R.id.call_police_tv_urgency_setting, R.id.call_police_tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //紧急联系人设置
            case R.id.call_police_tv_urgency_setting:
                startActivity(new Intent(this, EmergencyContactAddActivity.class));
                break;
            // Without a fix, the server report is skipped, and the phone call is still offered
            // through the permission request.
            case R.id.call_police_tv_call:
                // 拨打110
                if (latLng != null) {
                    callPolice();
                } else {
                    getPermissions();
                }
                break;
        }
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }

    /**
     * Asks for CALL_PHONE with request code CODE_1030 and the given rationale text. Both noM and
     * granted dial 110. A denial only shows a toast asking the user to enable the permission
     * manually.
     */
    private void getPermissions() {
        PermissionManager.getInstance().get(this)
                .requestPermissions(
                        new String[]{
                                "android.permission.CALL_PHONE"
                        },
                        new String[]{
                                "允许程序拨打电话，用于紧急报警"
                        })
                .requestCodes(MyCode.CODE_1030)
                .request(new PermissionManager.RequestPermissionCallBack() {
                    @Override
                    public void noM() {
                        callPhone("110");
                    }

                    @Override
                    public void granted() {
                        callPhone("110");
                    }

                    @Override
                    public void denied() {
                        showToast("请手动开启相关权限");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where GPS was off, so startMyLocation never ran and no
        // client was created.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }
}
