/*
 * Posts the device's Android ID, together with the app key and type constants, to SAFETY_URL for a
 * BaseSafeActivity. The raw JSON reply is forwarded to loadDataHttpSucess. It sends no access
 * token or stored user id, so it does not depend on the sign-in values in SpUtil.
 */
package com.privimex.lscx.presenter;

import android.provider.Settings;

import com.privimex.lscx.api.NativeRequestImp;
import com.privimex.lscx.base.BaseApp;
import com.privimex.lscx.base.BaseObserver;
import com.privimex.lscx.base.BasePresenter;
import com.privimex.lscx.base.BaseSafeActivity;
import com.privimex.lscx.base.IPresenter;
import com.privimex.lscx.utils.Constants;
import com.privimex.lscx.utils.NetWorkUtil;

import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SafetyPresenter extends BasePresenter implements IPresenter {

    private BaseSafeActivity mSafe;
    private NativeRequestImp requestImp;

    public SafetyPresenter(BaseSafeActivity activity) {
        this.mSafe = activity;
        requestImp = new NativeRequestImp();
    }

    @Override
    public void startLoadData() {
        if (NetWorkUtil.isConnected(BaseApp.getContext())) {
            // The id comes from getAndroidId below, read through the application context rather
            // than the activity.
            String deviceId = getAndroidId();
            Map<String, Object> map = new HashMap<>();
            map.put("devNumber", deviceId);
            map.put("appkey", Constants.APP_KEY);
            map.put("type", Constants.TYPE);
            requestImp.postData(Constants.SAFETY_URL, map, new BaseObserver<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        String json = responseBody.string();
                        // The raw string is passed on unparsed; interpreting it is left to the
                        // activity.
                        mSafe.loadDataHttpSucess(json);
                    } catch (IOException e) {
                        e.printStackTrace();
                        mSafe.loadDataFaile(e.getMessage());
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // Base handling first, then the Disposable is added to the inherited composite
                    // for cancellation.
                    super.onSubscribe(d);
                    mCompositeDisposable.add(d);
                }
            });
        } else {
            mSafe.showToast("网络连接失败");
        }
    }

    /**
     * 获得设备默认ID
     */
    private String getAndroidId() {
        // Returns the settings value for ANDROID_ID through the application's content resolver;
        // Settings.getString yields null when no value is found, and that value is put into the
        // map as is.
        return Settings.System.getString(BaseApp.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
