/*
 * Lets the user pick a starting place by typing into a search box and choosing from AMap input
 * tips, then returns the chosen Tip and a city code to the caller. At start it checks the location
 * permission; if granted, a one-shot AMap location request replaces cityName with the located
 * city, and if refused the screen closes. Every keystroke sends an asynchronous tip query limited
 * to cityName, and onGetInputtips shows the results in the list. The city label opens
 * SelectCityActivity with request code 10, whose reply updates cityName, the label and cityCode.
 */
package com.privimex.lscx.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.privimex.lscx.R;
import com.privimex.lscx.adapter.InputTipsAdapter;
import com.privimex.lscx.base.BaseSafeActivity;
import com.privimex.lscx.bean.City;
import com.privimex.lscx.utils.NoFastClickUtils;
import com.privimex.lscx.utils.PermissionsUtils;
import com.privimex.lscx.utils.ToastUtil;

import java.util.List;

public class OriginActivity extends BaseSafeActivity implements Inputtips.InputtipsListener, SearchView.OnQueryTextListener, AdapterView.OnItemClickListener {

    public static final int RESULT_CODE_INPUTTIPS = 101;
    /**
     * Result code that onGetInputtips treats as a successful tip query; any other code only shows
     * a toast with that code.
     */
    public static final int REQUEST_SUC = 1000;
    @BindView(R.id.origin_city)
    TextView mOriginCity;
    @BindView(R.id.origin_cancle)
    TextView mOriginCancle;
    @BindView(R.id.origin_rec)
    ListView mOriginRec;
    /**
     * 当前选中tip列表
     */
    private List<Tip> mCurrentTipList;
    private AMapLocationClientOption mLocationOption;//声明AMapLocationClientOption对象
    private AMapLocationClient mLocationClient;//声明mLocationClient对象
    private String[] permissions = {
            //权限功能：定位
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private String TAG = "TAG";
    /**
     * Callback for the permission check in initView: a grant starts the location request, a
     * refusal closes the screen.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissions() {
            //已经通过所有权限
            getGPSCity();
        }

        @Override
        public void forbidPermissions() {
            OriginActivity.this.finish();
            Toast.makeText(OriginActivity.this, "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };
    private InputTipsAdapter inputTipsAdapter;
    private String cityName;
    /**
     * City code returned with the chosen tip. It keeps this starting value until the city picker
     * replies; the location callback never changes it.
     */
    private String cityCode="0371";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_origin_older;
    }

    @Override
    protected void initView() {
        // The permission check runs before the rest of the setup, and its grant callback may start
        // locating before the search view and list listener are set up.
        PermissionsUtils.showSystemSetting = true;
        //检测是否有定位所需要的权限
        PermissionsUtils.getInstance().checkPermissions(this, permissions, permissionsResult);
        // Seeds the tip-query city from the label's layout text, so queries made before location
        // or city picking finish use that text.
        cityName = mOriginCity.getText().toString();
        initSearchView();
        mOriginRec.setOnItemClickListener(this);
    }

    private void initSearchView() {
        SearchView searchView = findViewById(R.id.origin_searchView);
        searchView.setOnQueryTextListener(this);
        // setIconified(true) followed by onActionViewExpanded opens the search field right away
        // instead of leaving only the collapsed icon.
        searchView.setIconified(true);
        searchView.onActionViewExpanded();
        // 设置展开后图标的样式
        searchView.setIconifiedByDefault(true);
        //隐藏按钮
        searchView.setSubmitButtonEnabled(false);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves the submit key to SearchView's default handling; tips are fetched
        // only from onQueryTextChange.
        return false;
    }


    @OnClick({R.id.origin_city, R.id.origin_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.origin_city:
                // NoFastClickUtils rejects a repeat tap so that only one city picker is started.
                if (NoFastClickUtils.isFastClick()) {
                    ToastUtil.showShort("请勿重复点击");
                    return;
                }
                Intent i = new Intent(this, SelectCityActivity.class);
                // Request code 10 is the value onActivityResult matches to read the picked City.
                startActivityForResult(i, 10);
                break;

            case R.id.origin_cancle:
                OriginActivity.this.finish();
                break;
        }
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // On success a new adapter is built over the returned list each time, replacing the
        // previous adapter, and mCurrentTipList keeps that same list for clearing and item clicks.
        if (rCode == REQUEST_SUC) {// 正确返回
            this.mCurrentTipList = tipList;
            inputTipsAdapter = new InputTipsAdapter(getApplicationContext(), mCurrentTipList);
            mOriginRec.setAdapter(inputTipsAdapter);
            inputTipsAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, "错误码 :" + rCode, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onQueryTextChange(String s) {
        if (!TextUtils.isEmpty(s)) {
            // Each non-empty change starts its own asynchronous request scoped to the current
            // cityName; earlier requests are not cancelled, so responses are shown in whatever
            // order they arrive.
            InputtipsQuery inputtipsQuery = new InputtipsQuery(s, cityName);
            Inputtips inputTips = new Inputtips(OriginActivity.this, inputtipsQuery);
            inputTips.setInputtipsListener(OriginActivity.this);
            inputTips.requestInputtipsAsyn();
        } else {
            // Clearing the text empties the list that was handed to the adapter and refreshes it;
            // before any successful query both are null and nothing happens.
            if (inputTipsAdapter != null && mCurrentTipList != null) {

                mCurrentTipList.clear();

                inputTipsAdapter.notifyDataSetChanged();

            }
        }
        // Returning true marks the text change as handled by this listener.
        return true;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // No tip query has succeeded yet while the list is null, so clicks are ignored until then.
        if (mCurrentTipList != null) {

            Tip tip = (Tip) parent.getItemAtPosition(position);

            // A tip without a point has no exact location, so the user must pick a more detailed
            // entry instead.
            if (tip.getPoint() == null) {
                ToastUtil.showShort("请选择详细地点");
            } else {
                String adcode = tip.getAdcode();
                String typecode = tip.getTypeCode();
                String address = tip.getAddress();
                String district = tip.getDistrict();
                String name = tip.getName();
                String poiID = tip.getPoiID();
                // The caller receives the whole Tip under "tip" and the current cityCode under
                // "cityCode", with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("tip",tip);
                intent.putExtra("cityCode",cityCode);
                setResult(RESULT_OK, intent);
                finish();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 with RESULT_OK runs the location request again.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getGPSCity();
        }
        // Reply from the city picker started in onClick: the picked City becomes the query city,
        // the label text and the returned cityCode. For example, picking a city with code "010"
        // makes later item clicks return "010" instead of "0371".
        if (requestCode == 10 && resultCode == RESULT_OK) {
            City city = (City) data.getSerializableExtra("city");
            cityName = city.getName();
            mOriginCity.setText(cityName);
            cityCode = city.getCityCode();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission dialog's answer to PermissionsUtils, which then calls
        // passPermissions or forbidPermissions.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    private void getGPSCity() {
        // Any earlier client is destroyed before a new one is made, so at most one client is kept
        // and listening at a time.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationOption.setNeedAddress(true);//设置是否返回地址信息
        // With one-shot mode, the listener gets a single fix per call rather than repeated
        // updates.
        mLocationOption.setOnceLocation(true);//设置是否单次定位
        mLocationOption.setMockEnable(false);//设置是否允许模拟位置

        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 声明定位回调监听器
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Error code 0 means a valid fix; other codes are only logged and leave cityName
            // unchanged.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    Log.i(TAG,"当前定位结果来源-----" + aMapLocation.getLocationType());//获取当前定位结果来源
                    Log.i(TAG, "纬度 ----------------" + aMapLocation.getLatitude());
                    Log.i(TAG, "经度-----------------" + aMapLocation.getLongitude());
                    Log.i(TAG,"精度信息-------------" + aMapLocation.getAccuracy());
                    Log.i(TAG,"地址-----------------" + aMapLocation.getAddress());
                    Log.i(TAG,"国家信息-------------" + aMapLocation.getCountry());
                    Log.i(TAG,"省信息---------------" + aMapLocation.getProvince());
                    Log.i(TAG,"城市信息-------------" + aMapLocation.getCity());
                    Log.i(TAG,"城区信息-------------" + aMapLocation.getDistrict());
                    Log.i(TAG,"街道信息-------------" + aMapLocation.getStreet());
                    Log.i(TAG,"街道门牌号信息-------" + aMapLocation.getStreetNum());
                    Log.i(TAG,"城市编码-------------" + aMapLocation.getCityCode());
                    Log.i(TAG,"地区编码-------------" + aMapLocation.getAdCode());
                    Log.i(TAG,"当前定位点的信息-----" + aMapLocation.getAoiName());
                    // Only cityName changes here; the label and cityCode keep their values, so
                    // later tip queries search the located city.
                    cityName = aMapLocation.getCity();
                } else {
                    //定位失败时，通过ErrCode（错误码）和errInfo（错误信息）确定失败的原因
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client if one was ever created.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }


}
