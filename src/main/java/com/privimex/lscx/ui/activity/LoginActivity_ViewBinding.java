/*
 * Binds the login screen's phone field and agreement checkbox, and attaches click listeners to the
 * next button and the terms link. Each listener's view is kept in a field so unbind can detach it,
 * and unbind may run only once.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.privimex.lscx.widget.GeneralEditText;
import com.privimex.lscx.widget.RoundCheckBox;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f08016c;

  private View view7f08016a;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // GeneralEditText and RoundCheckBox are required types here, so a layout with other view types
    // fails at binding.
    target.loginPhoneEtPhone = Utils.findRequiredViewAsType(source, R.id.login_phone_et_phone, "field 'loginPhoneEtPhone'", GeneralEditText.class);
    target.loginRoundCheckBox = Utils.findRequiredViewAsType(source, R.id.login_round_check_box, "field 'loginRoundCheckBox'", RoundCheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_phone_tv_next, "method 'onViewClicked' and method 'onViewClicked'");
    view7f08016a = view;
    // Both onViewClicked overloads are bound to this id, so one click calls the no-argument one
    // first and then the View one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_protocol, "method 'onViewClicked'");
    view7f08016c = view;
    // The terms link reaches only the View overload, which picks its branch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a repeated unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhoneEtPhone = null;
    target.loginRoundCheckBox = null;

    view7f08016a.setOnClickListener(null);
    view7f08016a = null;
    view7f08016c.setOnClickListener(null);
    view7f08016c = null;
  }
}
