/*
 * Binds MineRefundActivity's RecyclerView, refresh layout and empty-state view by id from a root
 * view, and clears them again on unbind. findRequiredViewAsType fails with the quoted field name
 * if an id is missing or has the wrong type.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineRefundActivity_ViewBinding implements Unbinder {
  private MineRefundActivity target;

  public MineRefundActivity_ViewBinding(MineRefundActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public MineRefundActivity_ViewBinding(MineRefundActivity target, View source) {
    this.target = target;

    target.mineRefundRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_refund_recycler_view, "field 'mineRefundRecyclerView'", RecyclerView.class);
    target.mineRefundSmart = Utils.findRequiredViewAsType(source, R.id.mine_refund_smart, "field 'mineRefundSmart'", SmartRefreshLayout.class);
    target.mineRefundNull = Utils.findRequiredViewAsType(source, R.id.mine_refund_null, "field 'mineRefundNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineRefundActivity target = this.target;
    // unbind can succeed only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a repeat call from inside this method hits the
    // guard.
    this.target = null;

    target.mineRefundRecyclerView = null;
    target.mineRefundSmart = null;
    target.mineRefundNull = null;
  }
}
