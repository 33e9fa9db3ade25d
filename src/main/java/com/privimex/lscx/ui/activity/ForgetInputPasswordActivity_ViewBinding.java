/*
 * Finds the password field and finish text by id under a root view and assigns them to
 * ForgetInputPasswordActivity. The one-argument form uses the window's decor view. unbind clears
 * both fields and the target, and throws IllegalStateException on a second call. No click listener
 * is wired here; the finish text's click goes through InputTool in the activity.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.privimex.lscx.widget.GeneralEditText;

public class ForgetInputPasswordActivity_ViewBinding implements Unbinder {
  private ForgetInputPasswordActivity target;

  public ForgetInputPasswordActivity_ViewBinding(ForgetInputPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetInputPasswordActivity_ViewBinding(ForgetInputPasswordActivity target,
                                                 View source) {
    this.target = target;

    target.forgetInputPasswordEtPassword = Utils.findRequiredViewAsType(source, R.id.forget_input_password_et_password, "field 'forgetInputPasswordEtPassword'", GeneralEditText.class);
    target.forgetInputPasswordTvFinish = Utils.findRequiredViewAsType(source, R.id.forget_input_password_tv_finish, "field 'forgetInputPasswordTvFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetInputPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetInputPasswordEtPassword = null;
    target.forgetInputPasswordTvFinish = null;
  }
}
