/*
 * Connects QueryActivity's annotated view fields to views in its layout and routes back-button
 * clicks to its onClick. Each lookup fails if the layout lacks a required id. unbind nulls those
 * fields and detaches the click listener, and it may run only once.
 */
package com.privimex.lscx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QueryActivity_ViewBinding implements Unbinder {
  private QueryActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View queryBackView;

  public QueryActivity_ViewBinding(QueryActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public QueryActivity_ViewBinding(final QueryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.query_back, "field 'mQueryBack' and method 'onClick'");
    target.mQueryBack = Utils.castView(view, R.id.query_back, "field 'mQueryBack'", ImageView.class);
    queryBackView = view;
    // The debouncing listener drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mQueryPb = Utils.findRequiredViewAsType(source, R.id.query_pb, "field 'mQueryPb'", ProgressBar.class);
    target.mQueryNull = Utils.findRequiredViewAsType(source, R.id.query_null, "field 'mQueryNull'", LinearLayout.class);
    target.mQueryRec = Utils.findRequiredViewAsType(source, R.id.query_rec, "field 'mQueryRec'", RecyclerView.class);
    target.mQyerySmart = Utils.findRequiredViewAsType(source, R.id.qyery_smart, "field 'mQyerySmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QueryActivity target = this.target;
    // A second call to unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQueryBack = null;
    target.mQueryPb = null;
    target.mQueryNull = null;
    target.mQueryRec = null;
    target.mQyerySmart = null;

    queryBackView.setOnClickListener(null);
    queryBackView = null;
  }
}
