/*
 * Binds the code screen's phone label, resend text and code input, and sends clicks on the resend
 * text and the confirm button to onViewClicked(View). Both click views are kept in fields so
 * unbind can detach their listeners after clearing the target.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.privimex.lscx.widget.VerCodeInputView;

public class LoginPhoneCodeActivity_ViewBinding implements Unbinder {
  private LoginPhoneCodeActivity target;

  private View view7f080166;

  private View view7f080165;

  public LoginPhoneCodeActivity_ViewBinding(LoginPhoneCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginPhoneCodeActivity_ViewBinding(final LoginPhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    target.loginPhoneCodeTvPhone = Utils.findRequiredViewAsType(source, R.id.login_phone_code_tv_phone, "field 'loginPhoneCodeTvPhone'", TextView.class);
    // The resend view is both a field and a click target, so it is found once, cast for the field,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.login_phone_code_tv_down, "field 'loginPhoneCodeTvDown' and method 'onViewClicked'");
    target.loginPhoneCodeTvDown = Utils.castView(view, R.id.login_phone_code_tv_down, "field 'loginPhoneCodeTvDown'", TextView.class);
    view7f080166 = view;
    // Debounced, so taps in quick succession reach onViewClicked once rather than each firing a
    // send request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginPhoneCodeVerCode = Utils.findRequiredViewAsType(source, R.id.login_phone_code_ver_code, "field 'loginPhoneCodeVerCode'", VerCodeInputView.class);
    // Confirm has no field; its view is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.login_phone_code_tv_affirm, "method 'onViewClicked'");
    view7f080165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPhoneCodeActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhoneCodeTvPhone = null;
    target.loginPhoneCodeTvDown = null;
    target.loginPhoneCodeVerCode = null;

    // Listeners are removed from both kept views, and the references are dropped.
    view7f080166.setOnClickListener(null);
    view7f080166 = null;
    view7f080165.setOnClickListener(null);
    view7f080165 = null;
  }
}
