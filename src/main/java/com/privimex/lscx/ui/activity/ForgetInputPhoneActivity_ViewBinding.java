/*
 * Connects the views of ForgetInputPhoneActivity's layout to the activity's fields and sends
 * clicks on two of them to its onViewClicked(View). The constructor finds each required view under
 * the given root, stores it on the activity and attaches debounced click listeners. unbind undoes
 * this: it clears the five fields and detaches both listeners. The two clicked views are also kept
 * in this object's own fields, so unbind can still reach them after it has cleared the activity's
 * references.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.privimex.lscx.widget.GeneralEditText;

public class ForgetInputPhoneActivity_ViewBinding implements Unbinder {
  private ForgetInputPhoneActivity target;

  private View view2131230989;

  private View view2131230990;

  @UiThread
  public ForgetInputPhoneActivity_ViewBinding(ForgetInputPhoneActivity target) {
    // Uses the decor view of the activity's window as the search root, so every bound id must be
    // somewhere in that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetInputPhoneActivity_ViewBinding(final ForgetInputPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.forgetInputPhoneEtPhone = Utils.findRequiredViewAsType(source, R.id.forget_input_phone_et_phone, "field 'forgetInputPhoneEtPhone'", GeneralEditText.class);
    target.forgetInputPhoneEtCode = Utils.findRequiredViewAsType(source, R.id.forget_input_phone_et_code, "field 'forgetInputPhoneEtCode'", GeneralEditText.class);
    // The code text view is both a field and a click target, so it is found once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.forget_input_phone_tv_code, "field 'forgetInputPhoneTvCode' and method 'onViewClicked'");
    target.forgetInputPhoneTvCode = Utils.castView(view, R.id.forget_input_phone_tv_code, "field 'forgetInputPhoneTvCode'", TextView.class);
    view2131230989 = view;
    // Both listeners call the same onViewClicked and pass it the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetInputPhoneEtPassword = Utils.findRequiredViewAsType(source, R.id.forget_input_phone_et_password, "field 'forgetInputPhoneEtPassword'", GeneralEditText.class);
    target.forgetInputPhoneEtPasswordAffirm = Utils.findRequiredViewAsType(source, R.id.forget_input_phone_et_password_affirm, "field 'forgetInputPhoneEtPasswordAffirm'", GeneralEditText.class);
    // The next button is only a click target; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.forget_input_phone_tv_next, "method 'onViewClicked'");
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetInputPhoneActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetInputPhoneEtPhone = null;
    target.forgetInputPhoneEtCode = null;
    target.forgetInputPhoneTvCode = null;
    target.forgetInputPhoneEtPassword = null;
    target.forgetInputPhoneEtPasswordAffirm = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    view2131230989.setOnClickListener(null);
    view2131230989 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
  }
}
