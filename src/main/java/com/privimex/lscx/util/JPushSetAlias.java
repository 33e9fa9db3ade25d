/*
 * Sets the JPush alias and resumes a stopped push service. setAlias posts a message to a static
 * Handler, which calls setAliasAndTags with the alias and null tags. The callback logs the result
 * code. On 6002 it posts the same alias again after a delay, so retries repeat for as long as that
 * code comes back.
 */
package com.privimex.lscx.util;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.privimex.lscx.base.MyApp;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.util.Set;

public class JPushSetAlias {
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Resumes only when the service reports that it is stopped, so calling this while push is
     * running does nothing.
     */
    public static void jPushInterfaceState(){
        //假设机器处于停止状态-查看设备是否被停止，API返回结果为true表示已被停止。
        if(JPushInterface.isPushStopped(MyApp.getAppContext())){
            //恢复极光推送的服务
            JPushInterface.resumePush(MyApp.getAppContext());
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that first initializes this class,
     * so that thread must have one.
     */
    private static final Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MSG_SET_ALIAS:
                    LogUtils.e("Set alias in handler.");
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(MyApp.getAppContext(), (String) msg.obj,
                            null, mAliasCallback);
                    break;
                default:
                    LogUtils.e("Unhandled msg - " + msg.what);
                    break;
            }
        }
    };

    private static final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int i, String s, Set<String> set) {
            switch (i){
                // The retry reuses s, the alias passed back to the callback, rather than a stored
                // copy, and posts it through the same Handler message.
                case 6002:
                    LogUtils.e("设置别名失败"+"Failed to set alias and tags due to timeout. Try again after 60s.");
                    // 延迟 10 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, s), 1000 * 10);
                    break;
                case 0:
                    LogUtils.e("设置别名成功"+"Set tag and alias success");
                    break;
                default:
                    String logs = "Failed with errorCode = " + i;
                    LogUtils.e("设置别名其他错误"+logs);
                    break;
            }
        }
    };

    /**
     * Even the first attempt goes through the Handler, so setAliasAndTags always runs on the
     * Handler's thread.
     */
    public static void setAlias(String alias) {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }
}
