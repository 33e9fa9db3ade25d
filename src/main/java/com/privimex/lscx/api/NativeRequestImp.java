/*
 * Sends the older screens' requests as form POSTs. postData turns a parameter map into form fields
 * and sends them through one shared Retrofit service that is built on first use. The request runs
 * on an IO thread, and the given BaseObserver receives the result on the main thread. No converter
 * is added, so the reply arrives as a raw ResponseBody for the observer to read.
 */
package com.privimex.lscx.api;

import com.privimex.lscx.base.BaseObserver;
import com.privimex.lscx.utils.Constants;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The older generation's HTTP client: form POSTs to utils/Constants.URL, answered on the main
 * thread.
 */
public class NativeRequestImp {

    interface Service {
        @POST
        Observable<ResponseBody> post(@Url String path, @Body FormBody body);
    }

    private static Service service;

    /**
     * It is synchronized so that two first calls from different threads still build only one
     * service.
     */
    private static synchronized Service service() {
        if (service == null) {
            // Retrofit rejects a base URL whose path does not end in a slash, hence the added "/".
            service = new Retrofit.Builder()
                    .baseUrl(Constants.URL + "/")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Service.class);
        }
        return service;
    }

    /**
     * Sends the parameters as form fields; a null value is left out.
     */
    public void postData(String path, Map<String, Object> params, BaseObserver<ResponseBody> observer) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (param.getValue() != null) {
                // Values become text through String.valueOf, so 3 is sent as "3" and true as
                // "true".
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        // A leading slash is removed because a relative URL beginning with "/" resolves from the
        // host root and drops the base path; "/order/list" becomes "order/list" and stays under
        // Constants.URL.
        service().post(path.startsWith("/") ? path.substring(1) : path, form.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
