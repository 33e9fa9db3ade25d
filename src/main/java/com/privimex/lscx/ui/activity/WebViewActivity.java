/*
 * Shows the page named by the URL extra in a ProgressWebView under a title bar that shows the
 * TITLE extra. initView loads the URL, sets up JavaScript, DOM storage and caching, and installs a
 * client that sends link taps back to the starting URL while following server redirects. initData
 * hides the loading dialog once progress reaches 100. The lifecycle callbacks forward pause,
 * resume and destroy to the web view. The back key walks the web view's history before it closes
 * the screen.
 */
package com.privimex.lscx.ui.activity;

import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.widget.ProgressWebView;
import com.privimex.lscx.widget.TitleBar;

/**
 * web
 */

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.web_view_title_bar)
    TitleBar webViewTitleBar;
    @BindView(R.id.web_view_my_web_view)
    ProgressWebView webViewMyWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        // The dialog stays up until the WebChromeClient set in initData reports progress 100.
        showLoadDialog();
        webViewTitleBar.getTitle().setText(getIntent().getStringExtra(MyCode.TITLE));
        webViewMyWebView.loadUrl(StringUtil.getString(getIntent().getStringExtra(MyCode.URL)));
        WebSettings webSettings = webViewMyWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //支持缩放,默认为true
        webSettings.setSupportZoom(false);
        //设置是否使用内置的缩放控件
        webSettings.setBuiltInZoomControls(false);
        //设置缩放控件是否可见,用户可触控;
        webSettings.setDisplayZoomControls(true);
        //支持缓存：
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //允许加载本地文件html  file协议
        webSettings.setAllowFileAccess(true);
        //允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //  自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        //开启DOM存储
        webSettings.setDomStorageEnabled(true);

        //禁用长按事件。
        webViewMyWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes every long press, so the web view never handles one.
                return true;
            }
        });
        //页面内的跳转都重新加载传入的url
        webViewMyWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The tapped url is ignored and the starting URL is loaded again. Returning true
                // stops the web view from loading the tapped url itself.
                view.loadUrl(StringUtil.getString(getIntent().getStringExtra(MyCode.URL)));
                return true;//默认false
            }

            // A server redirect is followed, so a page that moves still loads.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Redirects return false, so the web view handles them itself. Every other request
                // goes through the string overload above and reloads the starting URL.
                return !request.isRedirect() && shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 默认处理会取消加载
                super.onReceivedSslError(view, handler, error);
            }
        });
    }

    @Override
    protected void initData() {
        //为WebView设置监听 回调方法
        webViewMyWebView.setWebChromeClient(new WebChromeClient() {
            //当前加载进度回调
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //加载完成后关闭加载框
                if (newProgress == 100) {
                    // This runs on every load that reaches 100, including the reloads that link
                    // taps cause.
                    hideLoading();
                }
                super.onProgressChanged(view, newProgress);
            }

        });
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding the activity's pause and resume to the web view makes the page pause and
        // resume with the screen.
        if (webViewMyWebView != null) {
            webViewMyWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webViewMyWebView != null) {
            webViewMyWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webViewMyWebView != null) {
            // Releases the web view when the screen is destroyed; nothing may call it afterwards.
            webViewMyWebView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the web view has history, back goes one page back and the key is consumed.
        // Otherwise the normal handling closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && webViewMyWebView.canGoBack()) {
            webViewMyWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Screen settings for BaseActivity: top bar shown, text colour flag true, colour 0 and
     * slide-back enabled.
     */
    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }
}
