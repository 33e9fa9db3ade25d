/*
 * Binds the back image and the WebView of the agreement screen to LoginAgreementActivity's fields,
 * and sends debounced clicks on the back image to its onClick. The constructors resolve views
 * either from the window's decor view or from a given root. unbind clears both fields and the
 * listener, and it throws if called a second time.
 */
package com.privimex.lscx.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class LoginAgreementActivity_ViewBinding implements Unbinder {
  private LoginAgreementActivity target;

  /**
   * Held only so unbind can detach the back image's listener after the activity's field is nulled.
   */
  private View view7f080049;

  @UiThread
  public LoginAgreementActivity_ViewBinding(LoginAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAgreementActivity_ViewBinding(final LoginAgreementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.agreement_back, "field 'mAgreementBack' and method 'onClick'");
    target.mAgreementBack = Utils.castView(view, R.id.agreement_back, "field 'mAgreementBack'", ImageView.class);
    view7f080049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The WebView gets no listener, so no view needs to be stored for it.
    target.mAgreementWeb = Utils.findRequiredViewAsType(source, R.id.agreement_web, "field 'mAgreementWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgreementBack = null;
    target.mAgreementWeb = null;

    view7f080049.setOnClickListener(null);
    view7f080049 = null;
  }
}
