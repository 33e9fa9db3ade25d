/*
 * Fetches the member's points detail and hands it to the points screen. startLoadData checks
 * connectivity, then posts the stored token and member id to the points endpoint. The body is
 * parsed into an IntegralBean and passed to loadHttpSucess; a failure to read the body calls
 * loadDataFaile. This presenter shows no loading indicator.
 */
package com.privimex.lscx.presenter;

import com.privimex.lscx.activity.IntegralActivity;
import com.privimex.lscx.api.NativeRequestImp;
import com.privimex.lscx.base.BaseApp;
import com.privimex.lscx.base.BaseObserver;
import com.privimex.lscx.base.BasePresenter;
import com.privimex.lscx.base.IPresenter;
import com.privimex.lscx.bean.IntegralBean;
import com.privimex.lscx.utils.Constants;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.NetWorkUtil;
import com.privimex.lscx.utils.SpUtil;

import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/*************************************************************

 @Describe : 积分明细Presenter

 ***************************************************************/
public class IntegralPresenter extends BasePresenter implements IPresenter{

    private NativeRequestImp requestImp;

    /**
     * The screen that receives the parsed points data or the error message.
     */
    private IntegralActivity activity;

    public IntegralPresenter(IntegralActivity activity) {
        this.activity = activity;
        requestImp = new NativeRequestImp();
    }

    @Override
    public void startLoadData() {
        if(NetWorkUtil.isConnected(BaseApp.getContext())){
            String accessToken = (String) SpUtil.getParam("accessToken", "");
            String memberId = (String) SpUtil.getParam("id", "");
            Map<String, Object> params = new HashMap<>();
            params.put("accessToken", accessToken);
            params.put("memberId", memberId);

            // onError is not overridden here, so a failed request is handled by BaseObserver alone
            // and is not passed on to the activity by this code.
            requestImp.postData(Constants.INTEGRAL_URL, params, new BaseObserver<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        // Reads the whole body once before parsing it.
                        String json = responseBody.string();
                        IntegralBean integralBean = GsonUtil.str2Entity(json, IntegralBean.class);
                        activity.loadHttpSucess(integralBean);
                    } catch (IOException e) {
                        e.printStackTrace();
                        activity.loadDataFaile(e.getMessage());
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    // Keeps the subscription in the composite from BasePresenter.
                    mCompositeDisposable.add(d);
                }
            });
        }else{
            // When offline, no request is sent and the toast is the only result.
            activity.showToast("网络连接失败");
        }
    }
}
