/*
 * Edits the user's address from two parts: a region line filled by a one-shot AMap location
 * (province plus city) and a typed detail line. Tapping the site icon asks for location
 * permission; then, if GPS is on, startMyLocation creates a fresh location client whose callback
 * writes the region text. The right title-bar button requires both parts to be non-empty. It then
 * waits one second on a new thread, saves the joined text through SpHelper, sets the result to
 * MyCode.CODE_1030 and finishes. The location client is kept in a field so a new request and
 * onDestroy can release it.
 */
package com.privimex.lscx.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.util.GPSSettingsUtil;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.PermissionManager;
import com.privimex.lscx.util.SpHelper;
import com.privimex.lscx.widget.TitleBar;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ModifyAddressActivity extends BaseActivity implements AMapLocationListener {
    @BindView(R.id.modify_address_title_bar)
    TitleBar modifyAddressTitleBar;
    @BindView(R.id.modify_address_lin_site)
    LinearLayout modifyAddressLinSite;
    @BindView(R.id.modify_address_tv_site)
    TextView modifyAddressTvSite;
    @BindView(R.id.modify_address_et_address)
    EditText modifyAddressEtAddress;

    /**
     * Replaced on every startMyLocation call after the previous one is destroyed; onDestroy
     * releases the last one.
     */
    public AMapLocationClient mlocationClient;
    /**
     * Rebuilt alongside the client on each location request.
     */
    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_address;
    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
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
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        modifyAddressTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                // Both the located region and the typed detail must hold text; either being empty
                // stops the save with a toast.
                if (modifyAddressTvSite.getText().toString().isEmpty()||modifyAddressEtAddress.getText().toString().isEmpty()){
                    showToast("请填写完整的地址");
                    return;
                }
                showLoadDialog();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The one-second pause runs on the new thread, so the tap handler
                            // returns at once.
                            Thread.sleep(1000);
                            hideLoading();
                            // The two parts are joined with no separator: region "AB" and detail
                            // "C12" are saved as "ABC12", passed with MyCode.CODE_1030.
                            SpHelper.saveUserInfo(MyCode.CODE_1030,modifyAddressTvSite.getText().toString() + modifyAddressEtAddress.getText().toString());
                            showToast("修改成功");
                            // The caller receives MyCode.CODE_1030 as the result code; no Intent
                            // data is attached.
                            setResult(MyCode.CODE_1030);
                            finish();

                        } catch (InterruptedException e) {
                            // If the sleep is interrupted, none of the save steps above run:
                            // nothing is stored and the screen stays open.
                            e.printStackTrace();
                        }
                    }
                }).start();

            }
        });
    }

    @OnClick(R.id.modify_address_iv_site)
    public void onViewClicked() {
        // Location permissions are requested with code CODE_1000. Both noM and granted go on to
        // initGPSLocation; a denial only shows a toast.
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
    }
    /**
     * -------------------定位开启
     * */
    private void initGPSLocation() {
        // Location starts only when GPS is switched on; otherwise GPSSettingsUtil's dialog is
        // shown and no client is created.
        if (GPSSettingsUtil.checkGPSIsOpen(this)){
            // This loading dialog is closed in onLocationChanged, so it stays up until the client
            // reports back.
            showLoadDialog();
            startMyLocation();
        }else{
            GPSSettingsUtil.showAlertDialog(this);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
    private void startMyLocation() {
        // The old client is destroyed first, so repeated icon taps leave only one client alive.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // setOnceLocation(true) on the next line asks for a single fix; the 2000 ms interval is
        // still set on the option.
        mLocationOption.setInterval(2000);
        mLocationOption.setOnceLocation(true);//是否只定位一次 true
        // The option must be attached before startLocation, or the client would start without
        // these settings.
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Hidden before the null check, so any callback, even a null or failed one, closes the
        // loading dialog.
        hideLoading();
        if (amapLocation != null) {
            // An error code of 0 is the success branch; any other code is only logged and leaves
            // the site text unchanged.
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                // 定位成功回调信息，设置相关消息

                Log.i("TAG", "当前定位结果来源-----" + amapLocation.getLocationType());
                Log.i("TAG", "纬度 ----------------" + amapLocation.getLatitude());
                Log.i("TAG", "经度-----------------" + amapLocation.getLongitude());
                Log.i("TAG", "精度信息-------------" + amapLocation.getAccuracy());
                Log.i("TAG", "地址-----------------" + amapLocation.getAddress());
                Log.i("TAG", "国家信息-------------" + amapLocation.getCountry());
                Log.i("TAG", "省信息---------------" + amapLocation.getProvince());
                Log.i("TAG", "城市信息-------------" + amapLocation.getCity());
                Log.i("TAG", "城区信息-------------" + amapLocation.getDistrict());
                Log.i("TAG", "街道信息-------------" + amapLocation.getStreet());
                Log.i("TAG", "街道门牌号信息-------" + amapLocation.getStreetNum());
                Log.i("TAG", "城市编码-------------" + amapLocation.getCityCode());
                Log.i("TAG", "地区编码-------------" + amapLocation.getAdCode());
                Log.i("TAG", "当前定位点的信息-----" + amapLocation.getAoiName());
                // 获取定位时间
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);
                // Only province and city reach the screen; street and the other fields are logged
                // only. Province "P" and city "C" give "PC".
                modifyAddressTvSite.setText(amapLocation.getProvince()+amapLocation.getCity());
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the client if a location was ever requested.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }
}
