/*
 * Uploads an audio file for the call-police screen as a multipart form, together with the stored
 * token and user id and the location the activity reports. startLoadData gathers these values and
 * builds the request on the calling thread. It then runs the blocking call on a new worker thread
 * and parses the reply into an AudioBean. The result or the IOException message goes back to
 * CallPoliceActivity on its UI thread. The file is fixed at construction, so calling startLoadData
 * again re-sends the same file.
 */
package com.privimex.lscx.presenter;

import com.privimex.lscx.activity.CallPoliceActivity;
import com.privimex.lscx.base.BaseApp;
import com.privimex.lscx.base.BasePresenter;
import com.privimex.lscx.base.IPresenter;
import com.privimex.lscx.bean.AudioBean;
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

public class UploadAudioPresenter extends BasePresenter implements IPresenter {
    private CallPoliceActivity activity;
    private File file;

    public UploadAudioPresenter(CallPoliceActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void startLoadData() {
        boolean isConnected = NetWorkUtil.isConnected(BaseApp.getContext());
        if (isConnected) {
            String accessToken = (String) SpUtil.getParam("accessToken", "");
            String userId = (String) SpUtil.getParam("id", "");
            double latitude = activity.getLatitude();
            double longitude = activity.getLongitude();
            String street = activity.getStreet();
            String adCode = activity.getAdCode();

            // A fresh client is created for every upload and is referenced only by this request.
            OkHttpClient okHttpClient = new OkHttpClient();

            RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
            // Field names differ from their contents: local carries the street, orderId the ad
            // code, x the latitude and y the longitude. Coordinates become decimal text by
            // concatenation, so a latitude of 30.5 is sent as "30.5".
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("accessToken", accessToken)
                    .addFormDataPart("memberId", userId)
                    .addFormDataPart("local", street)
                    .addFormDataPart("orderId", adCode)
                    .addFormDataPart("x", latitude + "")
                    .addFormDataPart("y", longitude + "")
                    .addFormDataPart("file", file.getName(), requestFile)
                    .build();

            Request request = new Request.Builder()
                    .url(Constants.UPLOAD_AUDIO_URL)
                    .post(body)
                    .build();
            // execute() blocks until the reply arrives, and Android refuses network calls on the
            // main thread, so the call runs on its own thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                    Response response = okHttpClient.newCall(request).execute();
                    String json = response.body().string();

                        AudioBean audioBean = GsonUtil.str2Entity(json, AudioBean.class);
                        // Views may only be touched on the UI thread, so both the success and the
                        // failure path post back through runOnUiThread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //通知页面更新UI
                                activity.loadHttpSuccess(audioBean);
                            }
                        });
                    }catch (IOException e) {
                        // Only an IOException from sending or reading is reported to the activity,
                        // as its message text.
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
