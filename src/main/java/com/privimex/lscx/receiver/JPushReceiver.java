/*
 * Receives the push SDK's wake callback and passes the wake type unchanged to its parent.
 */
package com.privimex.lscx.receiver;

import cn.jpush.android.service.WakedResultReceiver;

public class JPushReceiver extends WakedResultReceiver {
    @Override
    public void onWake(int wakeType) {
        super.onWake(wakeType);
    }
}
