/*
 * Shows a WebView with a 3 dp progress bar laid over its top edge and JavaScript enabled.
 * setWebChromeClient is overridden so that any client, including the default one set in the
 * constructor, is wrapped by one that first moves the bar and then forwards the call. Only the
 * progress and title callbacks reach the wrapped client.
 */
package com.privimex.lscx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar on top while a page loads; the bar keeps working when a
 * screen sets its own chrome client.
 */
public class ProgressWebView extends WebView {
    private final ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // WebView's own LayoutParams, placed at x = 0, y = 0. The height is 3 dp converted to
        // pixels.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (3 * context.getResources().getDisplayMetrics().density), 0, 0));
        getSettings().setJavaScriptEnabled(true);
        // Goes through the override below, so the progress wrapper is installed even if no screen
        // sets a client.
        setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void setWebChromeClient(final WebChromeClient client) {
        // Always installs the wrapper, so the bar keeps working when a screen sets its own client,
        // and a null client still drives the bar.
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Hidden at 100, and visible again as soon as a new load reports less.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                if (client != null) {
                    client.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (client != null) {
                    client.onReceivedTitle(view, title);
                }
            }
        });
    }
}
