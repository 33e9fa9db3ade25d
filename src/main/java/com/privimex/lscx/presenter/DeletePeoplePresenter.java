/*
 * Deletes one contact of the logged-in member and reports the server's answer to the contacts
 * screen. startLoadData checks connectivity, then posts the stored token and member id, together
 * with the contact id from the activity, to the delete endpoint. The parsed DeletePeopleBean goes
 * to loadDeleteHttpSucess. The contact id is read at call time, so the activity must set it before
 * this runs.
 */
package com.privimex.lscx.presenter;

import com.privimex.lscx.activity.LianXiActivity;
import com.privimex.lscx.api.NativeRequestImp;
import com.privimex.lscx.base.BaseApp;
import com.privimex.lscx.base.BaseObserver;
import com.privimex.lscx.base.BasePresenter;
import com.privimex.lscx.base.IPresenter;
import com.privimex.lscx.bean.DeletePeopleBean;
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

 @Describe : 删除联系人

 ***************************************************************/
public class DeletePeoplePresenter extends BasePresenter implements IPresenter{

    private NativeRequestImp requestImp;

    /**
     * The same activity type that the contact-list presenter uses, so both presenters report into
     * one screen.
     */
    private LianXiActivity activity;

    public DeletePeoplePresenter(LianXiActivity activity) {
        this.activity = activity;
        requestImp = new NativeRequestImp();
    }

    @Override
    public void startLoadData() {
        if(NetWorkUtil.isConnected(BaseApp.getContext())){
            String accessToken = (String) SpUtil.getParam("accessToken", "");
            String memberId = (String) SpUtil.getParam("id", "");
            String contactId = activity.getContactId();

            Map<String, Object> params = new HashMap<>();
            params.put("accessToken", accessToken);
            params.put("memberId", memberId);
            // The contact id is sent exactly as the activity returns it, with no empty check in
            // this presenter.
            params.put("contactId", contactId);

            requestImp.postData(Constants.DELETE_PEOPLE_URL, params, new BaseObserver<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        // Only an IOException while reading the body is caught, and its message
                        // goes to loadDataFaile.
                        String json = responseBody.string();
                        DeletePeopleBean deletePeopleBean = GsonUtil.str2Entity(json, DeletePeopleBean.class);
                        activity.loadDeleteHttpSucess(deletePeopleBean);
                    } catch (IOException e) {
                        e.printStackTrace();
                        activity.loadDataFaile(e.getMessage());
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    // Tracks the subscription in the composite from BasePresenter.
                    mCompositeDisposable.add(d);
                }
            });

        }else{
            // When offline, the toast is the only feedback and no delete is attempted.
            activity.showToast("网络连接失败");
        }
    }
}
