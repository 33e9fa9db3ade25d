/*
 * Lets the user choose a place on an AMap map and returns its name and coordinates. The title,
 * city, starting name and optional coordinates come from intent extras. Typing runs an AMap
 * input-tips query limited to that city. Tapping a tip that has a point moves the camera and the
 * single marker and fills the search field. latLng and startLocation are the shared state: they
 * are set at start and by tip taps, and confirm requires both before it returns them with
 * RESULT_OK. The MapView's lifecycle is forwarded from onResume, onPause and onDestroy.
 */
package com.privimex.lscx.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.privimex.lscx.R;
import com.privimex.lscx.adapter.InfoWinAdapter;
import com.privimex.lscx.adapter.InputTipsAdapter;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.util.GPSSettingsUtil;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.PermissionManager;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.widget.TitleBar;

import java.util.List;

import org.json.JSONObject;

public class SelectLocationActivity extends BaseActivity {

    @BindView(R.id.select_location_title_bar)
    TitleBar selectLocationTitleBar;
    @BindView(R.id.select_location_tv_city)
    TextView selectLocationTvCity;
    @BindView(R.id.select_location_et_seek)
    EditText selectLocationEtSeek;
    @BindView(R.id.select_location_list_view)
    ListView selectLocationListView;
    @BindView(R.id.passenger_location_map)
    MapView passengerLocationMap;
    /**
     * Fetched once in initView; startMyLocation and every marker and camera call use it, so
     * initView must run first.
     */
    private AMap aMap;
    /**
     * The coordinates returned on confirm; null when no LAT_LNG extra was passed and no tip has
     * been chosen yet.
     */
    private LatLng latLng;
    /**
     * The most recent tip list from a successful query; list taps index into it by position.
     */
    private List<Tip> mCurrentTipList;
    private String cityName;
    /**
     * The place name shown in the field and as the marker title, and returned on confirm.
     */
    private String startLocation;
    private InputTipsAdapter inputTipsAdapter;
    private InfoWinAdapter infoWinAdapter;
    /**
     * Created once by showMarker; later calls only move it.
     */
    private Marker marker;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_location;
    }

    @Override
    protected void initView() {
        // The MapView must get onCreate before getMap, or the map is not ready to use.
        passengerLocationMap.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = passengerLocationMap.getMap();
        }
        selectLocationTitleBar.getTitle().setText(StringUtil.getString(getIntent().getStringExtra(MyCode.TITLE)));
        cityName = StringUtil.getString(getIntent().getStringExtra(MyCode.CITY));
        selectLocationTvCity.setText(cityName);
        inputTipsAdapter = new InputTipsAdapter(getApplicationContext());
        selectLocationListView.setAdapter(inputTipsAdapter);
        infoWinAdapter = new InfoWinAdapter(SelectLocationActivity.this);
        aMap.setInfoWindowAdapter(infoWinAdapter);
        // When absent, no marker is drawn and the camera keeps its default until a tip is chosen.
        latLng = getIntent().getParcelableExtra(MyCode.LAT_LNG);
        startLocation = StringUtil.getString(getIntent().getStringExtra(MyCode.POSITION));
        selectLocationEtSeek.setText(startLocation);
        // Puts the cursor after the prefilled name and drops focus, so the field does not start
        // out in editing mode.
        selectLocationEtSeek.setSelection(selectLocationEtSeek.getText().toString().length());
        selectLocationEtSeek.clearFocus();
        if (latLng != null){
            showMarker(latLng);
            // Zoom 14 is also used when a tip is chosen, so both views open at the same scale.
            CameraUpdate cameraUpdate = CameraUpdateFactory
                    .newLatLngZoom(latLng, 14);
            aMap.moveCamera(cameraUpdate);
        }
    }

    @Override
    protected void initData() {
        startMyLocation();
    }

    @Override
    protected void initListener() {
        selectLocationEtSeek.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each non-empty edit starts a new asynchronous query. Empty text clears the held
                // tips in place, and only if a list has already arrived.
                if (!TextUtils.isEmpty(s.toString())) {
                    inputOverSeekData(s.toString());
                } else {
                    if (inputTipsAdapter != null && mCurrentTipList != null) {
                        mCurrentTipList.clear();
                        inputTipsAdapter.notifyDataSetChanged();
                    }
                }

            }
        });

        selectLocationEtSeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a pick the list is hidden, and it comes back only when the field is tapped
                // again.
                selectLocationListView.setVisibility(View.VISIBLE);
            }
        });

        selectLocationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCurrentTipList != null) {
                    Tip item = mCurrentTipList.get(position);
                    // A tip without a point cannot place the marker, so the user is asked to
                    // choose a more specific place.
                    if (item.getPoint() == null) {
                        showToast("请选择详细地点");
                    } else {
                        CameraUpdate cameraUpdate = CameraUpdateFactory
                                .newLatLngZoom(new LatLng(item.getPoint().getLatitude(), item.getPoint().getLongitude()), 14);
                        aMap.moveCamera(cameraUpdate);
                        latLng = new LatLng(item.getPoint().getLatitude(), item.getPoint().getLongitude());
                        // startLocation is updated before showMarker because the marker title is
                        // read from it.
                        startLocation = item.getName();
                        showMarker(latLng);
                        selectLocationListView.setVisibility(View.GONE);
                        // This setText fires the watcher, so a new query for the chosen name runs
                        // while the list stays hidden.
                        selectLocationEtSeek.setText(startLocation);
                        selectLocationEtSeek.setSelection(selectLocationEtSeek.getText().toString().length());
                        selectLocationEtSeek.clearFocus();
                    }
                }

            }
        });
    }

    @OnClick({R.id.select_location_tv_affirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_location_tv_affirm:
                // latLng is null when no LAT_LNG extra was passed and no tip has been chosen, so
                // confirm is refused until a place is set.
                if (startLocation == null || latLng == null) {
                    showToast("请先选择位置");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(MyCode.LOCATION, startLocation);
                    // Latitude and longitude go out as separate double extras rather than as a
                    // LatLng.
                    intent.putExtra(MyCode.START_LAT, latLng.latitude);
                    intent.putExtra(MyCode.START_LNG, latLng.longitude);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    private void inputOverSeekData(String newText) {
        // The query is limited to the city shown in the header; the listener keeps newText so the
        // adapter gets the text that produced the tips.
        InputtipsQuery inputOverQuery = new InputtipsQuery(newText, cityName);
        Inputtips inputquery = new Inputtips(SelectLocationActivity.this, inputOverQuery);
        inputquery.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> tipList, int rCode) {
                // 1000 为高德接口成功返回码
                if (rCode == 1000) {
                    // Only a success code replaces the list that item clicks index into, and the
                    // list shows the same tips.
                    mCurrentTipList = tipList;
                    inputTipsAdapter.setListTipData(tipList, newText);
                } else {
                    showToast("错误 :" + rCode);
                }
            }
        });
        inputquery.requestInputtipsAsyn();
    }

    /**
     * Runs after the user returns from the GPS settings screen: if GPS is now on, the location
     * layer starts; otherwise the prompt is shown again.
     */
    private void initGPSLocation() {
        if (GPSSettingsUtil.checkGPSIsOpen(SelectLocationActivity.this)) {
            startMyLocation();
        } else {
            GPSSettingsUtil.showAlertDialog(this);
        }
    }

    private void startMyLocation() {
        // The accuracy circle has a transparent border and a fill in the app's translucent theme
        // color; the style must be set before the layer is enabled.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.app_theme_transparent));
        myLocationStyle.strokeWidth(1.0f);
        myLocationStyle.myLocationType(0);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        // The map's built-in zoom buttons are hidden.
        aMap.getUiSettings().setZoomControlsEnabled(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed on under CODE_1000 whatever requestCode arrived.
        PermissionManager.getInstance().onRequestPermissionsResult(this, MyCode.CODE_1000, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the GPS settings screen is handled; other request codes are
        // ignored.
        if (requestCode == GPSSettingsUtil.GPS_REQUEST_CODE) {
            initGPSLocation();
        }
    }

    /**
     * 创建标记物
     */
    private void showMarker(LatLng latLng) {
        if (marker == null) {
            // The icon depends on the TYPE extra: the detail_qi icon when it is true or absent,
            // detail_zhong when it is false. The icon is fixed when the marker is created.
            if (getIntent().getBooleanExtra(MyCode.TYPE, true)) {
                marker = aMap.addMarker(markerOptions(latLng, R.mipmap.detail_qi));
            } else {
                marker = aMap.addMarker(markerOptions(latLng, R.mipmap.detail_zhong));
            }
        } else {
            marker.setPosition(latLng);
        }
        marker.setTitle(StringUtil.getString(startLocation));
        // The info window is drawn by InfoWinAdapter and shows the title set just above.
        marker.showInfoWindow();

    }

    /**
     * marker坐标、拖动和图标的具体设置
     */
    private MarkerOptions markerOptions(LatLng latLng, int resId) {
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.draggable(true); //设置拖动事件
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), resId)));
        return options;
    }

    /**
     * The reply's "location" is split as longitude,latitude: "120.1,30.2" moves the camera to
     * LatLng(30.2, 120.1). Only the camera moves; latLng, the marker and the field are left
     * unchanged. A reply that is not exactly two parts is ignored, and parse errors are only
     * printed.
     */
    private void siteOrLocation(String address) {
        MyRequest.siteOrLocation(this, address, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                String pos[];
                try {
                    JSONObject object = new JSONObject(data);
                    String location = object.getString("location");
                    pos = location.split(",");
                    if (pos.length == 2) {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                new LatLng(Double.parseDouble(pos[1]), Double.parseDouble(pos[0])), 14));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void noNetwork(int code, String msg) {
                showToast(msg);
            }
        });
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
    protected void onResume() {
        super.onResume();
        // MapView must receive these lifecycle calls to start and stop its rendering in step with
        // the activity.
        passengerLocationMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        passengerLocationMap.onPause();
    }

    @Override
    protected void onDestroy() {
        // Before super, which unbinds the views.
        passengerLocationMap.onDestroy();
        super.onDestroy();
    }
}
