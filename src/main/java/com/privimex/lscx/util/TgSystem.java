/*
 * Process-level helpers: starting a service in the way the running Android version requires,
 * checking for an installed package, and bringing this app's task to the front. setTopApp calls
 * isRunningForeground first, so the task scan is skipped when the app is already visible.
 */
package com.privimex.lscx.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.List;

public class TgSystem {

    public static void startService(Context context, Intent service) {
        // From API 26, startForegroundService is used, and the started service is then expected to
        // call startForeground promptly. Earlier versions use plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }

    /**
     * 判断相应的App是否存在
     *
     * @param appKey ：App的包名
     * @return true 已安装；false 未安装
     */
    public static boolean appIsExist(Context context, String appKey) {
        // 校验参数是否为空
        if (appKey == null || appKey.isEmpty()) {
            return false;
        }
        // Scans the full installed-package list and compares names exactly. A null or empty key
        // returns false before any lookup.
        List<PackageInfo> packageInfo = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packageInfo) {
            if (info.packageName.equals(appKey)) {
                return true;
            }
        }
        return false;
    }

    /***
     * 放到显示的最前面
     */
    public static void setTopApp(Context context) {
        if (isRunningForeground(context)) {
            return;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Checks up to 100 running tasks and moves the first whose top activity belongs to this
        // package to the front. Nothing happens if no task matches.
        List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(100);
        for (int i = 0; i < tasksInfo.size(); i++) {
            if (tasksInfo.get(i).topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(tasksInfo.get(i).id, 0);
                return;
            }
        }
    }

    //判断是否在前台运行
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        // Matches a running process only when its name equals this app's process name and its
        // importance is FOREGROUND.
        String packageName = context.getApplicationInfo().processName;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

}
