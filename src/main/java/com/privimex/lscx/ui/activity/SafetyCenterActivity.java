/*
 * Safety hub with four entries: emergency contact setup, the contact list, calling the police, and
 * a trip-share placeholder. The order ID and car extras decide the call-police route. With an
 * order, CallPoliceActivity receives both values. Without one, the CALL_PHONE permission is
 * requested, and once it is granted the number 110 is dialed directly.
 */
package com.privimex.lscx.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.PermissionManager;
import com.privimex.lscx.util.StringUtil;

public class SafetyCenterActivity extends BaseActivity {

    @BindView(R.id.safety_center_tv_urgency_setting)
    TextView safetyCenterTvUrgencySetting;
    /**
     * Order ID from the intent; whether it is empty decides which call-police path runs.
     */
    private String intercityOrderId;
    private String orderCar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safety_center;
    }

    @Override
    protected void initView() {
        intercityOrderId = StringUtil.getString(getIntent().getStringExtra(MyCode.ORDER_ID));
        orderCar = StringUtil.getString(getIntent().getStringExtra(MyCode.ORDER_CAR));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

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
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @OnClick({R.id.safety_center_lin_urgency, R.id.safety_center_lin_call_police, R.id.safety_center_lin_trip_share, R.id.safety_center_tv_urgency_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.safety_center_tv_urgency_setting:
                startActivity(new Intent(this, EmergencyContactAddActivity.class));
                break;
            case R.id.safety_center_lin_urgency:
                startActivity(new Intent(this,EmergencyContactActivity.class));

                break;
            case R.id.safety_center_lin_call_police:
                // Without an order ID, the police number is dialed straight away instead of
                // opening the order-based screen.
                if (StringUtil.isEmpty(intercityOrderId)) {
                    getPermissions();
                } else {
                    startActivity(new Intent(this, CallPoliceActivity.class)
                            .putExtra(MyCode.ORDER_ID, intercityOrderId)
                            .putExtra(MyCode.ORDER_CAR,orderCar));
                }
                break;
            case R.id.safety_center_lin_trip_share:

                // Trip sharing shows a toast only and opens nothing.
                showToast("功能紧急开发中...");

                break;
        }
    }


    /**
     * The permission request carries an explanatory text and request code MyCode.CODE_1030. Both
     * noM and granted dial 110 through callPhone, and denied only asks the user to enable the
     * permission manually.
     */
    private void getPermissions() {
        PermissionManager.getInstance()
                .get(this)
                .requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                        new String[]{"允许程序拨打电话，用于紧急报警"})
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
}
