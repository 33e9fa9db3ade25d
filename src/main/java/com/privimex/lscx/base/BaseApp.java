/*
 * At startup, keeps the application object in a static field and creates the WeChat API handle,
 * registered with PayUtil.WEI_APP_ID, for code that has no Context of its own. The getters work
 * only after onCreate has run; before that, getContext throws a NullPointerException.
 */
package com.privimex.lscx.base;

import android.app.Application;
import android.content.Context;

import com.privimex.lscx.util.PayUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application as the older screens reach it; MyApp extends it, so one object serves both.
 */
public class BaseApp extends Application {

    private static BaseApp app;
    private static IWXAPI msgApi;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        msgApi = WXAPIFactory.createWXAPI(this, PayUtil.WEI_APP_ID, false);
        msgApi.registerApp(PayUtil.WEI_APP_ID);
    }

    public static Context getContext() {
        return app.getApplicationContext();
    }

    public static Application getApp() {
        return app;
    }

    public static IWXAPI getMsgApi() {
        return msgApi;
    }
}
