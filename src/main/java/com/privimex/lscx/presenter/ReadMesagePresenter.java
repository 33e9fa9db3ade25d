/*
 * Posts a single notice id, taken from MessageActivity.getId, with the stored token and user id to
 * READ_MESSAGE_URL. The reply is parsed as a ReadMessageBean and handed to loadReadHttpSucess.
 * Read failures go to loadDataFaile rather than the loadMessageFaile used by the other two
 * MessageActivity presenters.
 */
package com.privimex.lscx.presenter;

import com.privimex.lscx.activity.MessageActivity;
import com.privimex.lscx.api.NativeRequestImp;
import com.privimex.lscx.base.BaseApp;
import com.privimex.lscx.base.BaseObserver;
import com.privimex.lscx.base.BasePresenter;
import com.privimex.lscx.base.IPresenter;
import com.privimex.lscx.bean.ReadMessageBean;
import com.privimex.lscx.utils.Constants;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.NetWorkUtil;
import com.privimex.lscx.utils.SpUtil;

import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ReadMesagePresenter extends BasePresenter implements IPresenter {

    private MessageActivity activity;
    private NativeRequestImp requestImp;

    public ReadMesagePresenter(MessageActivity activity) {
        this.activity = activity;
        requestImp = new NativeRequestImp();
    }

    @Override
    public void startLoadData() {

        // Offline, a toast with its own wording is shown and no request is made.
        if (NetWorkUtil.isConnected(BaseApp.getContext())) {
            String accessToken = (String) SpUtil.getParam("accessToken", "");
            String Id = (String) SpUtil.getParam("id", "");
            // The notice id is read from the activity at call time, so the activity must hold the
            // chosen notice before startLoadData is called.
            String noticeId=activity.getId();
            Map<String, Object> map = new HashMap<>();
            map.put("accessToken", accessToken);
            // userType goes in as a boxed Integer 1, not the string "1" used by the list and
            // read-all requests; the map's Object values accept both, and how they are encoded is
            // up to NativeRequestImp.
            map.put("userType", 1);
            map.put("userId", Id);
            map.put("noticeId", noticeId);
            requestImp.postData(Constants.READ_MESSAGE_URL, map, new BaseObserver<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        String json = responseBody.string();
                        Object readMessageBean = GsonUtil.str2Entity(json, ReadMessageBean.class);
                        activity.loadReadHttpSucess(readMessageBean);
                    } catch (IOException e) {
                        e.printStackTrace();
                        activity.loadDataFaile(e.getMessage());
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    // Registers the subscription in the inherited composite after BaseObserver's
                    // own onSubscribe handling.
                    mCompositeDisposable.add(d);
                }
            });

        } else {
            activity.showToast("网络未连接");
        }
    }
}
