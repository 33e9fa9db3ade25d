/*
 * Connects IntegralActivity to its layout. The constructor finds eight views by id and casts each
 * into the matching activity field, giving only the back button a click listener that forwards to
 * onClick(View). unbind() nulls all eight fields and removes that listener. The constructor must
 * run after the layout is set, since every lookup is required.
 */
package com.privimex.lscx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  /**
   * Kept here so unbind() can still reach the back button after the activity's field is nulled.
   */
  private View intergralBackView;

  public IntegralActivity_ViewBinding(IntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with this description in the message; castView then throws if the view
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.intergral_back, "field 'mIntergralBack' and method 'onClick'");
    target.mIntergralBack = Utils.castView(view, R.id.intergral_back, "field 'mIntergralBack'", ImageView.class);
    intergralBackView = view;
    // Taps arriving before the previous click is handled are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIntegralYu = Utils.findRequiredViewAsType(source, R.id.integral_yu, "field 'mIntegralYu'", TextView.class);
    target.mIntegralPersonz = Utils.findRequiredViewAsType(source, R.id.integral_personz, "field 'mIntegralPersonz'", TextView.class);
    target.mIntegralPersonj = Utils.findRequiredViewAsType(source, R.id.integral_personj, "field 'mIntegralPersonj'", TextView.class);
    target.mIntergralPb = Utils.findRequiredViewAsType(source, R.id.intergral_pb, "field 'mIntergralPb'", ProgressBar.class);
    target.mIntegralNull = Utils.findRequiredViewAsType(source, R.id.integral_null, "field 'mIntegralNull'", LinearLayout.class);
    target.mIntegralRec = Utils.findRequiredViewAsType(source, R.id.integral_rec, "field 'mIntegralRec'", RecyclerView.class);
    // The refresh container must be a SmartRefreshLayout, since the activity registers itself on
    // it as the refresh listener.
    target.mIntegralSmart = Utils.findRequiredViewAsType(source, R.id.integral_smart, "field 'mIntegralSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind() throw at the check above.
    this.target = null;

    target.mIntergralBack = null;
    target.mIntegralYu = null;
    target.mIntegralPersonz = null;
    target.mIntegralPersonj = null;
    target.mIntergralPb = null;
    target.mIntegralNull = null;
    target.mIntegralRec = null;
    target.mIntegralSmart = null;

    // Detaching the listener drops its reference to the activity.
    intergralBackView.setOnClickListener(null);
    intergralBackView = null;
  }
}
