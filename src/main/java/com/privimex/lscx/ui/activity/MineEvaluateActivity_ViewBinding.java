/*
 * Binds MineEvaluateActivity's empty view, list and refresh layout fields by id, from the decor
 * view by default or from a given source view; unbind nulls them again.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineEvaluateActivity_ViewBinding implements Unbinder {
  private MineEvaluateActivity target;

  @UiThread
  public MineEvaluateActivity_ViewBinding(MineEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineEvaluateActivity_ViewBinding(MineEvaluateActivity target, View source) {
    this.target = target;

    // Each lookup uses Utils.findRequiredViewAsType, which puts the quoted field description in
    // its error when the id is absent or the view has another type.
    target.mineEvaluateNull = Utils.findRequiredViewAsType(source, R.id.mine_evaluate_null, "field 'mineEvaluateNull'", LinearLayout.class);
    target.mineEvaluateRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_evaluate_recycler_view, "field 'mineEvaluateRecyclerView'", RecyclerView.class);
    target.mineEvaluateSmart = Utils.findRequiredViewAsType(source, R.id.mine_evaluate_smart, "field 'mineEvaluateSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check reject a second unbind with
    // IllegalStateException.
    this.target = null;

    target.mineEvaluateNull = null;
    target.mineEvaluateRecyclerView = null;
    target.mineEvaluateSmart = null;
  }
}
