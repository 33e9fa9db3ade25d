/*
 * Shows the bundled service agreement from app assets in a ProgressWebView, with an accept button
 * that opens RegisterActivity and a decline button that closes the screen. initView loads the
 * page, configures the WebView, blocks long presses and pins navigation, while initData attaches a
 * chrome client. The lifecycle overrides forward resume, pause and destroy to the WebView, and the
 * back key first walks WebView history.
 */
package com.privimex.lscx.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.widget.ProgressWebView;

public class ProtocolActivity extends BaseActivity {

    @BindView(R.id.protocol_web_view)
    ProgressWebView protocolWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The chrome client only passes progress updates on to the default implementation.
        protocolWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
            }
        });
    }

    @Override
    protected void initView() {
        protocolWebView.loadUrl("file:///android_asset/protocol_service.html");
        // 获取WebView的配置对象
        WebSettings webSettings = protocolWebView.getSettings();
        // 开启js功能
        webSettings.setJavaScriptEnabled(true);
        // 支持viewport
        webSettings.setUseWideViewPort(true);
        // 内容缩放至屏幕宽度
        webSettings.setLoadWithOverviewMode(true);
        // 设置是否可以缩放
        webSettings.setSupportZoom(false);
        // 设置内置的缩放控件，若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(false);
        // 设置是否显示缩放控件
        webSettings.setDisplayZoomControls(true);
        // 优先使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 设置是否允许访问文件数据
        webSettings.setAllowFileAccess(true);
        // 支持js打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置是否加载图片资源
        webSettings.setLoadsImagesAutomatically(true);
        // 设置编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置是否禁用长按事件
        protocolWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 返回true拦截长按事件
                return true;
            }
        });

        protocolWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl("file:///android_asset/protocol_service.html");
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check skips the WebView call whenever the bound field is null, as it is after
        // the binding's unbind has run.
        if (protocolWebView != null) protocolWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (protocolWebView != null) protocolWebView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (protocolWebView != null) protocolWebView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through WebView history; only when there is none does the key fall
        // through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && protocolWebView.canGoBack()) {
            protocolWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.protocol_tv_can_button, R.id.protocol_tv_not_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Accepting starts registration without finishing this screen; RegisterActivity closes
            // it through MyApp after a successful sign-up.
            case R.id.protocol_tv_can_button:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.protocol_tv_not_button:
                finish();
                break;
            default:
                break;
        }
    }
}
