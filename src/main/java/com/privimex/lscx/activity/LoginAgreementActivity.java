/*
 * Shows the user agreement page in a WebView and closes the screen when the back image is tapped.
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

public class LoginAgreementActivity extends BaseSafeActivity {

    @BindView(R.id.agreement_back)
    ImageView mAgreementBack;
    @BindView(R.id.agreement_web)
    WebView mAgreementWeb;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_agreement;
    }


    @Override
    protected void initView() {
        super.initView();
        // JavaScript is enabled, and the wide viewport plus overview mode scale the page to the
        // view's width.
        WebSettings webSettings = mAgreementWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The host comes from the lscx.server system property, falling back to a fixed default
        // when the property is unset, and the agreement page path is appended to it.
        mAgreementWeb.loadUrl(System.getProperty("lscx.server", "http://www.agreement-site.example") + "/page/regAgreementUser.html");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mAgreementWeb.setWebViewClient(new WebViewClient());
    }


    @OnClick(R.id.agreement_back)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.agreement_back:
                finish();
                break;
        }
    }
}
