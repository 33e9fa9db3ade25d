/*
 * Shows the user's trip orders as a list filtered by five status tabs, with pull-to-refresh, item
 * taps that open RouteInfoActivity, and a call action. Every load runs in two steps:
 * safetyPresenter fetches a token, loadDataHttpSucess stores it as accessToken and starts
 * routePresenter, and that result reaches loadRouteHttpSucess, which rebuilds the adapter with the
 * current type. The type field is set by tab selection and is read through getType and by the
 * adapter. Separately, once fine location permission is granted, a one-shot location request
 * records latitude and longitude.
 */
package com.privimex.lscx.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.android.material.tabs.TabLayout;
import com.privimex.lscx.R;
import com.privimex.lscx.adapter.RouteAdapter;
import com.privimex.lscx.base.BaseSafeActivity;
import com.privimex.lscx.bean.RoutBean;
import com.privimex.lscx.bean.SafetyBean;
import com.privimex.lscx.callback.OnCallOnClick;
import com.privimex.lscx.callback.OnRouteItemClick;
import com.privimex.lscx.presenter.RoutePresenter;
import com.privimex.lscx.presenter.SafetyPresenter;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.PermissionsUtils;
import com.privimex.lscx.utils.SpUtil;
import com.privimex.lscx.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/*
订单列表
 */
public class RouteActivity extends BaseSafeActivity implements OnRefreshListener {

    @BindView(R.id.route_back)
    ImageView mRouteBack;
    @BindView(R.id.route_tab)
    TabLayout mRouteTab;
    @BindView(R.id.route_rec)
    RecyclerView mRouteRec;
    @BindView(R.id.route_pb)
    ProgressBar mRoutePb;
    @BindView(R.id.route_smart)
    SmartRefreshLayout mRouteSmart;
    /**
     * Status filter for the list. It starts at "0", matching the first tab, so the first load
     * before any tab change uses it.
     */
    private String type = "0";
    @BindView(R.id.route_null)
    LinearLayout mRouteNull;
    private RoutePresenter routePresenter;
    private SafetyPresenter safetyPresenter;
    private List<RoutBean.DatasBean> datas;
    private RouteAdapter routeAdapter;
    private double longitude;
    private double latitude;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Only fine location is requested. Granting it starts getGPSCity, and refusing it closes the
     * activity.
     */
    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};



    /**
     * Returns the filter of the selected tab, which is "0" until another tab is picked.
     */
    public String getType() {
        return type;
    }

    private String TAG = "TAG";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_route;
    }

    @Override
    protected void initView() {
        super.initView();

        PermissionsUtils.showSystemSetting = true;
        PermissionsUtils.getInstance().checkPermissions(this, permissions, permissionsResult);

        // The tab order is significant: the selection listener turns positions 0 to 4 into types,
        // so reordering these labels changes which status each one loads.
        mRouteTab.addTab(mRouteTab.newTab().setText("未付款"));
        mRouteTab.addTab(mRouteTab.newTab().setText("已付款"));
        mRouteTab.addTab(mRouteTab.newTab().setText("已开始"));
        mRouteTab.addTab(mRouteTab.newTab().setText("已完成"));
        mRouteTab.addTab(mRouteTab.newTab().setText("已取消"));

        // Both presenters report back to this activity. The first load starts with safetyPresenter
        // rather than routePresenter, because the route list is only requested after a token
        // arrives.
        safetyPresenter = new SafetyPresenter(this);
        routePresenter = new RoutePresenter(this);
        safetyPresenter.startLoadData();


    }

    // 权限请求
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissions() {
            getGPSCity();
        }

        @Override
        public void forbidPermissions() {
            // The toast is still shown after finish, since it is built with the activity as
            // context and shown right away.
            finish();
            Toast.makeText(RouteActivity.this, "权限未通过，某些功能可能无法正常使用", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so PermissionsUtils can call back passPermissions or forbidPermissions.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void initListener() {
        mRouteSmart.setOnRefreshListener(this);
        mRouteTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int i = tab.getPosition();
                // Positions map to type as 0→"0", 1→"1", 2→"2", 3→"3" and 4→"-1". Clearing datas
                // empties the list the current adapter holds before the new result arrives, and
                // the adapter is told so after the switch.
                switch (i) {
                    case 0:
                        type = "0";
                        // datas stays null until the first non-empty result, so this guard is
                        // needed. Every case repeats the same guard.
                        if (datas != null && datas.size() >0) {
                            datas.clear();
                        }
                        // Each tab change restarts the whole token-then-list chain rather than
                        // only the list request.
                        safetyPresenter.startLoadData();
                        break;
                    case 1:
                        type = "1";
                        if (datas != null && datas.size() >0) {
                            datas.clear();
                        }
                        safetyPresenter.startLoadData();
                        break;
                    case 2:
                        type = "2";
                        if (datas != null && datas.size() >0) {
                            datas.clear();
                        }
                        safetyPresenter.startLoadData();
                        break;
                    case 3:
                        type = "3";
                        if (datas != null && datas.size() >0) {
                            datas.clear();
                        }
                        safetyPresenter.startLoadData();
                        break;
                    case 4:
                        // The last tab uses "-1", not "4", so the type cannot be derived from the
                        // position.
                        type = "-1";
                        if (datas != null && datas.size() >0) {
                            datas.clear();
                        }
                        safetyPresenter.startLoadData();
                        break;
                }
                // routeAdapter stays null until a non-empty list has been shown once.
                if (routeAdapter != null) {
                    routeAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick(R.id.route_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.route_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void showToast(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void showLoading() {
        // Guarded because mRoutePb is null whenever the views are not bound.
        if (mRoutePb != null) {
            mRoutePb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (mRoutePb != null) {
            mRoutePb.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadDataHttpSucess(String data) {
            // The token response arrives as a JSON string and is parsed here. A return code of "1"
            // means success: the token is saved under "accessToken" first, ahead of the route
            // request.
            SafetyBean bean = GsonUtil.str2Entity(data, SafetyBean.class);
            if (bean.getReturn_code().equals("1")){
                SpUtil.setParam("accessToken", bean.getDatas().getAccessToken());
                // 请求数据
                routePresenter.startLoadData();
            } else {
                showToast("请求失败");
            }
    }

    @Override
    public void loadDataFaile(String data) {
        showToast(data);
    }

    // ---------------------路线---------------------
    public void loadRouteHttpSucess(RoutBean data) {
        // On a code of "1", datas is replaced and a new layout manager and adapter are created
        // each time, so the adapter always gets the type in force now. For example, after tapping
        // the last tab, type is "-1" and the adapter is built with "-1".
        if (data.getReturn_code().equals("1")) {
            // 请求成功
            datas = data.getDatas();
            if (datas != null && datas.size() > 0) {
                // 有值
                mRouteRec.setVisibility(View.VISIBLE);
                mRouteNull.setVisibility(View.GONE);

                LinearLayoutManager manager = new LinearLayoutManager(this);
                mRouteRec.setLayoutManager(manager);
                routeAdapter = new RouteAdapter(RouteActivity.this, datas,type);
                mRouteRec.setAdapter(routeAdapter);

                // The item and call listeners are set here, on the new adapter.
                recOnClick();
            }else {
                // 没值
                mRouteRec.setVisibility(View.GONE);
                // On an empty or null list only the views switch. routeAdapter still refers to the
                // previous adapter, whose list was cleared on the tab change.
                mRouteNull.setVisibility(View.VISIBLE);
            }



        } else  {
            // 请求失败
            showToast(data.getReturn_msg());
        }
    }

    private void recOnClick() {
        // Item listeners are attached to each new adapter, because the previous adapter's
        // listeners are not carried over.
        routeAdapter.setOnRouteItemClick(new OnRouteItemClick() {
            @Override
            public void onClick(RoutBean.DatasBean data, int position) {
                // 跳转
                Intent intent = new Intent(RouteActivity.this,RouteInfoActivity.class);
                // The whole DatasBean travels as the "bean" extra, so it must fit a Serializable
                // or Parcelable putExtra overload.
                intent.putExtra("bean",data);
                startActivity(intent);
            }
        });

        routeAdapter.setOnClick(new OnCallOnClick() {
            @Override
            public void onClick(String phone) {
                callPhone(phone);
            }
        });

        // Sets the same refresh listener that initListener already installed.
        mRouteSmart.setOnRefreshListener(this);
    }

    private void callPhone(String phone) {
        // ACTION_CALL places the call at once rather than opening the dialer, and Android requires
        // the CALL_PHONE permission for it.
        Intent intent = new Intent(Intent.ACTION_CALL);
        // The number is appended unchanged, for example "12345" becomes "tel:12345".
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    public void loadRouteFaile(String data) {
        showToast(data);
    }

    // 定位
    private void getGPSCity() {
        // Any earlier client is destroyed first, so a repeated permission pass does not leave two
        // clients running.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        //初始化client
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        // 设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        // 设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        // 设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * The coordinates are stored only when the error code is 0. A null location is ignored, and a
     * non-zero code is only logged.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    Log.i(TAG, "当前定位结果来源-----" + amapLocation.getLocationType());
                    Log.i(TAG, "纬度 ----------------" + amapLocation.getLatitude());
                    Log.i(TAG, "经度-----------------" + amapLocation.getLongitude());
                    Log.i(TAG, "精度信息-------------" + amapLocation.getAccuracy());
                    Log.i(TAG, "地址-----------------" + amapLocation.getAddress());
                    Log.i(TAG, "国家信息-------------" + amapLocation.getCountry());
                    Log.i(TAG, "省信息---------------" + amapLocation.getProvince());
                    Log.i(TAG, "城市信息-------------" + amapLocation.getCity());
                    Log.i(TAG, "城区信息-------------" + amapLocation.getDistrict());
                    Log.i(TAG, "街道信息-------------" + amapLocation.getStreet());
                    Log.i(TAG, "街道门牌号信息-------" + amapLocation.getStreetNum());
                    Log.i(TAG, "城市编码-------------" + amapLocation.getCityCode());
                    Log.i(TAG, "地区编码-------------" + amapLocation.getAdCode());
                    Log.i(TAG, "当前定位点的信息-----" + amapLocation.getAoiName());

                    latitude = amapLocation.getLatitude();
                    longitude = amapLocation.getLongitude();

                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is emptied before reloading so it shows nothing until the new result arrives.
        // routeAdapter is non-null here, because datas is non-empty only after an adapter was
        // built.
        if (datas != null && datas.size()>0){
            datas.clear();
            routeAdapter.notifyDataSetChanged();
        }
        safetyPresenter.startLoadData();
        // finishRefresh runs right after the load starts, not when it completes, so progress from
        // then on is shown only by mRoutePb.
        mRouteSmart.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location client together with the activity, since the client lives on the
        // application context.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

}
