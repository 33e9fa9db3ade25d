/*
 * Binds the web screen's title bar and ProgressWebView into WebViewActivity. Neither view gets a
 * listener, so unbind() only nulls the two fields.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.privimex.lscx.widget.ProgressWebView;
import com.privimex.lscx.widget.TitleBar;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Ids are found in the window's decor view, so the layout must already be set.
   */
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.webViewTitleBar = Utils.findRequiredViewAsType(source, R.id.web_view_title_bar, "field 'webViewTitleBar'", TitleBar.class);
    target.webViewMyWebView = Utils.findRequiredViewAsType(source, R.id.web_view_my_web_view, "field 'webViewMyWebView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    // The target is nulled first, so calling unbind() a second time throws.
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewTitleBar = null;
    target.webViewMyWebView = null;
  }
}
