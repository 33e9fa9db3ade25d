/*
 * Connects OriginActivity's views to its fields and routes the city label and cancel taps to its
 * onClick. The tap listeners are DebouncingOnClickListener instances, and both clickable views are
 * kept in fields so unbind can detach their listeners.
 */
package com.privimex.lscx.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class OriginActivity_ViewBinding implements Unbinder {
  private OriginActivity target;

  private View view7f08012d;

  private View view7f08012c;

  public OriginActivity_ViewBinding(OriginActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OriginActivity_ViewBinding(final OriginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks the id; the message string names the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.origin_city, "field 'mOriginCity' and method 'onClick'");
    target.mOriginCity = Utils.castView(view, R.id.origin_city, "field 'mOriginCity'", TextView.class);
    // Kept only so unbind can remove this view's click listener.
    view7f08012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.origin_cancle, "field 'mOriginCancle' and method 'onClick'");
    target.mOriginCancle = Utils.castView(view, R.id.origin_cancle, "field 'mOriginCancle'", TextView.class);
    view7f08012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list has no click binding here; OriginActivity sets its item listener itself.
    target.mOriginRec = Utils.findRequiredViewAsType(source, R.id.origin_rec, "field 'mOriginRec'", ListView.class);
  }

  @Override
  public void unbind() {
    OriginActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOriginCity = null;
    target.mOriginCancle = null;
    target.mOriginRec = null;

    // Removing the listeners keeps the views from holding a reference back to the activity through
    // the click callbacks.
    view7f08012d.setOnClickListener(null);
    view7f08012d = null;
    view7f08012c.setOnClickListener(null);
    view7f08012c = null;
  }
}
