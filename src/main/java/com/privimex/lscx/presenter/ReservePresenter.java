/*
 * Posts the stored token and member id, with an empty orderNo, to RESERVE_URL whenever the device
 * is online. It takes no constructor argument and holds no activity reference, so it can be
 * created without a view.
 */
package com.privimex.lscx.presenter;

import com.privimex.lscx.api.NativeRequestImp;
import com.privimex.lscx.base.BaseApp;
import com.privimex.lscx.base.BaseObserver;
import com.privimex.lscx.base.BasePresenter;
import com.privimex.lscx.base.IPresenter;
import com.privimex.lscx.utils.Constants;
import com.privimex.lscx.utils.NetWorkUtil;
import com.privimex.lscx.utils.SpUtil;

import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ReservePresenter extends BasePresenter implements IPresenter {

    /**
     * Initialized at the field, since the class relies on the implicit no-argument constructor.
     */
    private NativeRequestImp requestImp = new NativeRequestImp();

    @Override
    public void startLoadData() {
        // There is no else branch, so an offline call returns without a toast or a request.
        if (NetWorkUtil.isConnected(BaseApp.getContext())) {
            String accessToken = (String) SpUtil.getParam("accessToken", "");
            String Id = (String) SpUtil.getParam("id", "");
            Map<String, Object> map = new HashMap<>();
            map.put("accessToken", accessToken);
            map.put("memberId", Id);
            map.put("orderNo", "");
            requestImp.postData(Constants.RESERVE_URL, map, new BaseObserver<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        String json = responseBody.string();

                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // Base handling first, then the Disposable goes into the inherited composite
                    // so the request can be cancelled with the presenter.
                    super.onSubscribe(d);
                    mCompositeDisposable.add(d);
                }
            });
        }
    }
}
