/*
 * Uploads the user's profile photo, read from the path MainActivity reports, as a multipart form
 * with the stored access token and user id. The blocking call runs on a new thread. The reply is
 * parsed into a HeaderPhotoBean and delivered through loadPhotoHttpSucess, or the IOException
 * message is delivered through loadDataFaile, both on the UI thread. Without a connection only a
 * toast is shown.
 */
package com.privimex.lscx.presenter;

import com.privimex.lscx.MainActivity;
import com.privimex.lscx.api.NativeRequestImp;
import com.privimex.lscx.base.BaseApp;
import com.privimex.lscx.base.BasePresenter;
import com.privimex.lscx.base.IPresenter;
import com.privimex.lscx.bean.HeaderPhotoBean;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.Constants;
import com.privimex.lscx.utils.NetWorkUtil;
import com.privimex.lscx.utils.SpUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadPhotoPresenter extends BasePresenter implements IPresenter {
    private MainActivity activity;
    private NativeRequestImp requestImp;

    public UploadPhotoPresenter(MainActivity activity) {
        this.activity = activity;
        requestImp = new NativeRequestImp();
    }

    @Override
    public void startLoadData() {
        boolean isConnected = NetWorkUtil.isConnected(BaseApp.getContext());
        if (isConnected) {
            String accessToken = (String) SpUtil.getParam("accessToken", "");
            // Both stored values are cast to String, so each entry must have been saved as a
            // String.
            String userId = (String) SpUtil.getParam("id", "");
            OkHttpClient okHttpClient = new OkHttpClient();

            // The path is read when startLoadData runs, so the activity must have set it before
            // this call.
            File file = new File(activity.getPhotoPath());

            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            // The user id is sent under the key id here, whereas the audio upload sends it as
            // memberId.
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("accessToken",accessToken)
                    .addFormDataPart("id",userId)
                    .addFormDataPart("file", file.getName(), requestFile)
                    .build();

            Request request = new Request.Builder()
                    .url(Constants.UP_LOAD_IMAGE)
                    .post(body)
                    .build();
            // The synchronous call would block the main thread, which Android forbids for network
            // work, so it runs on a new thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // execute() throws IOException when the connection fails, and the catch
                        // below turns that into loadDataFaile.
                        Response response = okHttpClient.newCall(request).execute();
                        // string() consumes and closes the body, so it can be read only once.
                        String json = response.body().string();
                        HeaderPhotoBean entity = GsonUtil.str2Entity(json, HeaderPhotoBean.class);
                        // The result is handed back on the UI thread because the activity updates
                        // its views in the callback.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //通知页面更新UI
                                activity.loadPhotoHttpSucess(entity);
                            }
                        });
                    }catch (IOException e) {
                        e.printStackTrace();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //通知页面数据加载失败
                                activity.loadDataFaile(e.getMessage());
                            }
                        });
                    }

                }
            }).start();
        }else{
            activity.showToast("网络连接失败");
        }

    }
}
