/*
 * Loads the first page of the signed-in user's messages for MessageActivity. startLoadData checks
 * connectivity, builds a form map from the stored token and id, and posts it through
 * NativeRequestImp. The observer parses the reply into a MessageBean and hands it to
 * loadMesageHttpSucess. Offline, only a toast is shown and no request is made.
 */
package com.privimex.lscx.presenter;

import com.privimex.lscx.activity.MessageActivity;
import com.privimex.lscx.api.NativeRequestImp;
import com.privimex.lscx.base.BaseApp;
import com.privimex.lscx.base.BaseObserver;
import com.privimex.lscx.base.BasePresenter;
import com.privimex.lscx.base.IPresenter;
import com.privimex.lscx.bean.MessageBean;
import com.privimex.lscx.utils.Constants;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.NetWorkUtil;
import com.privimex.lscx.utils.SpUtil;

import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MessagePresenter extends BasePresenter implements IPresenter {

    private MessageActivity messageActivity;
    private NativeRequestImp requestImp;

    public MessagePresenter(MessageActivity activity) {
        this.messageActivity = activity;
        requestImp = new NativeRequestImp();
    }

    @Override
    public void startLoadData() {
        if (NetWorkUtil.isConnected(BaseApp.getContext())) {
            String accessToken = (String) SpUtil.getParam("accessToken", "");
            // The user id is the one the sign-in screen stores under "id".
            String Id = (String) SpUtil.getParam("id", "");
            Map<String, Object> map = new HashMap<>();
            map.put("accessToken", accessToken);
            map.put("userType", "1");
            map.put("userId", Id);
            // Paging is fixed at page 1 with 10 items and isMust "0"; nothing in this class asks
            // for a later page.
            map.put("isMust", "0");
            map.put("pageSize", "10");
            map.put("pageNum", "1");
            // Only onNext and onSubscribe are overridden, so a failed request itself is left to
            // BaseObserver's onError and the activity is not told here.
            requestImp.postData(Constants.MESSAGE_URL, map, new BaseObserver<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        // string() reads the whole body into memory and closes it, so it can be
                        // called only once per response; an IOException here goes to
                        // loadMessageFaile instead of the success callback.
                        String json = responseBody.string();
                        Object messageBean = GsonUtil.str2Entity(json, MessageBean.class);
                        messageActivity.loadMesageHttpSucess(messageBean);
                    } catch (IOException e) {
                        e.printStackTrace();
                        messageActivity.loadMessageFaile(e.getMessage());
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // super.onSubscribe runs first so BaseObserver's own handling is kept; then
                    // the Disposable joins the inherited composite, so the request can be
                    // cancelled with the presenter's other subscriptions.
                    super.onSubscribe(d);
                    mCompositeDisposable.add(d);
                }
            });
        } else {
            messageActivity.showToast("网络连接失败");
        }
    }
}
