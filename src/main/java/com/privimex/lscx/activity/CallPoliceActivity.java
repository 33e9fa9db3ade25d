/*
 * Runs an emergency screen. The user opens the call options, can dial 110 or 120 from bottom
 * sheets, or starts an MP3 audio recording with an on-screen timer. Pressing safe_update gets one
 * location fix, keeps its coordinates, street and area code for the getters, and stops the
 * recording. The finished file is handed to a new UploadAudioPresenter, and a safety request runs.
 * When that request succeeds, loadDataHttpSucess saves the token and starts the upload; a
 * successful upload closes the screen. Back and the back key both ask before leaving, and leaving
 * stops the timer and the recording.
 */
package com.privimex.lscx.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseApp;
import com.privimex.lscx.base.BaseSafeActivity;
import com.privimex.lscx.bean.AudioBean;
import com.privimex.lscx.bean.SafetyBean;
import com.privimex.lscx.presenter.SafetyPresenter;
import com.privimex.lscx.presenter.UploadAudioPresenter;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.PermissionsUtils;
import com.privimex.lscx.utils.SpUtil;
import com.privimex.lscx.utils.ToastUtil;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;

public class CallPoliceActivity extends BaseSafeActivity {
    @BindView(R.id.call_police_back)
    ImageView mCallPoliceBack;
    @BindView(R.id.call_help)
    Button mCallHelp;
    @BindView(R.id.call_contact)
    LinearLayout mCallContact;
    @BindView(R.id.call_service)
    LinearLayout mCallService;
    @BindView(R.id.call_police)
    LinearLayout mCallPolice;
    @BindView(R.id.call_aid)
    LinearLayout mCallAid;
    @BindView(R.id.safe_start)
    LinearLayout mSafeStart;
    @BindView(R.id.safe_select)
    LinearLayout mSafeSelect;
    @BindView(R.id.safe_end)
    LinearLayout mSafeEnd;
    @BindView(R.id.safe_update)
    Button mSafeUpdate;
    @BindView(R.id.safe_time)
    Chronometer mSafeTime;
    /**
     * Checked once in initView. Refusing them shows a toast and finishes the activity, so
     * recording never starts without RECORD_AUDIO.
     */
    private String[] permissions = new String[]{READ_EXTERNAL_STORAGE, RECORD_AUDIO};
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * A shared singleton; initView configures it for MP3 output before the user can start
     * recording.
     */
    final RecordManager recordManager = RecordManager.getInstance();
    private String TAG="TAG";
    /**
     * Zero until a successful location fix arrives in mLocationListener.
     */
    private double latitude,longitude;
    private String street;
    private String adCode;
    private SafetyPresenter safetyPresenter;
    /**
     * Null until the recorder delivers a file, which only happens after a successful location fix.
     */
    private UploadAudioPresenter uploadAudioPresenter;

    public String getAdCode() {
        return adCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getStreet() {
        return street;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_police_older;
    }

    @Override
    protected void initView() {
        super.initView();
        // The flag is static on PermissionsUtils, so it applies to every later permission check in
        // the app, not just this screen.
        PermissionsUtils.showSystemSetting = true;//是否支持显示系统设置权限设置窗口跳转
        PermissionsUtils.getInstance().checkPermissions(this, permissions, permissionsResult);
        safetyPresenter=new SafetyPresenter(this);
        // Initialised with the application context so the shared recorder does not hold this
        // activity.
        recordManager.init(BaseApp.getApp(), false);

        recordManager.changeFormat(RecordConfig.RecordFormat.MP3);
    }

    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissions() {

        }

        @Override
        public void forbidPermissions() {
            Toast.makeText(CallPoliceActivity.this, "请同意相关权限，否则应用无法正常使用!", Toast.LENGTH_SHORT).show();
            // Closes the screen right after the toast; the screen cannot be used without the
            // permissions.
            finish();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so PermissionsUtils can call permissionsResult with pass or forbid.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this,requestCode, permissions, grantResults);

    }

    @OnClick({R.id.call_police_back, R.id.call_help, R.id.call_aid, R.id.call_police, R.id.call_contact, R.id.call_service,R.id.safe_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_police_back:
                initDialog();
                break;
            case R.id.call_help:
                // Swaps the start panel for the selection panel; the end panel only appears once
                // recording starts.
                mSafeStart.setVisibility(View.GONE);
                mSafeSelect.setVisibility(View.VISIBLE);
                break;
            case R.id.call_aid:
                aidDialog();
                break;
            case R.id.call_police:
                policeDialog();
                break;
            case R.id.call_contact:
                break;
            case R.id.call_service:

                mSafeSelect.setVisibility(View.GONE);
                mSafeEnd.setVisibility(View.VISIBLE);
                ToastUtil.showShort("录音开始");
                // Resetting the base to now makes the timer count from zero for this recording.
                mSafeTime.setBase(SystemClock.elapsedRealtime());//计时器清零
                // Taken right after setBase, so the difference is a few milliseconds and dividing
                // by 1000 and then 60 gives 0, making the format "00:%s". It is computed only
                // here, at the start of recording.
                int hour = (int) ((SystemClock.elapsedRealtime() - mSafeTime.getBase()) / 1000 / 60);
                mSafeTime.setFormat("0"+String.valueOf(hour)+":%s");
                mSafeTime.start();
                // Recording and the timer start together, and safe_update stops both after a
                // successful fix.
                recordManager.start();
                break;
            case R.id.safe_update:
                getGPSCity();
                break;
            default:
                break;
        }
    }

    private void initDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(CallPoliceActivity.this);
        // "是" stops the timer and recording before finishing. "否" has no listener, so it only
        // closes the dialog.
        alertDialog.setTitle("是否离开报警界面，离开及放弃报警").setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mSafeTime.stop();
                recordManager.stop();
                finish();
            }
        }).setNegativeButton("否", null).show();
    }

    private void getGPSCity() {
        // Any earlier client is destroyed first, so repeat taps on safe_update leave only one
        // client reporting to mLocationListener.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //保留必要参数，是否需要地址描述
        mLocationOption.setNeedAddress(true);

        //如果设置为true，表示单次定位；默认为false，表示多次定位
        mLocationOption.setOnceLocation(true);

        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Builds a bottom sheet as wide as the screen, with a row that dials 120 and a cancel label.
     */
    private void aidDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);

        View view = LayoutInflater.from(this).inflate(R.layout.view_call_aid, null);
        bottomDialog.setContentView(view);
        // Read after setContentView because a view inflated with a null parent has no layout
        // params until the dialog attaches it.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        layoutParams.width = dm.widthPixels;
        view.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        LinearLayout call = view.findViewById(R.id.view_call_aid);
        TextView cancel = view.findViewById(R.id.aid_cancle);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.cancel();
            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet stays open after dialing; only the cancel label closes it.
                callPhone("120");
            }
        });
    }

    /**
     * Same bottom sheet as aidDialog, built from a different layout, with the row dialing 110.
     */
    private void policeDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);

        View view = LayoutInflater.from(this).inflate(R.layout.view_call_police, null);
        bottomDialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        layoutParams.width = dm.widthPixels;
        view.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        LinearLayout call = view.findViewById(R.id.view_call_police);
        TextView cancel = view.findViewById(R.id.view_cancle);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.cancel();
            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone("110");
            }
        });
    }

    private void callPhone(String phone) {
        // ACTION_CALL places the call directly instead of opening the dialer, and Android allows
        // that only with the CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }


    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(final AMapLocation aMapLocation) {
            // A null result is ignored, and error code 0 is the only success case.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    Log.i(TAG, "当前定位结果来源-----" + aMapLocation.getLocationType());
                    Log.i(TAG, "纬度 ----------------" + aMapLocation.getLatitude());
                    Log.i(TAG, "经度-----------------" + aMapLocation.getLongitude());
                    Log.i(TAG, "精度信息-------------" + aMapLocation.getAccuracy());
                    Log.i(TAG, "地址-----------------" + aMapLocation.getAddress());
                    Log.i(TAG, "国家信息-------------" + aMapLocation.getCountry());
                    Log.i(TAG, "省信息---------------" + aMapLocation.getProvince());
                    Log.i(TAG, "城市信息-------------" + aMapLocation.getCity());
                    Log.i(TAG, "城区信息-------------" + aMapLocation.getDistrict());
                    Log.i(TAG, "街道信息-------------" + aMapLocation.getStreet());
                    Log.i(TAG, "街道门牌号信息-------" + aMapLocation.getStreetNum());
                    Log.i(TAG, "城市编码-------------" + aMapLocation.getCityCode());
                    Log.i(TAG, "地区编码-------------" + aMapLocation.getAdCode());
                    Log.i(TAG, "当前定位点的信息-----" + aMapLocation.getAoiName());
                    // These four values are kept for the getters, so an upload started later sees
                    // the most recent successful fix.
                    latitude=aMapLocation.getLatitude();
                    longitude=aMapLocation.getLongitude();
                    street=aMapLocation.getStreet();
                    adCode=aMapLocation.getAdCode();
                    // Stopping ends the recording. The result listener registered next receives
                    // the recorded file and links the upload to the token request.
                    recordManager.stop();
                    mSafeTime.stop();
                    recordManager.setRecordResultListener(new RecordResultListener() {
                        @Override
                        public void onResult(File result) {
                            // The presenter must exist before loadDataHttpSucess calls
                            // uploadAudioPresenter.startLoadData, which is why the safety request
                            // starts only here.
                            uploadAudioPresenter=new UploadAudioPresenter(CallPoliceActivity.this,result);
                            safetyPresenter.startLoadData();
                        }
                    });
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError","location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    // On a failed fix the recording and timer keep running, so the user can press
                    // safe_update again.
                    showToast("上传失败");
                }
            }
        }
    };

    @Override
    public void loadDataHttpSucess(String json) {
        SafetyBean safetyBean=GsonUtil.str2Entity(json,SafetyBean.class);
        // Only return code "1" stores the token and starts the upload; otherwise a generic failure
        // toast is shown.
        if(safetyBean.getReturn_code().equals("1")){
            SpUtil.setParam("accessToken",safetyBean.getDatas().getAccessToken());
            uploadAudioPresenter.startLoadData();
        }else {
            showToast("请求失败");
        }
    }

    @Override
    public void loadDataFaile(String message) {
        showToast(message);
    }

    public void loadHttpSuccess(Object bean) {
        AudioBean audioBean=(AudioBean)bean;
        // The server's message is always shown, and the screen closes only on code "1".
        showToast(audioBean.getReturn_msg());
        if(audioBean.getReturn_code().equals("1")){
            finish();
        }

    }

    @Override
    public void showToast(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and shows the leave dialog, so the screen can only be left through
        // "是".
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            initDialog();
            // Let the dialog decide whether to leave
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client is released here. The shared recorder is not stopped in this method.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

}
