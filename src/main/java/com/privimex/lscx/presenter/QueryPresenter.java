/*
 * Runs a trip search for QueryActivity. startLoadData shows the loading indicator and pulls the
 * search criteria from the activity: date, number, type, city codes and the two AMap tips. It
 * posts them with the stored token to QUERY_URL and passes the parsed QueryBean back. Each of the
 * four exits shown (offline, parsed reply, read failure, request error) calls hideLoading, closing
 * the indicator opened at the start.
 */
package com.privimex.lscx.presenter;

import com.amap.api.services.help.Tip;
import com.privimex.lscx.activity.QueryActivity;
import com.privimex.lscx.api.NativeRequestImp;
import com.privimex.lscx.base.BaseApp;
import com.privimex.lscx.base.BaseObserver;
import com.privimex.lscx.base.BasePresenter;
import com.privimex.lscx.base.IPresenter;
import com.privimex.lscx.bean.QueryBean;
import com.privimex.lscx.utils.Constants;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.NetWorkUtil;
import com.privimex.lscx.utils.SpUtil;

import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class QueryPresenter extends BasePresenter implements IPresenter {

    private QueryActivity activity;
    private NativeRequestImp requestImp;

    public QueryPresenter(QueryActivity activity) {
        this.activity = activity;
        requestImp = new NativeRequestImp();
    }

    @Override
    public void startLoadData() {
        // Loading is shown before the connectivity check, which is why the offline branch has to
        // hide it again.
        activity.showLoading();
        if (NetWorkUtil.isConnected(BaseApp.getContext())) {
            String accessToken = (String) SpUtil.getParam("accessToken", "");
            String date = activity.getByDate();
            String byNumber = activity.getByNumber();
            String type = activity.getType();
            // Both tips must be non-null, because getAdcode is called on them directly below for
            // the start and end county codes.
            Tip startTip = activity.getStartTip();
            Tip endTip = activity.getEndTip();
            String startStrCode = activity.getStartCityCode();
            String endCityCode = activity.getEndCityCode();
            Map<String, Object> map = new HashMap<>();
            map.put("accessToken", accessToken);
            map.put("byNumber", byNumber);
            map.put("byDate", date);
            map.put("type", type);
            map.put("startCity", startStrCode);
            map.put("endCity", endCityCode);
            map.put("startCountySeat", startTip.getAdcode());
            map.put("endCountySeat", endTip.getAdcode());
            // Only the first page of 10 results is requested; this request names the field
            // pageNumber, while the other presenters send pageNum.
            map.put("pageNumber", "1");
            map.put("pageSize", "10");
            requestImp.postData(Constants.QUERY_URL, map, new BaseObserver<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        String json = responseBody.string();
                        QueryBean queryBean = GsonUtil.str2Entity(json, QueryBean.class);
                        activity.loadHttpSucess(queryBean);
                        // hideLoading follows the success callback, so the indicator stays up
                        // while the activity handles the result.
                        activity.hideLoading();
                    } catch (IOException e) {
                        e.printStackTrace();
                        activity.loadDataFaile(e.getMessage());
                        activity.hideLoading();
                    }
                }

                // Unlike most presenters here, request errors are handled: after BaseObserver's
                // own onError runs, the message goes to loadDataFaile and the indicator is hidden.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    activity.loadDataFaile(e.getMessage());
                    activity.hideLoading();
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    mCompositeDisposable.add(d);
                }
            });

        } else {
            activity.showToast("网络连接失败");
            activity.hideLoading();
        }
    }

}
