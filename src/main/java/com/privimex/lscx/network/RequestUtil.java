/*
 * Sends the app's HTTP requests through OkGo and reports each outcome to a RequestCallBack. Most
 * entry points first check connectivity through NetworkUtil and reject an empty URL. They then
 * build a GET, POST or DELETE tagged with the calling Activity and carrying fresh headers from
 * getSignHeaders. On a successful transport, parseResponse unwraps the server's code/msg/data
 * envelope, while transport failures go to error with the HTTP code. The static isGoLogin flag is
 * shared by every request, so the login-expired handling runs once until a later success clears
 * it. getSite and getAddress skip the checks and signing and read an infocode-based reply instead.
 */
package com.privimex.lscx.network;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.privimex.lscx.R;
import com.privimex.lscx.base.MyApp;
import com.privimex.lscx.util.EncryptUtil;
import com.privimex.lscx.util.JSONTools;
import com.privimex.lscx.util.NetworkUtil;
import com.privimex.lscx.util.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.io.File;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every member is static and the request helpers are package-private, so the only state shared
 * between calls is isGoLogin; callers pass their Activity and callback on each call.
 */
public class RequestUtil {

    /**
     * Client-side error codes handed to RequestCallBack instead of an HTTP status. They sit above
     * 599, so callers can tell them from real status codes. ERR_NETWORK is used when connectivity
     * checks fail, ERR_ADDRESS for an empty URL or a failed location parse, and ERR_SERVER for an
     * empty response body.
     */
    private static final int ERR_ADDRESS = 901;
    private static final int ERR_NETWORK = 902;
    private static final int ERR_TIMEOUT = 903;
    private static final int ERR_SERVER = 904;
    private static final int ERR_CONNECT = 905;
    /**
     * Secret appended to reqtime and randomstr before hashing in getSignHeaders; every signed
     * request in this class passes this same value.
     */
    private static final String PALMBLE_KEY = "YOUR_SIGN_KEY";
    /**
     * Compared with the envelope's "code" field in parseResponse, and always the first argument of
     * response(), including the success paths of getSite and getAddress, which test infocode
     * instead.
     */
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_NO_DATA = 2;

    /**
     * Shared across all requests: set to true on the first 401 or 403 so
     * MyApp.finishLoginLoseEfficacy runs only once, even if several requests fail together. It is
     * cleared by the next envelope with code 200, which re-arms the handling.
     */
    public static boolean isGoLogin = false;


    /**
     * Form POST without attachments; passes files as null to the full overload, which still calls
     * addFileParams with it.
     */
    static void post(final Activity activity, String url, Map<String, String> params, final RequestCallBack mCallback) {
        post(activity, url, params, null, mCallback);
    }


    /**
     * GET with params sent as query parameters. The flow is the same as in all the signed helpers:
     * connectivity check, URL check, then an async request whose result reaches mCallback on
     * either onSuccess or onError.
     */
    static void get(final Activity activity, final String url, Map<String, String> params, final RequestCallBack mCallback) {
        // 检查网络情况
        if (!NetworkUtil.isNetworkConnected(activity)) {
            // Nothing is sent when there is no connection; the callback gets ERR_NETWORK with the
            // localized "no network" string and the method returns.
            mCallback.noNetwork(ERR_NETWORK, activity.getString(R.string.not_net)); //提示无网络
            return;
        } else {
            // A second check against the specific transport, so a connection that reports a type
            // but is not usable still stops here. Types other than mobile and WIFI skip this check
            // and go straight to the request.
            int type = NetworkUtil.getConnectedType(activity);
            if (type == ConnectivityManager.TYPE_MOBILE) {
                if (!NetworkUtil.isMobileConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前移动网络不可用，请稍后再试");
                    return;
                }
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                if (!NetworkUtil.isWifiConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前WIFI网络不可用，请稍后再试");
                    return;
                }
            }
        }

        // 地址检查
        if (!checkUrl(url, mCallback)) {
            // checkUrl has already reported ERR_ADDRESS to the callback, so returning here is the
            // whole failure path.
            return;
        }
        // 正式请求
        LogUtils.i("传参" + params.toString());
        // Tagging with the Activity lets requests for that screen be cancelled by tag through
        // OkGo. The headers are generated per request, so each call carries its own reqtime,
        // randomstr and sign.
        OkGo.<String>get(url)//
                .tag(activity)//
                .headers(getSignHeaders(PALMBLE_KEY))
                .params(params)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("请求结果" + response.body());
                        // Only a completed HTTP exchange reaches here; whether the server call
                        // succeeded is decided by the envelope code in parseResponse, not by the
                        // HTTP status.
                        parseResponse(activity, mCallback, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i("错误结果" + response.body());
                        // With no body there is nothing to show, so the localized load-error
                        // string is used. Otherwise the raw error body goes through
                        // StringUtil.getStringHttp before it reaches the callback.
                        if (response.body() == null) {
                            mCallback.error(response.code(), activity.getString(R.string.load_error));
                        } else {
                            mCallback.error(response.code(), StringUtil.getStringHttp(response.body()));
                        }
                    }

                    // onFinish and onStart add no behaviour beyond StringCallback's own.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Form POST: params become form fields, and every file in files is attached under the same
     * part name "file".
     */
    static void post(final Activity activity, String url, Map<String, String> params, List<File> files, final RequestCallBack mCallback) {
        // 检查网络情况
        if (!NetworkUtil.isNetworkConnected(activity)) {
            mCallback.noNetwork(ERR_NETWORK, activity.getString(R.string.not_net)); //提示无网络
            return;
        } else {
            int type = NetworkUtil.getConnectedType(activity);
            if (type == ConnectivityManager.TYPE_MOBILE) {
                if (!NetworkUtil.isMobileConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前移动网络不可用，请稍后再试");
                    return;
                }
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                if (!NetworkUtil.isWifiConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前WIFI网络不可用，请稍后再试");
                    return;
                }
            }
        }
        // 地址检查
        if (!checkUrl(url, mCallback)) {
            return;
        }
        // 正式请求
        LogUtils.i("传参" + params.toString());
        // Same connectivity and URL gate as get; only the verb and the file attachment differ, and
        // success and failure are routed the same way.
        OkGo.<String>post(url)
                .tag(activity)
                .params(params)
                .headers(getSignHeaders(PALMBLE_KEY))
                .addFileParams("file", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("请求结果" + response.body());
                        parseResponse(activity, mCallback, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i("错误结果" + response.body());
                        if (response.body() == null) {
                            mCallback.error(response.code(), activity.getString(R.string.load_error));
                        } else {
                            mCallback.error(response.code(), StringUtil.getStringHttp(response.body()));
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * JSON-body POST without attachments; delegates with files set to null.
     */
    static void postHead(final Activity activity, String url, Map<String, String> params, final RequestCallBack mCallback) {

        postHead(activity, url, params, null, mCallback);
    }

    /**
     * JSON-body POST with neither params nor files; this overload is why the full version guards
     * the log line against null params.
     */
    static void postHead(final Activity activity, String url, final RequestCallBack mCallback) {

        postHead(activity, url, null, null, mCallback);
    }

    //提交Json字符串，文件上传流
    static void postHead(final Activity activity, String url, Map<String, String> params, List<File> files, final RequestCallBack mCallback) {
        // 检查网络情况
        if (!NetworkUtil.isNetworkConnected(activity)) {
            mCallback.noNetwork(ERR_NETWORK, activity.getString(R.string.not_net)); //提示无网络
            return;
        } else {
            int type = NetworkUtil.getConnectedType(activity);
            if (type == ConnectivityManager.TYPE_MOBILE) {
                if (!NetworkUtil.isMobileConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前移动网络不可用，请稍后再试");
                    return;
                }
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                if (!NetworkUtil.isWifiConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前WIFI网络不可用，请稍后再试");
                    return;
                }
            }
        }
        // 地址检查
        if (!checkUrl(url, mCallback)) {
            return;
        }
        // 正式请求

        if (params != null) {
            LogUtils.i("传参" + params.toString());
        }
        // The JSON text of params becomes the raw request body with an explicit UTF-8 JSON media
        // type, rather than being sent as form fields as in post.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, JSON.toJSONString(params));
        // Files are still added after the raw body is set, so a caller may pass both; with the
        // shorter overloads files is always null.
        OkGo.<String>post(url)
                .tag(activity)
                .upRequestBody(body)
                .headers(getSignHeaders(PALMBLE_KEY))
                .addFileParams("file", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("请求结果" + response.body());
                        parseResponse(activity, mCallback, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i("错误结果" + response.body());
                        if (response.body() == null) {
                            mCallback.error(response.code(), activity.getString(R.string.load_error));
                        } else {
                            mCallback.error(response.code(), StringUtil.getStringHttp(response.body()));
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Signed GET with no query parameters; passes null params, which the full overload only logs
     * when non-null.
     */
    static void getHead(final Activity activity, String url, final RequestCallBack mCallback) {
        getHead(activity, url, null, mCallback);
    }

    /**
     * Identical to get except that null params are allowed, thanks to the guarded log line.
     */
    static void getHead(final Activity activity, String url, Map<String, String> params, final RequestCallBack mCallback) {
        // 检查网络情况
        if (!NetworkUtil.isNetworkConnected(activity)) {
            mCallback.noNetwork(ERR_NETWORK, activity.getString(R.string.not_net)); //提示无网络
            return;
        } else {
            int type = NetworkUtil.getConnectedType(activity);
            if (type == ConnectivityManager.TYPE_MOBILE) {
                if (!NetworkUtil.isMobileConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前移动网络不可用，请稍后再试");
                    return;
                }
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                if (!NetworkUtil.isWifiConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前WIFI网络不可用，请稍后再试");
                    return;
                }
            }
        }
        // 地址检查
        if (!checkUrl(url, mCallback)) {
            return;
        }
        // 正式请求
        if (params != null) {
            LogUtils.i("传参" + params.toString());
        }
        OkGo.<String>get(url)//
                .tag(activity)//
                .headers(getSignHeaders(PALMBLE_KEY))
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("请求结果" + response.body());
                        parseResponse(activity, mCallback, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i("错误结果" + response.body());
                        if (response.body() == null) {
                            mCallback.error(response.code(), activity.getString(R.string.load_error));
                        } else {
                            mCallback.error(response.code(), StringUtil.getStringHttp(response.body()));
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * JSON POST without attachments; delegates with files null.
     */
    static void postBody(final Activity activity, String url, Map<String, String> params, final RequestCallBack mCallback) {
        postBody(activity, url, params, null, mCallback);
    }

    //提交Json字符串，文件上传流
    static void postBody(final Activity activity, String url, Map<String, String> params, List<File> files, final RequestCallBack mCallback) {
        // 检查网络情况
        if (!NetworkUtil.isNetworkConnected(activity)) {
            mCallback.noNetwork(ERR_NETWORK, activity.getString(R.string.not_net)); //提示无网络
            return;
        } else {
            int type = NetworkUtil.getConnectedType(activity);
            if (type == ConnectivityManager.TYPE_MOBILE) {
                if (!NetworkUtil.isMobileConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前移动网络不可用，请稍后再试");
                    return;
                }
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                if (!NetworkUtil.isWifiConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前WIFI网络不可用，请稍后再试");
                    return;
                }
            }
        }
        // 地址检查
        if (!checkUrl(url, mCallback)) {
            return;
        }
        // 正式请求
        LogUtils.i("传参" + params.toString());
        // upJson sends the fastjson text of params as the body, so a map {"a":"1"} goes out as
        // {"a":"1"} and not as a=1.
        OkGo.<String>post(url)
                .tag(activity)
                .upJson(JSON.toJSONString(params))
                .headers(getSignHeaders(PALMBLE_KEY))
                .addFileParams("file", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("请求结果" + response.body());
                        parseResponse(activity, mCallback, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i("错误结果" + response.body());
                        if (response.body() == null) {
                            // Unlike get and post, this error path tries response.message() before
                            // the generic resource string. For example, a null body with message
                            // "timeout" reports (code, "timeout").
                            if (response.message() == null) {
                                mCallback.error(response.code(), activity.getString(R.string.load_error));
                            } else {
                                mCallback.error(response.code(), response.message());
                            }

                        } else {
                            mCallback.error(response.code(), StringUtil.getStringHttp(response.body()));
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Like postBody but values are Objects, so nested maps or lists serialize as nested JSON
     * rather than as strings.
     */
    static void postBodyObject(final Activity activity, String url, Map<String, Object> params, List<File> files, final RequestCallBack mCallback) {
        // 检查网络情况
        if (!NetworkUtil.isNetworkConnected(activity)) {
            mCallback.noNetwork(ERR_NETWORK, activity.getString(R.string.not_net)); //提示无网络
            return;
        } else {
            int type = NetworkUtil.getConnectedType(activity);
            if (type == ConnectivityManager.TYPE_MOBILE) {
                if (!NetworkUtil.isMobileConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前移动网络不可用，请稍后再试");
                    return;
                }
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                if (!NetworkUtil.isWifiConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前WIFI网络不可用，请稍后再试");
                    return;
                }
            }
        }
        // 地址检查
        if (!checkUrl(url, mCallback)) {
            return;
        }
        // A null map is replaced here, after the gates and before logging, so both the log and the
        // body read "{}" instead of failing on toString.
        if (params == null) {
            params = new HashMap<>();
        }
        // 正式请求
        LogUtils.i("传参" + params.toString());
        OkGo.<String>post(url)
                .tag(activity)
                .upJson(JSON.toJSONString(params))
                .headers(getSignHeaders(PALMBLE_KEY))
                .addFileParams("file", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("请求结果" + response.body());
                        parseResponse(activity, mCallback, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i("错误结果" + response.body());
                        if (response.body() == null) {
                            if (response.message() == null) {
                                mCallback.error(response.code(), activity.getString(R.string.load_error));
                            } else {
                                mCallback.error(response.code(), response.message());
                            }

                        } else {
                            mCallback.error(response.code(), StringUtil.getStringHttp(response.body()));
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * The body is the text of the JSONArray argument; params is only written to the log and is not
     * sent. Because params.toString() runs before the request, params must be non-null.
     */
    static void postBody(final Activity activity, String url, Map<String, String> params, JSONArray string, List<File> files, final RequestCallBack mCallback) {
        // 检查网络情况
        if (!NetworkUtil.isNetworkConnected(activity)) {
            mCallback.noNetwork(ERR_NETWORK, activity.getString(R.string.not_net)); //提示无网络
            return;
        } else {
            int type = NetworkUtil.getConnectedType(activity);
            if (type == ConnectivityManager.TYPE_MOBILE) {
                if (!NetworkUtil.isMobileConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前移动网络不可用，请稍后再试");
                    return;
                }
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                if (!NetworkUtil.isWifiConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前WIFI网络不可用，请稍后再试");
                    return;
                }
            }
        }
        // 地址检查
        if (!checkUrl(url, mCallback)) {
            return;
        }
        // 正式请求
        LogUtils.i("传参" + params.toString());
        // The array goes out as the whole JSON body, so the server receives a top-level array such
        // as [{"id":1}] and no object wrapper.
        OkGo.<String>post(url)
                .tag(activity)
                .upJson(string.toString())
                .headers(getSignHeaders(PALMBLE_KEY))
                .addFileParams("file", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("请求结果" + response.body());
                        parseResponse(activity, mCallback, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i("错误结果" + response.body());
                        if (response.body() == null) {
                            if (response.message() == null) {
                                mCallback.error(response.code(), activity.getString(R.string.load_error));
                            } else {
                                mCallback.error(response.code(), response.message());
                            }

                        } else {
                            mCallback.error(response.code(), StringUtil.getStringHttp(response.body()));
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * DELETE without attachments; delegates with files null.
     */
    static void deleteBody(final Activity activity, String url, Map<String, String> params, final RequestCallBack mCallback) {
        deleteBody(activity, url, params, null, mCallback);
    }

    static void deleteBody(final Activity activity, String url, Map<String, String> params, List<File> files, final RequestCallBack mCallback) {
        // 检查网络情况
        if (!NetworkUtil.isNetworkConnected(activity)) {
            mCallback.noNetwork(ERR_NETWORK, activity.getString(R.string.not_net)); //提示无网络
            return;
        } else {
            int type = NetworkUtil.getConnectedType(activity);
            if (type == ConnectivityManager.TYPE_MOBILE) {
                if (!NetworkUtil.isMobileConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前移动网络不可用，请稍后再试");
                    return;
                }
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                if (!NetworkUtil.isWifiConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前WIFI网络不可用，请稍后再试");
                    return;
                }
            }
        }
        // 地址检查
        if (!checkUrl(url, mCallback)) {
            return;
        }
        // 正式请求
        LogUtils.i("传参" + params.toString());
        // params are attached the same way as in get and post, and files are added under "file",
        // through OkGo's delete builder.
        OkGo.<String>delete(url)//
                .tag(activity)//
                .params(params)
                .headers(getSignHeaders(PALMBLE_KEY))
                .addFileParams("file", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("请求结果" + response.body());
                        parseResponse(activity, mCallback, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i("错误结果" + response.body());
                        if (response.body() == null) {
                            // Same three-step fallback as postBody: use the body text if present,
                            // else the response message, else the localized load-error string.
                            if (response.message() == null) {
                                mCallback.error(response.code(), activity.getString(R.string.load_error));
                            } else {
                                mCallback.error(response.code(), response.message());
                            }
                        } else {
                            mCallback.error(response.code(), StringUtil.getStringHttp(response.body()));
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }


    /**
     * Unwraps the server envelope: "code" decides the outcome, "msg" and "data" supply the text.
     * For example, {"code":200,"msg":"ok","data":{"id":1}} calls response(200, data as text).
     * {"code":500,"msg":"bad","data":""} calls error(500, getStringHttp("bad")), because an empty
     * data falls back to msg.
     */
    private static void parseResponse(final Activity activity, final RequestCallBack mCallback, String body) {
        // With a null callback the response is dropped silently and no login handling runs, even
        // on 401.
        if (mCallback != null) {
            if (StringUtil.isEmpty(body)) {
                // An empty or null body is reported as ERR_SERVER, whatever the HTTP status was.
                mCallback.error(ERR_SERVER, "The server is busy. Please try again later");
            } else {
                JSONObject result = JSONTools.parseJSON(body);
                int code = JSONTools.getInt(result, "code");
                String message = JSONTools.getString(result, "msg");
                String back = JSONTools.getString(result, "data");
                if (CODE_SUCCESS == code) {
                    LogUtils.i("请求结果成功");
                    // back is passed on as text; callers parse the data payload themselves.
                    mCallback.response(CODE_SUCCESS, back);
                    // Clearing the flag after any success means the next 401 or 403 triggers
                    // finishLoginLoseEfficacy again.
                    if (isGoLogin) {
                        isGoLogin = false;
                    }
                } else {
                    LogUtils.i("请求结果失败");
                    // Both 401 and 403 count as an expired login. Only the first one while
                    // isGoLogin is false calls finishLoginLoseEfficacy; later ones just report the
                    // error.
                    if (401 == code || 403 == code) {
                        if (!isGoLogin) {
                            isGoLogin = true;
                            MyApp.getInstance().finishLoginLoseEfficacy(activity);
                            // The callback still gets the error after the session is ended, with
                            // data preferred over msg as the text, so the screen can show why.
                            mCallback.error(code, StringUtil.getStringHttp(StringUtil.isEmpty(back) ? message : back));  //提示退出登录
                        } else {
                            mCallback.error(code, StringUtil.getStringHttp(StringUtil.isEmpty(back) ? message : back));  //提示退出登录
                        }
                    } else {
                        // Every other non-200 code goes straight to error, with data's text when
                        // non-empty and msg otherwise.
                        mCallback.error(code, StringUtil.getStringHttp(StringUtil.isEmpty(back) ? message : back));
                    }
                }
            }
        }
    }

    /**
     * Unsigned GET with no connectivity or URL check; params must be non-null because they are
     * logged first. The reply is read with infocode as the status instead of the code/msg/data
     * envelope.
     */
    static void getSite(final Activity activity, String url, Map<String, String> params, final RequestCallBack mCallback) {
        LogUtils.i("传参" + params.toString());
        OkGo.<String>get(url)//
                .tag(activity)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("请求结果" + response.body());
                        if (TextUtils.isEmpty(response.body())) {
                            mCallback.error(ERR_SERVER, "The server is busy. Please try again later");
                        } else {
                            try {
                                JSONObject jsonObject = JSONTools.parseJSON(response.body());
                                Log.e("onSuccess: JSONObject", jsonObject.toString());
                                // Only infocode 10000 counts as success; any other value,
                                // including a missing field, gives ERR_ADDRESS with the "获取位置错误"
                                // message.
                                int code = JSONTools.getInt(jsonObject, "infocode");
                                if (10000 == code) {
                                    LogUtils.i("请求结果成功");
                                    JSONArray jsonArray = jsonObject.getJSONArray("geocodes");
                                    // Only the first entry of "geocodes" is returned. An empty or
                                    // missing array throws JSONException, which the catch turns
                                    // into ERR_ADDRESS with "获取位置异常".
                                    JSONObject geocode = jsonArray.getJSONObject(0);
                                    Log.e("onSuccess: ", geocode.getString("location") + "=============");
                                    // The whole first geocode object is passed on as text under
                                    // CODE_SUCCESS, not just its location field.
                                    mCallback.response(CODE_SUCCESS, geocode.toString());
                                } else {
                                    LogUtils.i("请求结果失败");
                                    mCallback.error(ERR_ADDRESS, "获取位置错误");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                mCallback.error(ERR_ADDRESS, "获取位置异常");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i("错误结果" + response.body());
                        if (response.body() == null) {
                            mCallback.error(response.code(), activity.getString(R.string.load_error));
                        } else {
                            mCallback.error(response.code(), StringUtil.getStringHttp(response.body()));
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Unsigned GET whose reply is reduced to a small JSON object with adCode, CityName and
     * pioName. Like getSite, it skips the connectivity and URL checks and needs non-null params.
     */
    static void getAddress(final Activity activity, String url, Map<String, String> params, final RequestCallBack mCallback) {
        LogUtils.i("传参" + params.toString());
        OkGo.<String>get(url)//
                .tag(activity)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("请求结果" + response.body());
                        if (TextUtils.isEmpty(response.body())) {
                            mCallback.error(ERR_SERVER, "The server is busy. Please try again later");
                        } else {
                            try {
                                JSONObject jsonObject = JSONTools.parseJSON(response.body());
                                Log.e("onSuccess: JSONObject", jsonObject.toString());
                                int code = JSONTools.getInt(jsonObject, "infocode");
                                if (10000 == code) {
                                    LogUtils.i("请求结果成功");
                                    // A new object built here is what the callback receives; the
                                    // raw reply is only logged.
                                    JSONObject location = new JSONObject();
                                    JSONObject regeocode = jsonObject.getJSONObject("regeocode");
                                    JSONObject addressComponent = regeocode.getJSONObject("addressComponent");//地区标签
                                    String city = addressComponent.getString("city");//城市名
                                    String adcode = addressComponent.getString("adcode");//城市代码
                                    String province = addressComponent.getString("province");//省份
                                    location.put("adCode", StringUtil.getString(adcode));
                                    // When city is empty, the province stands in as CityName.
                                    if (StringUtil.isEmpty(city)) {
                                        location.put("CityName", StringUtil.getString(province));
                                    } else {
                                        location.put("CityName", StringUtil.getString(city));
                                    }

                                    // pioName is chosen in priority order: first the name of the
                                    // first aoi, then a road-based name, then the township, then
                                    // formatted_address.
                                    String aois = regeocode.getString("aois");//当前坐标兴趣面信息
                                    if (StringUtil.isEmpty(aois)) {
                                        String formatted_address = regeocode.getString("formatted_address");//格式化地址
                                        String township = addressComponent.getString("township");//乡镇
                                        String roads = regeocode.getString("roads");//道路信息
                                        // With no roads, township is preferred and
                                        // formatted_address is the last resort.
                                        if (StringUtil.isEmpty(roads)) {
                                            if (StringUtil.isEmpty(township)) {
                                                location.put("pioName", StringUtil.getString(formatted_address));
                                            } else {
                                                location.put("pioName", StringUtil.getString(township));
                                            }
                                        } else {
                                            // Only the first road is used, prefixed by the
                                            // township, or by the district when the township is
                                            // empty, or used alone. For example, township "" with
                                            // district "D" and road "R" gives pioName "DR".
                                            JSONArray roadArray = regeocode.getJSONArray("roads");//道路信息
                                            JSONObject roadObject = roadArray.getJSONObject(0);
                                            String name = roadObject.getString("name");//道路名

                                            if (StringUtil.isEmpty(township)) {
                                                String district = addressComponent.getString("district");
                                                if (StringUtil.isEmpty(district)) {
                                                    location.put("pioName", StringUtil.getString(name));
                                                } else {
                                                    location.put("pioName", StringUtil.getString(district) + StringUtil.getString(name));
                                                }
                                            } else {
                                                // Township and road name are joined with no
                                                // separator, so "T" and "R" become "TR".
                                                location.put("pioName", StringUtil.getString(township) + StringUtil.getString(name));
                                            }
                                        }
                                    } else {
                                        // The first aoi's name alone becomes pioName; an empty
                                        // array here throws and ends in the catch below.
                                        JSONArray aoisArray = regeocode.getJSONArray("aois");
                                        JSONObject aoiObject = aoisArray.getJSONObject(0);
                                        String name = aoiObject.getString("name");
                                        location.put("pioName", StringUtil.getString(name));//当前坐标兴趣面信息
                                    }
                                    // Success is reported with CODE_SUCCESS even though the server
                                    // signalled it with infocode, so callers treat both location
                                    // paths like an envelope success.
                                    mCallback.response(CODE_SUCCESS, location.toString());
                                } else {
                                    LogUtils.i("请求结果失败");
                                    mCallback.error(ERR_ADDRESS, "获取位置错误");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Parse failures use ERR_ADDRESS with a different message from a
                                // non-10000 infocode, which lets the two cases be told apart.
                                mCallback.error(ERR_ADDRESS, "获取位置异常");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.i("错误结果" + response.body());
                        if (response.body() == null) {
                            mCallback.error(response.code(), activity.getString(R.string.load_error));
                        } else {
                            mCallback.error(response.code(), StringUtil.getStringHttp(response.body()));
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });

    }

    /**
     * Rejects null or empty URLs only; no format check is done. A false result has already been
     * reported, so callers just return.
     */
    private static boolean checkUrl(String url, RequestCallBack mCallback) {
        if (TextUtils.isEmpty(url)) {
            if (mCallback != null) {
                // A null callback is tolerated here, but the caller still returns without sending
                // anything.
                mCallback.error(ERR_ADDRESS, "地址错误，请检查后重试"); //提示Url地址是空的
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * 生成sign
     */
    public static HttpHeaders getSignHeaders(String key) {
        // Fresh headers per call. With reqtime T and randomstr R, sign is the MD5 of the plain
        // concatenation T+R+key, with no separators. It is public so code outside this class can
        // sign requests the same way.
        HttpHeaders headers = new HttpHeaders();
        // Milliseconds since the epoch as decimal text; the same string is both sent and hashed,
        // so they always match.
        String reqTime = String.valueOf(System.currentTimeMillis());
        // A 32-character random value from StringUtil makes the sign differ between two calls made
        // in the same millisecond.
        String randomStr = StringUtil.genRandom(32);
        String sign;
        headers.put("reqtime", reqTime);
        headers.put("randomstr", randomStr);
        // The key is hashed but never sent, so only the string built from reqtime and randomstr is
        // visible in the headers.
        sign = EncryptUtil.getMD5String(reqTime + randomStr + key);
        headers.put("sign", sign);
        return headers;
    }

    /**
     * 根据map key升序排列
     */
    private static Map<String, String> sortMapByKey(Map<String, String> paramsMap) {
        // A null or empty map gives null, not an empty map, so any caller must handle null.
        if (paramsMap == null || paramsMap.isEmpty()) {
            return null;
        }
        // The comparator gives plain String order, so keys come out ascending by UTF-16 code unit.
        // For example, {"b":"2","a":"1","B":"3"} iterates as B, a, b.
        TreeMap<String, String> treeMap = new TreeMap(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        // putAll copies the entries into the sorted map, so later changes to paramsMap do not
        // affect the result.
        treeMap.putAll(paramsMap);
        return treeMap;
    }

}
