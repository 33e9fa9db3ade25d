/*
 * At startup, sets OkGo up with a per-host cookie jar kept in memory, then starts JPush. Screens
 * that call addActivity are tracked in a list used to find the top screen and to close screens.
 * Signing out clears the stored user keys, the older screens' id and token, the JPush alias and
 * all cookies, then restarts at MainActivity. Cookies live only in memory, so each new process
 * starts with no session.
 */
package com.privimex.lscx.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.privimex.lscx.ui.activity.LoginActivity;
import com.privimex.lscx.ui.activity.MainActivity;
import com.privimex.lscx.util.SpHelper;
import com.privimex.lscx.utils.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The application: keeps the open screens, signs the user out, and sets up what nothing else
 * does (OkGo with a cookie jar, as the server knows its user by the session cookie, and JPush).
 */
public class MyApp extends BaseApp {

    private static MyApp instance;
    /**
     * Holds only screens that called addActivity, in that order, so the last one added counts as
     * the top. The list is not synchronized.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * Maps a host name to its cookies; every access goes through a synchronized block on this map.
     */
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    @Override
    public void onCreate() {
        // super.onCreate runs first, so BaseApp's static fields are set before anything below uses
        // the app.
        super.onCreate();
        instance = this;
        OkGo.getInstance().init(this).setOkHttpClient(new OkHttpClient.Builder().cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> list) {
                // A new cookie replaces a stored one with the same name, and the others are kept.
                // For example, with JSESSIONID=a and theme=x stored, a reply setting JSESSIONID=b
                // leaves theme=x and JSESSIONID=b.
                synchronized (cookies) {
                    List<Cookie> kept = new ArrayList<>();
                    // Calling loadForRequest inside the lock works because Java monitors are
                    // reentrant, and it returns a copy that can be read safely here.
                    for (Cookie old : loadForRequest(url)) {
                        boolean replaced = false;
                        for (Cookie cookie : list) {
                            replaced |= cookie.name().equals(old.name());
                        }
                        if (!replaced) {
                            kept.add(old);
                        }
                    }
                    kept.addAll(list);
                    // Cookies are keyed by host alone, so every path and port of a host shares
                    // them, and no expiry is checked here.
                    cookies.put(url.host(), kept);
                }
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                synchronized (cookies) {
                    List<Cookie> list = cookies.get(url.host());
                    // A copy is returned so callers cannot change the stored list and can read it
                    // outside the lock.
                    return list == null ? new ArrayList<Cookie>() : new ArrayList<>(list);
                }
            }
        }).build());
        JPushInterface.init(this);
    }

    public static MyApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** Forgets a closed screen. */
    public void finishActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Closes every open screen of this class. */
    public void finishActivity(Class<?> activityClass) {
        // The loop goes over a copy because it removes from activities; changing the list being
        // iterated would throw ConcurrentModificationException. Only exact class matches count,
        // not subclasses.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == activityClass) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    public List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }

    public Activity getTopActivity() {
        // Returns null when no screen is tracked.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Signs out: the stored user and the session are dropped, and the app starts again. */
    public void finishLogin(Activity activity) {
        // The session is cleared first, so MainActivity starts with no stored user.
        signOut();
        // NEW_TASK with CLEAR_TASK clears the task that MainActivity opens into; the loop below
        // also finishes every tracked screen, though the list itself is not emptied here.
        activity.startActivity(new Intent(activity, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        for (Activity open : new ArrayList<>(activities)) {
            open.finish();
        }
    }

    /** The server no longer knows the session: signs out and opens the login screen. */
    public void finishLoginLoseEfficacy(Activity activity) {
        finishLogin(activity);
        ToastUtils.showShort("登录已失效，请重新登录");
        // Started after MainActivity, so the login screen opens above it, and the toast appears
        // once the sign-out is done.
        activity.startActivity(new Intent(activity, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private void signOut() {
        // These keys are removed from SpHelper storage one by one.
        for (String key : new String[]{SpHelper.ID, SpHelper.PHONE, SpHelper.NICKNAME, SpHelper.HEAD_PHOTO,
                SpHelper.USER_NAME, SpHelper.TOKEN, SpHelper.USER_INFO}) {
            SpHelper.clear(key);
        }
        // The older screens' session ends with it.
        SpUtil.setParam("id", "");
        SpUtil.setParam("accessToken", "");
        // Removes the JPush alias, using sequence number 0.
        JPushInterface.deleteAlias(this, 0);
        synchronized (cookies) {
            // With the cookies gone, the next request carries no session cookie.
            cookies.clear();
        }
    }
}
