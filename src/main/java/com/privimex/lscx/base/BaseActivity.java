/*
 * Base class for screens. onCreate inflates the subclass layout, binds its views and registers the
 * activity with the app. It then calls initView, initData and initListener in that order and
 * styles the status bar from the subclass answers. The class also offers one loading dialog per
 * screen, toasts, phone calls, prompt dialogs, and an order-payment request that hands the server
 * reply to the payment helper for the chosen channel. onDestroy undoes the binding and
 * registration and closes the dialog.
 */
package com.privimex.lscx.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.privimex.lscx.R;
import com.privimex.lscx.model.PayBean;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.util.PayUtil;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.util.UniversalDialogUtil;
import com.privimex.lscx.util.system.StatusBarUtil;
import com.privimex.lscx.widget.LoadingDialog;
import com.lzy.okgo.OkGo;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * 页面保存的参数
     */
    public Bundle savedInstanceState;

    /** 获取页面布局文件ID */
    protected abstract int getLayoutId();
    /**初始化页面视图 */
    protected abstract void initView();
    /** 初始化页面数据 */
    protected abstract void initData();
    /** 给控件绑定事件 */
    protected abstract void initListener();

    /**
     * showTopBar, topBarColor and topBarTextColor are each read in onCreate to style the status
     * bar.
     */
    public abstract boolean showTopBar();// 是否展示标题栏
    public abstract boolean isActivitySlideBack();// 是否activity滑动侧滑删除
    /**
     * A value of -1 gives a fully transparent bar and 0 gives white. Any other value is used as a
     * color resource id.
     */
    public abstract int topBarColor();// 状态栏颜色
    public abstract boolean topBarTextColor();// 状态栏字体颜色


    /**
     * Set in onCreate and released in onDestroy.
     */
    private Unbinder bind;
    /**
     * The single loading dialog of this screen. Showing a new one dismisses the previous one.
     */
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Inflated with no parent, so the root's layout_ attributes are not applied.
        View rootView = LayoutInflater.from(this).inflate(getLayoutId(), null, false);
        setContentView(rootView);
        // Must come after setContentView, because ButterKnife finds views in the activity's
        // content. initView below relies on these fields being set.
        bind = ButterKnife.bind(this);
        MyApp.getInstance().addActivity(this);
        initView();
        initData();
        // Runs after initData and before initListener, so a subclass can still replace the close
        // button's click listener in initListener.
        registerCommonBtn();// 默认的后退按钮
        initListener();
        // Resets the shared refresh and load-more flags for the new screen.
        PublicVariate.initPublic();// 赋初始公共值
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        // 设置状态栏字体颜色
        StatusBarUtil.setStatusBarDarkTheme(this, topBarTextColor());
        if (showTopBar()){
            if (topBarColor() == -1){
                // 全透明
                StatusBarUtil.setTranslucentStatus(this);
            }else if (topBarColor() == 0){
                // 白色
                StatusBarUtil.setStatusBarColor(this, Color.parseColor("#ffffff"));
            }else{
                // For example, a topBarColor of R.color.colorAccent is resolved here. The value
                // must therefore be a color resource id, not an ARGB int.
                StatusBarUtil.setStatusBarColor(this, getResources().getColor(topBarColor()));
            }
        }else {
            // Without a top bar, the content is drawn under the status bar.
            StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        }

        // android 6.0 以下使用半透明的状态栏颜色
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // On those versions this overrides whichever color was chosen above.
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
    }

    private void registerCommonBtn() {
        // Layouts without this id simply get no close handler.
        View close = findViewById(R.id.title_bar_close);
        if (close != null) {
            close.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 调用返回的事件
                            finish();
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        // Removes the activity from the app-wide list it joined in onCreate.
        MyApp.getInstance().finishActivity(this);
        // Cancels OkGo requests tagged with this activity, so their callbacks do not run after
        // destroy; their loading dialog is closed here instead.
        OkGo.getInstance().cancelTag(this);
        hideLoading();
    }

    protected void showLoadDialog() {
        // Dismissing first keeps at most one loading dialog on screen. Pressing back cancels it,
        // but a touch outside does not.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setMessage(getString(R.string.loading))
                .setCancelOutside(false)
                .create();
        dialog.show();
    }

    protected void showLoadDialog(String msg) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new LoadingDialog.Builder(this)
                .setMessage(msg)
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        dialog.show();
    }

    /**
     * Does nothing when no dialog exists or it is already closed, so callbacks may call it freely.
     */
    protected void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showToast(String content){
        if (content != null) {
            // Posted to the main thread: screens call it from their own threads too.
            runOnUiThread(() -> ToastUtil.getInstance()._short(this, content));
        }
    }
    public void callPhone(String phone){
        // ACTION_CALL dials at once instead of opening the dialer, and it needs the CALL_PHONE
        // permission. The number is appended to tel: as given.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
    /**
     * Each overload only builds the dialog from the given texts. Button texts and cancelability
     * are left to the builder's defaults where they are not passed.
     */
    public UniversalDialogUtil showDialogs(String title, String info, boolean titleVisible){
        return new UniversalDialogUtil.Builder()
                .setContext(BaseActivity.this)
                .setTitle(title)
                .setDetail(info)
                .setTitleVisible(titleVisible).build();
    }
    public UniversalDialogUtil showDialogs(String title, String info, boolean titleVisible, String cancel, String confirm){
        return new UniversalDialogUtil.Builder()
                .setContext(BaseActivity.this)
                .setTitle(title)
                .setDetail(info)
                .setCancel(cancel)
                .setConfirm(confirm)
                .setTitleVisible(titleVisible).build();
    }

    public UniversalDialogUtil showDialogs(String title, String info, boolean titleVisible, boolean cancelable, String cancel, String confirm){
        return new UniversalDialogUtil.Builder()
                .setContext(BaseActivity.this)
                .setTitle(title)
                .setDetail(info)
                .setCancel(cancel)
                .setConfirm(confirm)
                .setCancelable(cancelable)
                .setTitleVisible(titleVisible).build();
    }

    public UniversalDialogUtil showDialogs(String title, String info, String cancel, boolean titleVisible, boolean cancelable){
        return new UniversalDialogUtil.Builder()
                .setContext(BaseActivity.this)
                .setTitle(title)
                .setDetail(info)
                .setConfirm(cancel)
                .setCancelable(cancelable)
                .setTitleVisible(titleVisible).build();
    }
    /** 支付 */
    public void userOrderPay(Activity activity, String payCanal,String orderNo){
        // The loading dialog stays up until one of the three callbacks below hides it.
        showLoadDialog();
        // The request is made with this activity, while the payment call uses the activity
        // argument.
        MyRequest.userOrderPay(this, payCanal, orderNo, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                hideLoading();
                try {
                    // payCanal selects how data is read. "1" parses a JSON object and passes on
                    // its trade number, and "2" passes the raw reply on. Any other value only
                    // closes the loading dialog.
                    switch (payCanal){
                        case "1":
                            //支付宝
                            PayBean.PayZhiFuBao payBean = JSON.parseObject(data,PayBean.PayZhiFuBao.class);
                            PayUtil.payZhiFuBao(activity, StringUtil.getString(payBean.getTradeNo()));
                            break;
                        case "2":
                            //微信
                            PayUtil.payWeiXin(activity, data);
                            break;
                    }
                } catch (Exception e) {
                    // A parsing or payment failure becomes a toast of the exception message. A
                    // null message shows nothing.
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }

            @Override
            public void error(int code, String msg) {
                hideLoading();
                // Both failure paths close the dialog and show the server's message.
                showToast(msg);
            }

            @Override
            public void noNetwork(int code, String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }
}
