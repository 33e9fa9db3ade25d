/*
 * Wires RouteActivity's views from a layout root. Each required view is looked up by id and cast
 * into the activity's fields, and the back button's clicks go to the activity's onClick through a
 * debouncing listener. unbind reverses this by clearing the fields and the listener, and it may
 * run only once.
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

import com.google.android.material.tabs.TabLayout;
import com.privimex.lscx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RouteActivity_ViewBinding implements Unbinder {
  private RouteActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field has been cleared.
   */
  private View routeBackView;

  public RouteActivity_ViewBinding(RouteActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public RouteActivity_ViewBinding(final RouteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout without
    // this view stops binding here.
    view = Utils.findRequiredView(source, R.id.route_back, "field 'mRouteBack' and method 'onClick'");
    target.mRouteBack = Utils.castView(view, R.id.route_back, "field 'mRouteBack'", ImageView.class);
    routeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRouteTab = Utils.findRequiredViewAsType(source, R.id.route_tab, "field 'mRouteTab'", TabLayout.class);
    target.mRouteNull = Utils.findRequiredViewAsType(source, R.id.route_null, "field 'mRouteNull'", LinearLayout.class);
    target.mRouteSmart = Utils.findRequiredViewAsType(source, R.id.route_smart, "field 'mRouteSmart'", SmartRefreshLayout.class);
    target.mRoutePb = Utils.findRequiredViewAsType(source, R.id.route_pb, "field 'mRoutePb'", ProgressBar.class);
    target.mRouteRec = Utils.findRequiredViewAsType(source, R.id.route_rec, "field 'mRouteRec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RouteActivity target = this.target;
    // Clearing sets target to null, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRouteBack = null;
    target.mRouteTab = null;
    target.mRouteNull = null;
    target.mRouteSmart = null;
    target.mRoutePb = null;
    target.mRouteRec = null;

    routeBackView.setOnClickListener(null);
    routeBackView = null;
  }
}
