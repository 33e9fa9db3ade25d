/*
 * Handles JPush broadcasts for the app: each intent is logged, then its action selects one branch.
 * Custom messages go to processCustomMessage, which parses the JSON extra into MyJPushBean and
 * rebroadcasts type-2 beans with an order id under this class's action string. An opened
 * notification first calls TgSystem.setTopApp. Then, unless OrderDetailActivity is already open or
 * in front, it starts that screen for the order id in the extra. The registration and
 * notification-received branches only read or log.
 */
package com.privimex.lscx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.privimex.lscx.model.MyJPushBean;
import com.privimex.lscx.ui.activity.OrderDetailActivity;
import com.privimex.lscx.util.AppUtils;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.util.TgSystem;

public class LocalJPushReceiver extends BroadcastReceiver {

    /**
     * Class.toString yields "class " followed by the full class name. processCustomMessage sends
     * its broadcasts with this action, so any listener must filter on this same constant.
     */
    public static final String action = LocalJPushReceiver.class.toString();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.e("++", "onReceive - " + intent.getAction());
        try {
            Log.e("++", "收到了自定义消息。消息内容是：" + bundle.getString("cn.jpush.android.MESSAGE"));
            Log.e("++", "收到了自定义消息。消息内容是：" + bundle.getString("cn.jpush.android.ALERT"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Actions are compared as literal strings. An action not listed here falls through, and
        // only the logging above happens.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            bundle.getString("cn.jpush.android.REGISTRATION_ID");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.e("onReceive: ", "======== 1 ========");
            processCustomMessage(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.e("++", "收到了通知");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.e("++", "用户点击打开了通知");
            // This runs before the checks below, so it happens for every opened notification,
            // whether or not a detail screen is started.
            TgSystem.setTopApp(context.getApplicationContext());
            // All three conditions must hold: the detail screen is neither open nor in front, and
            // the extra is not empty. Otherwise the tap starts nothing new.
            if (!AppUtils.isActivityOpen(context.getApplicationContext(), OrderDetailActivity.class)
                    && !AppUtils.isForeground(context.getApplicationContext(), OrderDetailActivity.class.getName())
                    && !StringUtil.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                // A malformed extra is caught here and an extra without an order id starts
                // nothing, leaving the app on its current screen.
                try {
                    MyJPushBean jPushBean = JSON.parseObject(bundle.getString("cn.jpush.android.EXTRA"), MyJPushBean.class);
                    if (StringUtil.isEmpty(jPushBean.getIntercityOrderId())) return;
                    Intent detail = new Intent(context, OrderDetailActivity.class);
                    // NEW_TASK is needed because a receiver's context is not an Activity.
                    // CLEAR_TOP drops any screens above an existing detail instance in that task.
                    detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    detail.putExtra(MyCode.ORDER_ID, jPushBean.getIntercityOrderId());
                    context.startActivity(detail);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Broadcasts type-2 push messages that carry an order id
    private void processCustomMessage(Context context, Bundle bundle) {
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        Log.e("onReceive: ", "======== 2 ========" + bundle.getString("cn.jpush.android.EXTRA"));
        Log.e("onReceive: ", "======== 3 ========" + message);
        try {
            MyJPushBean jPushBean = JSON.parseObject(bundle.getString("cn.jpush.android.EXTRA"), MyJPushBean.class);
            // Other news types are dropped silently. Any exception from parsing the extra or
            // reading the bean is caught below.
            if (jPushBean.getNewsType() == 2) {
                if (!StringUtil.isEmpty(jPushBean.getIntercityOrderId())) {
                    Intent msgIntent = new Intent(action);
                    // This putExtra overload only compiles if MyJPushBean is Serializable or
                    // Parcelable, so listeners receive the whole bean under MyCode.DATA.
                    msgIntent.putExtra(MyCode.DATA, jPushBean);
                    context.sendBroadcast(msgIntent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
