/*
 * Home screen where a rider fills in a trip and books it, and also the host of a side menu and the
 * profile avatar. Origin and destination come back from OriginActivity, the date from a year-ahead
 * picker, and the seat count from a bottom sheet. Two visibility toggles record whether the ride
 * is shared and whether it is booked for someone else, and commit() packs everything into extras
 * for QueryActivity. A permission check runs at start and again on avatar taps. The shared photo
 * flag decides what follows: without it, a grant starts a one-shot location fix and a fresh token
 * loads the profile; with it, a grant opens the photo source sheet and a fresh token uploads the
 * chosen picture. Every server reply comes back through the load*HttpSucess and loadDataFaile
 * callbacks.
 */
package com.privimex.lscx;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.help.Tip;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.privimex.lscx.activity.CardActivity;
import com.privimex.lscx.activity.EventActivity;
import com.privimex.lscx.activity.IntegralActivity;
import com.privimex.lscx.activity.MessageActivity;
import com.privimex.lscx.activity.OriginActivity;
import com.privimex.lscx.activity.QueryActivity;
import com.privimex.lscx.activity.RouteActivity;
import com.privimex.lscx.activity.SafetyActivity;
import com.privimex.lscx.base.BaseSafeActivity;
import com.privimex.lscx.ui.activity.SettingActivity;
import com.privimex.lscx.ui.activity.WebViewActivity;
import com.privimex.lscx.bean.DaoBean;
import com.privimex.lscx.bean.HeaderPhotoBean;
import com.privimex.lscx.bean.PersonInfoBean;
import com.privimex.lscx.bean.SafetyBean;
import com.privimex.lscx.presenter.MainPresenter;
import com.privimex.lscx.presenter.SafetyPresenter;
import com.privimex.lscx.presenter.UploadPhotoPresenter;
import com.privimex.lscx.receiver.ShareDoneReceiver;
import com.privimex.lscx.utils.BitmapUtils;
import com.privimex.lscx.utils.DaoUtils;
import com.privimex.lscx.utils.GetPhotoFromPhotoAlbum;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.NoFastClickUtils;
import com.privimex.lscx.utils.PermissionsUtils;
import com.privimex.lscx.utils.RegexUtil;
import com.privimex.lscx.utils.SpUtil;
import com.privimex.lscx.utils.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The presenters report back through loadDataHttpSucess, loadInfoHttpSucess, loadPhotoHttpSucess
 * and loadDataFaile. All trip choices live in view visibility or in plain fields until commit()
 * reads them.
 */
public class MainActivity extends BaseSafeActivity {

    /**
     * Side menu, opened by the main_wode icon rather than by code elsewhere.
     */
    @BindView(R.id.drawer)
    DrawerLayout mDrawer;
    @BindView(R.id.header_login)
    TextView mHeaderLogin;
    @BindView(R.id.header_name)
    TextView mHeaderName;
    @BindView(R.id.header_phone)
    TextView mHeaderPhone;
    /**
     * Shows the city name from the first successful location fix and is left unchanged if the fix
     * fails.
     */
    @BindView(R.id.zhenzhou)
    TextView mZhenzhou;
    /**
     * Holds the chosen origin's name. commit() refuses to continue while this text is empty.
     */
    @BindView(R.id.main_origin)
    TextView mMainOrigin;
    @BindView(R.id.main_bourn)
    TextView mMainBourn;
    /**
     * Receives the picked day as yyyy-MM-dd from the picker listener. The same text is sent on as
     * byDate.
     */
    @BindView(R.id.main_data_tv)
    TextView mMainDataTv;
    /**
     * Shows the seat count with a unit, such as "3人". The bare digit that is sent lives in the
     * person field.
     */
    @BindView(R.id.main_person_tv)
    TextView mMainPersonTv;
    /**
     * The four share/bao views work as one two-state switch. Tapping main_share_no shows share_yes
     * and bao_no, so commit sends type "1". Tapping main_bao_no shows share_no and bao_yes, so
     * type becomes "0".
     */
    @BindView(R.id.main_share_no)
    TextView mMainShareNo;
    @BindView(R.id.main_bao_no)
    TextView mMainBaoNo;
    @BindView(R.id.main_share_yes)
    TextView mMainShareYes;
    @BindView(R.id.main_bao_yes)
    TextView mMainBaoYes;
    /**
     * dai_no and dai_yes form a second switch. Tapping dai_no shows dai_yes and the phone field,
     * so isHelp becomes "1". Tapping dai_yes hides both, so isHelp becomes "0".
     */
    @BindView(R.id.main_dai_no)
    TextView mMainDaiNo;
    @BindView(R.id.main_dai_yes)
    TextView mMainDaiYes;
    /**
     * Phone of the person being booked for. It is read and validated only while main_dai_yes is
     * visible.
     */
    @BindView(R.id.main_phone)
    EditText mMainPhone;
    /**
     * The avatar. It is filled by Glide from the profile URL or from a freshly picked photo,
     * always cropped to a circle.
     */
    @BindView(R.id.main_photo)
    ImageView mMainPhoto;
    @BindView(R.id.main_data)
    LinearLayout mMainData;
    @BindView(R.id.main_person)
    LinearLayout mMainPerson;
    @BindView(R.id.main_ruote)
    LinearLayout mMainRuote;
    @BindView(R.id.main_card)
    LinearLayout mMainCard;
    @BindView(R.id.main_guize)
    LinearLayout mMainGuize;
    @BindView(R.id.main_safe)
    LinearLayout mMainSafe;
    @BindView(R.id.main_jiameng)
    LinearLayout mMainJiameng;
    @BindView(R.id.main_event)
    LinearLayout mMainEvent;
    @BindView(R.id.main_wallet)
    LinearLayout mMainWallet;
    @BindView(R.id.main_share)
    LinearLayout mMainShare;
    @BindView(R.id.main_service)
    LinearLayout mMainService;
    @BindView(R.id.main_setting)
    LinearLayout mMainSetting;
    @BindView(R.id.main_commit)
    Button mMainCommit;
    @BindView(R.id.main_message)
    ImageView mMainMessage;
    @BindView(R.id.main_wode)
    ImageView mMainWode;

    /**
     * type 是否拼车 person 乘车人数 isHelp 是否代他人叫车
     */
    private String type, id, person, isHelp;
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint instead of exiting.
     */
    private long firstTime;

    /**
     * Place tips returned by OriginActivity under the "tip" extra. They stay null until a pick
     * succeeds and are forwarded unchanged to QueryActivity.
     */
    private Tip endTip, startTip;
    /**
     * startCityCode 出发地城市编码 endCityCode 目的地城市编码
     */
    private String startCityCode, endCityCode;
    /**
     * The same four permissions are requested both at start and for the avatar. A single denial of
     * any of them finishes the activity, even when only the camera was wanted.
     */
    private String permissions[] = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Built once in initView by initCalendar, so main_data taps rely on initView having run.
     */
    private TimePickerView pvTime;

    /**
     * Set to true on an avatar tap, and no path in this class sets it back to false. From then on,
     * permission grants open the photo sheet and token successes upload the photo instead of
     * reloading the profile.
     */
    private boolean photo = false;
    //头像路径
    private String photoPath;
    //头像uri
    private Uri uri;
    /**
     * Target file the camera writes into. It is saved in the instance state so a recreated
     * activity can still find the shot.
     */
    private File cameraSavePath;

    /**
     * Fetches the access token. Its success lands in loadDataHttpSucess, which picks the next
     * presenter.
     */
    private SafetyPresenter safetyPresenter;
    /**
     * Loads the profile after a token. Its result is expected in loadInfoHttpSucess.
     */
    private MainPresenter mainPresenter;
    /**
     * Uploads the avatar after a token. Its result is expected in loadPhotoHttpSucess.
     */
    private UploadPhotoPresenter uploadPhotoPresenter;

    /**
     * Returns the compressed camera path or the album path last set by onActivityResult. It is
     * null before any photo is chosen.
     */
    public String getPhotoPath() {
        return photoPath;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_older;

    }

    /**
     * Its back stack is popped by the back key before the double-press exit logic is reached.
     */
    private FragmentManager manager = getSupportFragmentManager();

    /**
     * The date picker is built before any click can reach main_data. The permission check may
     * start the location fix asynchronously. The token request is made only after all three
     * presenters exist.
     */
    @Override
    protected void initView() {
        super.initView();
        // The saved user id, with "" when none is stored. Its only use here is the database query
        // at the end of loadInfoHttpSucess.
        id = (String) SpUtil.getParam("id", "");
        initCalendar();
        //申请权限
        PermissionsUtils.showSystemSetting = true;//是否支持显示系统设置权限设置窗口跳转
        //这里的this不是上下文，是Activity对象！
        PermissionsUtils.getInstance().checkPermissions(this, permissions, permissionsResult);
        //加载数据
        safetyPresenter = new SafetyPresenter(this);
        mainPresenter = new MainPresenter(this);
        uploadPhotoPresenter = new UploadPhotoPresenter(this);
        // The token request goes last because its success handler uses mainPresenter or
        // uploadPhotoPresenter, and both must already exist by then.
        safetyPresenter.startLoadData();
    }

    /**
     * Every tap on the main screen and in the drawer lands here. Navigation entries are throttled
     * by NoFastClickUtils, while the ride-type and proxy toggles are not. main_bao_yes,
     * main_share_yes and main_jiameng are bound but have no case, so tapping them does nothing.
     */
    @OnClick({R.id.main_bao_no, R.id.main_origin, R.id.main_bao_yes, R.id.main_share_no, R.id.main_share_yes, R.id.main_dai_yes, R.id.main_dai_no,
            R.id.main_data, R.id.main_person, R.id.main_ruote, R.id.main_card, R.id.main_guize, R.id.main_safe, R.id.main_jiameng,
            R.id.main_event, R.id.main_wallet, R.id.main_share, R.id.main_service, R.id.main_setting, R.id.main_bourn,
            R.id.main_wode, R.id.main_message, R.id.main_commit, R.id.main_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_origin:
                if (NoFastClickUtils.isFastClick()) {
                    showToast("请勿重复点击");
                } else {
                    // Request code 10 makes onActivityResult store the result as the start point.
                    // Code 20, below, stores it as the destination.
                    startActivityForResult(new Intent(MainActivity.this, OriginActivity.class), 10);
                }
                break;
            case R.id.main_bourn:
                if (NoFastClickUtils.isFastClick()) {
                    showToast("请勿重复点击");
                } else {
                    startActivityForResult(new Intent(MainActivity.this, OriginActivity.class), 20);
                }
                break;
            case R.id.main_wode:
                if (NoFastClickUtils.isFastClick()) {
                    showToast("请勿重复点击");
                } else {
                    mDrawer.openDrawer(Gravity.START);
                }
                break;
            case R.id.main_message:
                if (NoFastClickUtils.isFastClick()) {
                    showToast("请勿重复点击");
                } else {
                    startActivity(new Intent(MainActivity.this, MessageActivity.class));
                }
                break;
            case R.id.main_commit:
                if (NoFastClickUtils.isFastClick()) {
                    showToast("请勿重复点击");
                } else {
                    commit();
                }
                break;
            case R.id.main_photo:
                if (NoFastClickUtils.isFastClick()) {
                    showToast("请勿重复点击");
                } else {
                    // Setting the flag before the permission check makes passPermissions open the
                    // photo source sheet instead of starting location again.
                    photo = true;
                    PermissionsUtils.showSystemSetting = true;
                    PermissionsUtils.getInstance().checkPermissions(this, permissions, permissionsResult);
                }
                break;
            case R.id.main_bao_no:
                // Shows share_no with bao_yes, the state that commit() reads as type "0".
                mMainShareNo.setVisibility(View.VISIBLE);
                mMainBaoNo.setVisibility(View.GONE);
                mMainShareYes.setVisibility(View.GONE);
                mMainBaoYes.setVisibility(View.VISIBLE);
                break;
            case R.id.main_share_no:
                mMainShareNo.setVisibility(View.GONE);
                mMainBaoNo.setVisibility(View.VISIBLE);
                mMainShareYes.setVisibility(View.VISIBLE);
                mMainBaoYes.setVisibility(View.GONE);
                break;
            case R.id.main_dai_yes:
                // Hiding dai_yes and the phone field makes commit() send isHelp "0" and skip phone
                // validation.
                mMainDaiNo.setVisibility(View.VISIBLE);
                mMainDaiYes.setVisibility(View.GONE);
                mMainPhone.setVisibility(View.GONE);
                break;
            case R.id.main_dai_no:
                mMainDaiNo.setVisibility(View.GONE);
                mMainDaiYes.setVisibility(View.VISIBLE);
                mMainPhone.setVisibility(View.VISIBLE);
                break;
            case R.id.main_data:
                if (NoFastClickUtils.isFastClick()) {
                    showToast("请勿重复点击");
                } else {
                    pvTime.show();
                }
                break;
            case R.id.main_person:
                if (NoFastClickUtils.isFastClick()) {
                    showToast("请勿重复点击");
                } else {
                    seatingDialog();
                }
                break;
            case R.id.main_ruote:
                if (NoFastClickUtils.isFastClick()) {
                    showToast("请勿重复点击");
                } else {
                    startActivity(new Intent(MainActivity.this, RouteActivity.class));
                }
                break;
            case R.id.main_card:
                if (NoFastClickUtils.isFastClick()) {
                    showToast("请勿重复点击");
                } else {
                    startActivity(new Intent(MainActivity.this, CardActivity.class));
                }
                break;
            case R.id.main_guize:
                if (NoFastClickUtils.isFastClick()) {
                    showToast("请勿重复点击");
                } else {
                    // The rules page is a local HTML asset shown in WebViewActivity. No network
                    // request is needed.
                    startActivity(new Intent(MainActivity.this, WebViewActivity.class).putExtra("title", "规则").putExtra("url", "file:///android_asset/protocol_bay_ticket.html"));
                }
                break;
            case R.id.main_safe:
                if (NoFastClickUtils.isFastClick()) {
                    showToast("请勿重复点击");
                } else {
                    startActivity(new Intent(MainActivity.this, SafetyActivity.class));
                }
                break;
            case R.id.main_event:
                if (NoFastClickUtils.isFastClick()) {
                    showToast("请勿重复点击");
                } else {
                    startActivity(new Intent(MainActivity.this, EventActivity.class));
                }
                break;
            case R.id.main_wallet:
                if (NoFastClickUtils.isFastClick()) {
                    showToast("请勿重复点击");
                } else {
                    startActivity(new Intent(MainActivity.this, IntegralActivity.class));
                }
                break;
            case R.id.main_share:
                if (NoFastClickUtils.isFastClick()) {
                    showToast("请勿重复点击");
                } else {
                    share();
                }
                break;
            case R.id.main_service:
                if (NoFastClickUtils.isFastClick()) {
                    showToast("请勿重复点击");
                } else {
                    initDialog();
                }
                break;
            case R.id.main_setting:
                if (NoFastClickUtils.isFastClick()) {
                    showToast("请勿重复点击");
                } else {
                    startActivity(new Intent(MainActivity.this, SettingActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Validation runs in a fixed order. First, date, seat count, origin and destination must all
     * be non-empty. Then the phone is checked only when booking for someone else. Each failure
     * shows a toast and returns without starting QueryActivity. Example: share_yes visible, dai_no
     * visible and three seats picked give type "1", isHelp "0" and byNumber "3", with no phone
     * extra.
     */
    private void commit() {
        String origin = mMainOrigin.getText().toString();
        String bourn = mMainBourn.getText().toString();
        String byDate = mMainDataTv.getText().toString();
        String phone = mMainPhone.getText().toString();
        Intent intent = new Intent(MainActivity.this, QueryActivity.class);
        // person stays null until a seat option is tapped; TextUtils.isEmpty treats null as empty.
        if (TextUtils.isEmpty(byDate) || TextUtils.isEmpty(person) || TextUtils.isEmpty(origin) || TextUtils.isEmpty(bourn)) {
            showToast("请完善相关路程信息");
        } else {
            // The choice is read from which toggle view is visible rather than from a stored flag,
            // so the toggles above are the only source of type.
            if (mMainShareYes.getVisibility() == View.VISIBLE) {
                type = "1";
            } else {
                type = "0";
            }
            // Note that type and isHelp are assigned to fields before the phone check, so a failed
            // check still leaves them updated.
            if (mMainDaiYes.getVisibility() == View.VISIBLE) {
                isHelp = "1";
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号不能为空");
                    return;
                } else {
                    // The phone extra is added only when it passes RegexUtil.isMobileNO. Otherwise
                    // the user gets a format error and nothing is launched.
                    if (RegexUtil.isMobileNO(phone)) {
                        intent.putExtra("phone", phone);
                    } else {
                        showToast("手机号格式错误，请重新输入");
                        return;
                    }
                }
            } else {
                isHelp = "0";
            }
            intent.putExtra("startTip", startTip);
            intent.putExtra("endTip", endTip);
            intent.putExtra("startCityCode", startCityCode);
            intent.putExtra("endCityCode", endCityCode);
            intent.putExtra("type", type);
            intent.putExtra("byDate", byDate);
            intent.putExtra("byNumber", person);
            intent.putExtra("isHelp", isHelp);
            intent.putExtra("origin", origin);
            intent.putExtra("bourn", bourn);
            startActivity(intent);
        }
    }

    /**
     * 成功回调
     *
     * @param response
     */
    @Override
    public void loadDataHttpSucess(String response) {
        // Handles the token reply. It must parse into a SafetyBean whose return code is "1" before
        // any follow-up request is made.
        SafetyBean safetyBean = GsonUtil.str2Entity(response, SafetyBean.class);

        if (safetyBean.getReturn_code().equals("1")) {
            // The token is saved under "accessToken" before the next presenter starts, so it is
            // already stored when that request runs.
            SpUtil.setParam("accessToken", safetyBean.getDatas().getAccessToken());
            // The photo flag set by an avatar tap routes this token to the upload. Otherwise the
            // profile is loaded.
            if (photo) {
                uploadPhotoPresenter.startLoadData();
            } else {
                mainPresenter.startLoadData();
            }
        } else {
            showToast("请求失败");
        }
    }

    /**
     * The response must actually be a PersonInfoBean, since the cast fails on any other type. On
     * success it caches the profile locally and fills the drawer header.
     */
    public void loadInfoHttpSucess(Object response) {
        PersonInfoBean personInfoBean = (PersonInfoBean) response;

        if (personInfoBean.getReturn_code().equals("1")) {

            PersonInfoBean.DatasBean datas = personInfoBean.getDatas();
            //数据库
            DaoBean daoBean = new DaoBean();
            // The id is fixed at 0, so the cache holds one profile row: it is inserted the first
            // time and updated on later loads.
            daoBean.setId(0L);
            daoBean.setDriverId(datas.getId());
            daoBean.setPhone(datas.getPhone());
            daoBean.setGender(datas.getGender());
            daoBean.setHeadPortrait(datas.getHeadPortrait());
            daoBean.setIsRealName(datas.getIsRealname());
            daoBean.setName(datas.getName());
            daoBean.setAddress(datas.getAddress());
            daoBean.setIsStudent(datas.getIsStudent());


            DaoUtils daoUtils = DaoUtils.getDbUtils();
            if (daoUtils.isHas(daoBean)) {
                daoUtils.update(daoBean);
            } else {
                daoUtils.insert(daoBean);
            }

            //显示头像和个人信息
            String phone = RegexUtil.phoneNoHide(datas.getPhone());
            // The phone is masked by RegexUtil.phoneNoHide before it is shown, and the masked form
            // is only used for display.
            mHeaderPhone.setText(phone);
            String name = datas.getName();

            String headPhoto = datas.getHeadPortrait();
            // With an empty avatar URL the current image is left as it is, whether that is the
            // layout default or a photo just picked.
            if (!TextUtils.isEmpty(headPhoto)) {
                Glide.with(this).load(headPhoto).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mMainPhoto);
            }
            // An empty name leaves the name view in its existing visibility, while the phone view
            // is made visible in every success case.
            if (!TextUtils.isEmpty(name)) {
                mHeaderName.setText(name);
                mHeaderName.setVisibility(View.VISIBLE);
            }
            mHeaderPhone.setVisibility(View.VISIBLE);

            // The query result is not used by this method.
            DaoUtils.getDbUtils().queryWhere(id);

        } else {
            showToast("请求失败");
        }
    }


    //    上传头像
    public void loadPhotoHttpSucess(HeaderPhotoBean headerPhotoBean) {
        // Return code "1" shows a short success toast. Any other code shows the server's own
        // message.
        if (headerPhotoBean.getReturn_code().equals("1")) {
            showToast("成功");
        } else {
            showToast(headerPhotoBean.getReturn_msg());
        }
    }

    /**
     * 失败回调
     *
     * @param response
     */
    @Override
    public void loadDataFaile(String response) {
        // The failure text from the presenter is shown to the user as given.
        showToast(response);
    }

    /**
     * Every toast in this screen goes through ToastUtil.showShort, including the fast-click
     * warnings.
     */
    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    /**
     * The camera's file, and that a photo is being taken, outlive this screen: the camera may
     * return to a recreated activity.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // File is Serializable and Uri is Parcelable, which is why each uses a different Bundle
        // method.
        outState.putSerializable("cameraSavePath", cameraSavePath);
        outState.putParcelable("uri", uri);
        outState.putBoolean("photo", photo);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This restores the three values that onActivityResult reads for request code 1 after the
        // activity has been recreated.
        cameraSavePath = (File) savedInstanceState.getSerializable("cameraSavePath");
        uri = savedInstanceState.getParcelable("uri");
        photo = savedInstanceState.getBoolean("photo");
    }

    @Override
    protected void onDestroy() {
        // Releases the location client if getGPSCity ever created one.
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * Request code 1 is the camera, 2 the album, 10 the origin and 20 the destination. A cancelled
     * result or any other code only reaches super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //拍照返回图片
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // On API 24 and later, uri is a FileProvider content URI whose path is not a file
            // path, so the File itself is used. Earlier versions use a file URI whose encoded path
            // points at the same file.
            if (Build.VERSION.SDK_INT >= 24) {
                photoPath = String.valueOf(cameraSavePath);
            } else {
                photoPath = uri.getEncodedPath();
            }
            Log.d("拍照返回图片路径:", photoPath);
            // compressImage returns the path that is then displayed and exposed by getPhotoPath,
            // replacing the raw camera file path.
            photoPath = BitmapUtils.compressImage(photoPath);
            Glide.with(this).load(photoPath).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mMainPhoto);
            // Getting a fresh token before the upload is deliberate. Because photo is true at this
            // point, loadDataHttpSucess calls uploadPhotoPresenter rather than mainPresenter.
            safetyPresenter.startLoadData();
            //从相册选择返回图片
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // The album pick is turned into a file path through GetPhotoFromPhotoAlbum. Unlike the
            // camera shot, it is not compressed.
            photoPath = GetPhotoFromPhotoAlbum.getRealPathFromUri(this, data.getData());
            Glide.with(this).load(photoPath).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mMainPhoto);
            // As with the camera, the photo flag is already true here, so this token leads to the
            // upload.
            safetyPresenter.startLoadData();
        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            //起点
            startTip = data.getParcelableExtra("tip");
            // The city code comes back next to the tip and is forwarded as startCityCode. The
            // origin text shows the tip's name.
            startCityCode = data.getStringExtra("cityCode");
            mMainOrigin.setText(startTip.getName());
        } else if (requestCode == 20 && resultCode == RESULT_OK) {
            //终点
            endTip = data.getParcelableExtra("tip");
            endCityCode = data.getStringExtra("cityCode");
            mMainBourn.setText(endTip.getName());
        }
        // super runs after the local handling, so fragments also see every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionsUtils decides the outcome and calls permissionsResult with either
        // passPermissions or forbidPermissions.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //这里的this不是上下文，是Activity对象！
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 定位开始
     */
    private AMapLocationClient mLocationClient;
    /**
     * Only a non-null location with error code 0 changes the screen, by writing the city into
     * mZhenzhou. Errors are logged and leave the old text.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {

                    //定位成功回调信息，设置相关消息
                    //可在其中解析amapLocation获取相应内容
                    Log.i(TAG, "当前定位结果来源-----" + amapLocation.getLocationType());//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    Log.i(TAG, "纬度 ----------------" + amapLocation.getLatitude());//获取纬度
                    Log.i(TAG, "经度-----------------" + amapLocation.getLongitude());//获取经度
                    Log.i(TAG, "精度信息-------------" + amapLocation.getAccuracy());//获取精度信息
                    Log.i(TAG, "地址-----------------" + amapLocation.getAddress());//地址，如果option中设置isNeedAddress为false，则没有此结果
                    Log.i(TAG, "国家信息-------------" + amapLocation.getCountry());//国家信息
                    Log.i(TAG, "省信息---------------" + amapLocation.getProvince());//省信息
                    Log.i(TAG, "城市信息-------------" + amapLocation.getCity());//城市信息
                    Log.i(TAG, "城区信息-------------" + amapLocation.getDistrict());//城区信息
                    Log.i(TAG, "街道信息-------------" + amapLocation.getStreet());//街道信息
                    Log.i(TAG, "街道门牌号信息-------" + amapLocation.getStreetNum());//街道门牌号信息
                    Log.i(TAG, "城市编码-------------" + amapLocation.getCityCode());//城市编码
                    Log.i(TAG, "地区编码-------------" + amapLocation.getAdCode());//地区编码
                    Log.i(TAG, "当前定位点的信息-----" + amapLocation.getAoiName());
                    mZhenzhou.setText(amapLocation.getCity());
                } else {
                    //显示错误信息errInfo
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }

        }
    };
    /**
     * Kept as a field but rebuilt on every getGPSCity call.
     */
    private AMapLocationClientOption mLocationOption;

    /**
     * Log tag used by the location listener.
     */
    private String TAG = "TAG";
    /**
     * 当用户授予权限后执行
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissions() {
            // The same grant callback serves both flows, so the photo flag decides between the
            // photo sheet and the location fix.
            if (photo) {
                setImage();
            } else {
                getGPSCity();
            }
        }

        /**
         * 当用户拒绝权限后执行
         */
        @Override
        public void forbidPermissions() {
            // finish() runs after any refusal, so the app cannot be used without all four
            // permissions.
            Toast.makeText(MainActivity.this, "请同意相关权限，否则应用无法正常使用!", Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    /**
     * 定位方法
     */
    private void getGPSCity() {
        // A repeated grant, such as an avatar tap before photo was set, would otherwise leave an
        // earlier client running.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        // The application context keeps the client from holding on to this activity. onDestroy
        // still releases it.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //声明AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        mLocationOption.setNeedAddress(true);
        //设置为单次定位
        //只是为了获取当前位置，单次定位就可以满足需求。
        mLocationOption.setOnceLocation(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }


    /**
     * 获取图片
     */
    private void setImage() {
        // Bottom sheet offering camera, album or cancel. Each button dismisses the sheet after
        // starting its action.
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_creama, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Setting the inflated root to the screen width makes the sheet fill the bottom edge
        // instead of wrapping its content.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        //设置对话框的显示位置
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        //获得window窗口的属性
        Window window = bottomDialog.getWindow();
        //设置窗口动画
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        //显示对话框
        bottomDialog.show();
        //按钮监听
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.tvTakePhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goCamera();
                bottomDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.tvSelectPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPhotoAlbum();
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * 从相册获取
     */
    private void goPhotoAlbum() {
        // ACTION_PICK with an image type lets any gallery app answer. The result comes back under
        // request code 2.
        Intent albumIntent = new Intent();
        albumIntent.setAction(Intent.ACTION_PICK);
        albumIntent.setType("image/*");
        startActivityForResult(albumIntent, 2);
    }


    /**
     * 打开相机
     */
    private void goCamera() {
        // The file name is the current time in milliseconds plus .jpg, placed in the root of
        // external storage, so each shot gets a new file.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // getUriForFile needs the given authority to match a FileProvider declared for this app,
        // or it throws.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(MainActivity.this,
                    "com.privimex.lscx.fileprovider", cameraSavePath);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Below API 24 a plain file URI is passed to the camera, with no grant flag.
            uri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        // Request code 1 routes the result to the camera branch of onActivityResult.
        startActivityForResult(intent, 1);
    }

    /**
     * Sends a share link that carries the saved invite code, which is "" when none is stored, as
     * plain text. On API 22 and later the chooser reports the picked target to ShareDoneReceiver.
     */
    private void share() {
//        转发回调
        String code = (String) SpUtil.getParam("code", "");
        String url = "http://share.example/html/share/share.html?code=" + code;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent across shares.
        // Before API 22 it is created but never handed to the chooser.
        PendingIntent shareCB = PendingIntent.getBroadcast(this,
                0, new Intent(this, ShareDoneReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            intent = Intent.createChooser(intent, url, shareCB.getIntentSender());
        }
        startActivity(intent);
    }

    /**
     * Builds the date picker once. It shows only year, month and day, starts on today, and allows
     * at most one year ahead.
     */
    private void initCalendar() {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The picker range runs from today to a year from today.
        endDate.add(Calendar.YEAR, 1);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen day is written straight into the date text, which commit() later
                // reads as byDate.
                mMainDataTv.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择出发时间")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setCancelColor(Color.RED)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setRangDate(selectedDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // A new formatter on every call with the default locale and time zone; only the date part
        // of the picked Date is kept.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 选择乘车人数
     */
    private void seatingDialog() {
        // Seat-count sheet with six fixed options. Each option sets both the visible text and the
        // person field to the same number, then closes.
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_seating, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        //设置对话框的显示位置
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        //获得window窗口的属性
        Window window = bottomDialog.getWindow();
        //设置窗口动画
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        //显示对话框
        bottomDialog.show();
        //按钮监听
        TextView seating_one = contentView.findViewById(R.id.seating_one);
        TextView seating_two = contentView.findViewById(R.id.seating_two);
        TextView seating_three = contentView.findViewById(R.id.seating_three);
        TextView seating_four = contentView.findViewById(R.id.seating_four);
        TextView seating_five = contentView.findViewById(R.id.seating_five);
        TextView seating_six = contentView.findViewById(R.id.seating_six);
        // For example, tapping seating_three sets the text to "3人" and person to "3", and commit()
        // sends "3" as byNumber.
        seating_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainPersonTv.setText("1人");
                person = "1";
                bottomDialog.dismiss();
            }
        });
        seating_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainPersonTv.setText("2人");
                person = "2";
                bottomDialog.dismiss();
            }
        });
        seating_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainPersonTv.setText("3人");
                person = "3";
                bottomDialog.dismiss();
            }
        });
        seating_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainPersonTv.setText("4人");
                person = "4";
                bottomDialog.dismiss();
            }
        });
        seating_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainPersonTv.setText("5人");
                person = "5";
                bottomDialog.dismiss();
            }
        });
        seating_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainPersonTv.setText("6人");
                person = "6";
                bottomDialog.dismiss();
            }
        });

    }

    /**
     * 客服热线对话框
     */
    private void initDialog() {
        // The positive button calls callService. The negative button only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("示例客服热线")
                .setMessage("400 000 0000")
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callService();
                    }
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    private void callService() {
        // ACTION_CALL dials at once without showing the dialer, which is why CALL_PHONE is in the
        // requested permissions.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:4000000000");
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 返回键先弹出回退栈，栈空时连按两次退出程序
     *
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here: it either pops a fragment or runs the exit check,
        // never the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (manager.getBackStackEntryCount() != 0) {
                manager.popBackStack();
            } else {
                // 2000 ms is the window for the second press.
                exitApp(2000);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitApp(long millis) {
        // Example: a press at time t shows the hint and stores t. Another press at t+1500 is
        // within 2000 ms and exits, while one at t+2500 shows the hint again.
        if ((System.currentTimeMillis() - firstTime) >= millis) {
            ToastUtil.showShort("再按一次退出程序");
            firstTime = System.currentTimeMillis();
        } else {
            // finish() is followed by System.exit(0), which ends the whole process and not only
            // this screen.
            finish();
            System.exit(0);
        }
    }
}
