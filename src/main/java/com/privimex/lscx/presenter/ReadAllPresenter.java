/*
 * Posts the stored token, user id and userType "1" to READ_ALL_MESSAGE_URL for MessageActivity.
 * The raw reply string is passed to loadReadAllHttpSucess without being parsed. It reports read
 * failures through the same loadMessageFaile callback as the message list presenter.
 */
package com.privimex.lscx.presenter;

import com.privimex.lscx.activity.MessageActivity;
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

public class ReadAllPresenter extends BasePresenter implements IPresenter {

    private MessageActivity messageActivity;
    private NativeRequestImp requestImp;

    public ReadAllPresenter(MessageActivity activity) {
        this.messageActivity = activity;
        requestImp = new NativeRequestImp();
    }

    @Override
    public void startLoadData() {
        if (NetWorkUtil.isConnected(BaseApp.getContext())) {
            String accessToken = (String) SpUtil.getParam("accessToken", "");
            String Id = (String) SpUtil.getParam("id", "");
            Map<String, Object> map = new HashMap<>();
            map.put("accessToken", accessToken);
            // userType and userId carry the same values the message list request sends, so both
            // requests address the same stored user.
            map.put("userType", "1");
            map.put("userId", Id);
            requestImp.postData(Constants.READ_ALL_MESSAGE_URL, map, new BaseObserver<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        String json = responseBody.string();
                        // No bean is built here; the activity receives the JSON text and must
                        // interpret it itself.
                        messageActivity.loadReadAllHttpSucess(json);
                    } catch (IOException e) {
                        e.printStackTrace();
                        messageActivity.loadMessageFaile(e.getMessage());
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    // Base handling runs first, then the Disposable is added to the inherited
                    // composite so the request can be cancelled.
                    mCompositeDisposable.add(d);
                }
            });
        } else {
            messageActivity.showToast("网络连接失败");
        }
    }
}
