/*
 * Binds PayResultActivity's four text fields and routes taps on its button to onViewClicked();
 * unbind() reverses both and may run only once.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * The button view, kept here because the activity has no field for it and unbind() still needs
   * to detach its listener.
   */
  private View view7f090121;

  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.payResultTvTime = Utils.findRequiredViewAsType(source, R.id.pay_result_tv_time, "field 'payResultTvTime'", TextView.class);
    target.payResultTvStart = Utils.findRequiredViewAsType(source, R.id.pay_result_tv_start, "field 'payResultTvStart'", TextView.class);
    target.payResultTvEnd = Utils.findRequiredViewAsType(source, R.id.pay_result_tv_end, "field 'payResultTvEnd'", TextView.class);
    target.payResultTvNumber = Utils.findRequiredViewAsType(source, R.id.pay_result_tv_number, "field 'payResultTvNumber'", TextView.class);
    // Looked up as a plain View since only a listener is attached; the description names the
    // handler in the error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.pay_result_tv_button, "method 'onViewClicked'");
    view7f090121 = view;
    // The listener captures the target, so it must be removed in unbind() or the button keeps the
    // activity reachable; rapid repeat taps are suppressed by the debouncing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // Throws on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payResultTvTime = null;
    target.payResultTvStart = null;
    target.payResultTvEnd = null;
    target.payResultTvNumber = null;

    view7f090121.setOnClickListener(null);
    view7f090121 = null;
  }
}
