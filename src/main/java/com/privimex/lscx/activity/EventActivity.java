/*
 * Shows an activity page in a WebView with JavaScript enabled and content scaled to fit the view;
 * the back button closes the screen.
 */
package com.privimex.lscx.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseSafeActivity;

//活动
public class EventActivity extends BaseSafeActivity {

    @BindView(R.id.event_back)
    ImageView mEventBack;
    @BindView(R.id.event_web)
    WebView mEventWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event;
    }

    @Override
    protected void initView() {
        super.initView();
        WebSettings settings = mEventWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);//加载到控件大小
        settings.setLoadWithOverviewMode(true);//全屏
        // The server base comes from the lscx.server system property, with a fallback used when it
        // is unset, and the page path is appended to it.
        mEventWeb.loadUrl(System.getProperty("lscx.server", "http://test.app.example") + "/app/html/share/activityc.html");
        // A plain WebViewClient keeps links the page opens inside this WebView instead of handing
        // them to another app.
        mEventWeb.setWebViewClient(new WebViewClient());
    }

    @OnClick(R.id.event_back)
    public void onClick(View view) {
        if (view.getId() == R.id.event_back) {
            finish();
        }
    }
}
