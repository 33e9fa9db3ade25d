/*
 * Connects PaymentActivity's views to its fields and routes the back and commit taps to its
 * onClick through DebouncingOnClickListener. The price label and both check boxes are only looked
 * up and given no listener here; PaymentActivity sets the check box listeners itself in
 * initListener. The two clickable views are kept in fields so unbind can remove their listeners.
 */
package com.privimex.lscx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  private View view7f08013a;

  private View view7f08013b;

  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // The decor view serves as the lookup root, so the activity's layout must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail, and the message names the field and method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.payment_back, "field 'mPaymentBack' and method 'onClick'");
    target.mPaymentBack = Utils.castView(view, R.id.payment_back, "field 'mPaymentBack'", ImageView.class);
    // Kept only so unbind can detach this view's click listener later.
    view7f08013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get no click handling here; each lookup also checks that the view has the
    // expected type.
    target.mPaymentPrice = Utils.findRequiredViewAsType(source, R.id.payment_price, "field 'mPaymentPrice'", TextView.class);
    target.mPaymentZhi = Utils.findRequiredViewAsType(source, R.id.payment_zhi, "field 'mPaymentZhi'", CheckBox.class);
    target.mPaymentWechat = Utils.findRequiredViewAsType(source, R.id.payment_wechat, "field 'mPaymentWechat'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.payment_commit, "field 'mPaymentCommit' and method 'onClick'");
    target.mPaymentCommit = Utils.castView(view, R.id.payment_commit, "field 'mPaymentCommit'", Button.class);
    view7f08013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPaymentBack = null;
    target.mPaymentPrice = null;
    target.mPaymentZhi = null;
    target.mPaymentWechat = null;
    target.mPaymentCommit = null;

    // Detaching the listeners drops the click callbacks' references to the activity.
    view7f08013a.setOnClickListener(null);
    view7f08013a = null;
    view7f08013b.setOnClickListener(null);
    view7f08013b = null;
  }
}
