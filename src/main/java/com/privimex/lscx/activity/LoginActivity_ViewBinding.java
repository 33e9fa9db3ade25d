/*
 * Wires the login screen's views into LoginActivity's fields and routes clicks on five of them to
 * its single onClick method. The one-argument constructor searches the activity window's decor
 * view, while the two-argument one takes any root view; each lookup resolves an id, casts the view
 * to the field's type and stores it in the activity. The clickable views are also kept in private
 * fields, which only unbind reads. unbind may run once after binding: it nulls the activity's
 * fields and then detaches the listeners through those stored views.
 */
package com.privimex.lscx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

/**
 * Holds the bound activity until unbind, and one stored view per click listener it installed.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each clickable view is kept so unbind can still remove its listener after the activity's own
   * field has been nulled.
   */
  private View view7f0800b2;

  private View view7f080169;

  private View view7f08015f;

  private View view7f0800eb;

  private View view7f0800b0;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window, so the activity's layout must already be set before this
    // constructor runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is only used in the exception thrown when the id is missing or the
    // view has another type.
    target.mLoginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'mLoginPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_login_code, "field 'mGetLoginCode' and method 'onClick'");
    target.mGetLoginCode = Utils.castView(view, R.id.get_login_code, "field 'mGetLoginCode'", Button.class);
    view7f0800b2 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on the code
    // button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward to the same onClick, which has to tell the views apart by
        // their ids.
        target.onClick(p0);
      }
    });
    target.mLoginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'mLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_login, "field 'mRegisterLogin' and method 'onClick'");
    target.mRegisterLogin = Utils.castView(view, R.id.register_login, "field 'mRegisterLogin'", Button.class);
    view7f080169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_login, "field 'mPwdLogin' and method 'onClick'");
    target.mPwdLogin = Utils.castView(view, R.id.pwd_login, "field 'mPwdLogin'", TextView.class);
    view7f08015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_xieyi, "field 'mLoginXie' and method 'onClick'");
    target.mLoginXie = Utils.castView(view, R.id.login_xieyi, "field 'mLoginXie'", TextView.class);
    view7f0800eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd, "field 'mForgetPwd' and method 'onClick'");
    target.mForgetPwd = Utils.castView(view, R.id.forget_pwd, "field 'mForgetPwd'", TextView.class);
    view7f0800b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three views only get fields and no listener, so unbind has nothing to detach for
    // them.
    target.mLoginCb = Utils.findRequiredViewAsType(source, R.id.login_cb, "field 'mLoginCb'", CheckBox.class);
    target.mCodeRl = Utils.findRequiredViewAsType(source, R.id.code_rl, "field 'mCodeRl'", RelativeLayout.class);
    target.mLoginPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'mLoginPwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here instead of calling methods on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means any later call hits the check above, even if something
    // below throws.
    this.target = null;

    target.mLoginPhone = null;
    target.mGetLoginCode = null;
    target.mLoginCode = null;
    target.mRegisterLogin = null;
    target.mPwdLogin = null;
    target.mLoginXie = null;
    target.mForgetPwd = null;
    target.mLoginCb = null;
    target.mCodeRl = null;
    target.mLoginPwd = null;

    // Removing each listener drops the anonymous class that captures target, so the view no longer
    // keeps the activity reachable.
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
    view7f080169.setOnClickListener(null);
    view7f080169 = null;
    view7f08015f.setOnClickListener(null);
    view7f08015f = null;
    view7f0800eb.setOnClickListener(null);
    view7f0800eb = null;
    view7f0800b0.setOnClickListener(null);
    view7f0800b0 = null;
  }
}
