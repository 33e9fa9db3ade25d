/*
 * Loads the logged-in member's profile for the home screen. startLoadData checks connectivity,
 * then posts the stored token and the stored id to the home endpoint. The parsed PersonInfoBean
 * goes to loadInfoHttpSucess, and a failure to read the body goes to loadDataFaile.
 */
package com.privimex.lscx.presenter;

import com.privimex.lscx.MainActivity;
import com.privimex.lscx.api.NativeRequestImp;
import com.privimex.lscx.base.BaseApp;
import com.privimex.lscx.base.BaseObserver;
import com.privimex.lscx.base.BasePresenter;
import com.privimex.lscx.base.IPresenter;
import com.privimex.lscx.bean.PersonInfoBean;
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

 @Describe : 主页Presenter

 ***************************************************************/
public class MainPresenter extends BasePresenter implements IPresenter{

    private NativeRequestImp requestImp;

    /**
     * The home screen that receives the profile, error messages and toasts.
     */
    private MainActivity activity;

    public MainPresenter(MainActivity activity) {
        this.activity = activity;
        requestImp = new NativeRequestImp();
    }

    @Override
    public void startLoadData() {
        if(NetWorkUtil.isConnected(BaseApp.getContext())){
            String accessToken = (String) SpUtil.getParam("accessToken", "");
            // The same stored value that other presenters send as memberId is sent here under the
            // key "id".
            String id = (String) SpUtil.getParam("id", "");

            Map<String, Object> params = new HashMap<>();
            params.put("accessToken",accessToken);
            params.put("id",id);

            // onError is not overridden here, so a failed request is handled only by BaseObserver.
            requestImp.postData(Constants.HOME_URL, params, new BaseObserver<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        // The body is read in full once before being parsed into the profile bean.
                        String json = responseBody.string();
                        PersonInfoBean personInfoBean = GsonUtil.str2Entity(json, PersonInfoBean.class);
                        activity.loadInfoHttpSucess(personInfoBean);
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
            // When offline, no profile request is made and the toast is the only feedback.
            activity.showToast("网络连接失败");
        }
    }
}
