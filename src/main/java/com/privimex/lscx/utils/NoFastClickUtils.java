/*
 * Reports a click as fast when it comes within 1000 ms of the previous one. The timestamp is
 * static and shared by all callers.
 */
package com.privimex.lscx.utils;

public class NoFastClickUtils {
    private static long lastClickTime;
    private static int spaceTime = 1000;

    /**
     * 判断按钮是否快速点击
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) <= spaceTime) {
            flag = true;
        }
        // Updated even on fast clicks, so steady tapping keeps being flagged.
        lastClickTime = curClickTime;
        return flag;
    }
}
