/*
 * Shows an about page in a WebView, with a back button that closes the activity. The layout comes
 * from getLayoutId, and the views are set by the ButterKnife binding. initView then configures the
 * WebView and starts loading the page.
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

public class AboutActivity extends BaseSafeActivity {

    @BindView(R.id.about_back)
    ImageView mAboutBack;
    @BindView(R.id.about_web)
    WebView mAboutWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        super.initView();
        WebSettings webSettings = mAboutWeb.getSettings();
        // JavaScript is enabled so that script-driven parts of the page can run.
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode lays the page out at its own declared width
        // and then zooms out so it fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The base server address is read from the "lscx.server" system property, with a built-in
        // default when the property is unset. The page path is appended to that base.
        mAboutWeb.loadUrl(System.getProperty("lscx.server", "http://www.company.example") + "/page/aboutUs.html");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mAboutWeb.setWebViewClient(new WebViewClient());
    }

    @OnClick(R.id.about_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_back:
                finish();
                break;
            default:
                break;
        }
    }
}
