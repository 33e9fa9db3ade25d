/*
 * Binds LianXiActivity's views to its annotated fields by id, using ButterKnife helpers. It
 * attaches a debouncing listener to the back and add views, and each listener forwards to
 * target.onClick. Each lookup is a required one, so a missing id fails while the binding is built.
 * unbind reverses all of this: it nulls the fields, detaches both listeners and drops the target,
 * so a second call throws.
 */
package com.privimex.lscx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LianXiActivity_ViewBinding implements Unbinder {
  private LianXiActivity target;

  /**
   * Holds the back view so unbind can remove its listener. view7f080043 does the same for the add
   * button.
   */
  private View view7f0800d9;

  private View view7f080043;

  public LianXiActivity_ViewBinding(LianXiActivity target) {
    // Uses the window's decor view as the root for every lookup. The activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LianXiActivity_ViewBinding(final LianXiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lian_xi_back, "field 'mLianXiBack' and method 'onClick'");
    target.mLianXiBack = Utils.castView(view, R.id.lian_xi_back, "field 'mLianXiBack'", ImageView.class);
    view7f0800d9 = view;
    // The debouncing listener filters rapid repeat clicks and then calls doClick, which passes the
    // clicked view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLianXiPb = Utils.findRequiredViewAsType(source, R.id.lian_xi_pb, "field 'mLianXiPb'", ProgressBar.class);
    target.mLinaXiNull = Utils.findRequiredViewAsType(source, R.id.lina_xi_null, "field 'mLinaXiNull'", LinearLayout.class);
    target.mLianXiRec = Utils.findRequiredViewAsType(source, R.id.lian_xi_rec, "field 'mLianXiRec'", RecyclerView.class);
    target.mLinaXiSmart = Utils.findRequiredViewAsType(source, R.id.lina_xi_smart, "field 'mLinaXiSmart'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.add_commit, "field 'mAddCommit' and method 'onClick'");
    target.mAddCommit = Utils.castView(view, R.id.add_commit, "field 'mAddCommit'", Button.class);
    view7f080043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LianXiActivity target = this.target;
    // target is nulled on the first call, so calling unbind a second time hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLianXiBack = null;
    target.mLianXiPb = null;
    target.mLinaXiNull = null;
    target.mLianXiRec = null;
    target.mLinaXiSmart = null;
    target.mAddCommit = null;

    // Detaching the listeners drops their references to the activity along with the view
    // references.
    view7f0800d9.setOnClickListener(null);
    view7f0800d9 = null;
    view7f080043.setOnClickListener(null);
    view7f080043 = null;
  }
}
