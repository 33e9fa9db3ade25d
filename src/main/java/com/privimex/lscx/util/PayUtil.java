/*
 * Starts WeChat and Alipay payments from order data supplied by the caller. payWeiXin fills a
 * WeChat PayReq from a JSON string and sends it through IWXAPI, leaving the outcome to WeChat's
 * own callback. payZhiFuBao runs Alipay's blocking PayTask on a new thread and shows a toast for
 * the returned resultStatus. On success it also broadcasts to MainActivity.main_action so the UI
 * can react.
 */
package com.privimex.lscx.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.privimex.lscx.ui.activity.MainActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUtil {

    public static final String PAY_TYPE_ZFB = "1";
    public static final String PAY_TYPE_WX = "2";


    public final static int SDK_PAY_FLAG_WX = 5598;
    /**
     * SDK_PAY_FLAG_ZFB is put under MyCode.TYPE in the Alipay success broadcast, so the receiver
     * can tell which payment path reported.
     */
    public final static int SDK_PAY_FLAG_ZFB = 5599;


    public static String WEI_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Class.toString() yields "class " followed by the fully qualified class name, so this is the
     * text that PAY_ACTION holds.
     */
    public static String PAY_ACTION = PayUtil.class.toString();


    /**
     * 微信支付
     *
     * @param context
     * @param resultWX
     */
    public static void payWeiXin(Context context, String resultWX) {

        // The API handle is created with WEI_APP_ID, while req.appId is filled separately from the
        // JSON supplied by the caller.
        IWXAPI api = WXAPIFactory.createWXAPI(context, WEI_APP_ID);

        PayReq req = new PayReq();
        try {
            JSONObject obj = new JSONObject(resultWX);
            req.appId = obj.getString("appid");
            req.partnerId = obj.getString("partnerid");
            req.prepayId = obj.getString("prepayid");
            req.nonceStr = obj.getString("noncestr");
            req.timeStamp = obj.getString("timestamp");
            // packageValue is the fixed constant "Sign=WXPay" rather than a value read from the
            // JSON.
            req.packageValue = "Sign=WXPay";
            req.sign = obj.getString("sign");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        api.sendReq(req);
    }



    /**
     * 支付宝支付
     */
    public static void payZhiFuBao(final Activity context, String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow finishes, which is why it runs on payThread
                // rather than the calling thread. Passing true asks Alipay to show its loading
                // indicator.
                Map<String, String> result = new PayTask(context).payV2(orderInfo, true);
                Intent intent = new Intent(MainActivity.main_action);
                // The intent is built before the switch but sent only for "9000", carrying
                // MyCode.PAY_TYPE set to MyCode.CODE_1000. Every other status only shows a toast.
                intent.putExtra(MyCode.TYPE, SDK_PAY_FLAG_ZFB);
                // If resultStatus is absent, switching on the null string throws
                // NullPointerException. The catch below prints it, so neither a toast nor a
                // broadcast happens.
                try {
                    /**
                     * 支付   9000     订单支付成功
                     8000     正在处理中
                     4000     订单支付失败
                     5000     重复请求
                     6001     已取消
                     6002     网络繁忙
                     */
                    switch (result.get("resultStatus")) {
                        case "9000":
                            ToastUtils.showShort("订单支付成功");
                            intent.putExtra(MyCode.PAY_TYPE, MyCode.CODE_1000);
                            context.sendBroadcast(intent);
                            break;
                        case "8000":
                            ToastUtils.showShort("正在处理中");
                            break;
                        case "4000":
                            ToastUtils.showShort("订单支付失败");
                            break;
                        case "5000":
                            ToastUtils.showShort("重复请求");
                            break;
                        case "6001":
                            ToastUtils.showShort("已取消");
                            break;
                        case "6002":
                            ToastUtils.showShort("网络繁忙，请稍后再试");
                            break;
                        default:
                            ToastUtils.showShort("未知错误");
                            break;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }



}
