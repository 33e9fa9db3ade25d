/*
 * Posts a new contact to Constants.ADD_PEOPLE_URL for AddPeopleActivity. The activity supplies
 * name, phone and type, and SpUtil supplies the stored access token and member id. The reply body
 * is read as text, parsed into PeopleBean and handed to loadHttpSucess, and a read failure goes to
 * loadDataFaile. Nothing is sent when no connection is reported.
 */
package com.privimex.lscx.presenter;

import com.privimex.lscx.activity.AddPeopleActivity;
import com.privimex.lscx.api.NativeRequestImp;
import com.privimex.lscx.base.BaseApp;
import com.privimex.lscx.base.BaseObserver;
import com.privimex.lscx.base.BasePresenter;
import com.privimex.lscx.base.IPresenter;
import com.privimex.lscx.bean.PeopleBean;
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

 @Describe : 添加紧急联系人

 ***************************************************************/
public class AddPeoplePresenter extends BasePresenter implements IPresenter {

    private NativeRequestImp requestImp;

    private AddPeopleActivity activity;

    public AddPeoplePresenter(AddPeopleActivity activity) {
        this.activity = activity;
        requestImp = new NativeRequestImp();
    }

    @Override
    public void startLoadData() {
        if (NetWorkUtil.isConnected(BaseApp.getContext())) {
            Map<String, Object> params = new HashMap<>();
            // Token and member id are read from SpUtil on every call, so the request carries
            // whatever session is stored at that moment.
            params.put("accessToken", SpUtil.getParam("accessToken", ""));
            params.put("memberId", SpUtil.getParam("id", ""));
            // The activity's getters are read now, so its inputs must be filled in before
            // startLoadData is called.
            params.put("name", activity.getName());
            params.put("phone", activity.getPhone());
            params.put("type", activity.getType());

            requestImp.postData(Constants.ADD_PEOPLE_URL, params, new BaseObserver<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        // OkHttp's string() reads the whole body and closes it; it can be called
                        // only once, so the text is kept in json.
                        String json = responseBody.string();
                        activity.loadHttpSucess(GsonUtil.str2Entity(json, PeopleBean.class));
                    } catch (IOException e) {
                        e.printStackTrace();
                        activity.loadDataFaile(e.getMessage());
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    // Each subscription joins the shared mCompositeDisposable so it can be
                    // disposed together with the presenter's other requests.
                    mCompositeDisposable.add(d);
                }
            });
        } else {
            // Offline, only the toast is shown; neither loadHttpSucess nor loadDataFaile is
            // called.
            activity.showToast("网络连接失败");
        }
    }
}
