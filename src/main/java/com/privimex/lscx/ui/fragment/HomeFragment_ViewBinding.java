/*
 * Binds HomeFragment's four view fields from a source view by id and routes clicks on three views
 * to onViewClicked. findRequiredView and findRequiredViewAsType throw if an id is absent or has
 * the wrong type, and the quoted descriptions name the field or method in that error. unbind
 * clears the fields and detaches the click listeners, and it may run only once.
 */
package com.privimex.lscx.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.privimex.lscx.R;
import com.lihang.ShadowLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View homeTextUnderWayOrderView;

  private View homeLinSiteOriginView;

  private View homeLinSiteTerminusView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.homeTvSiteOrigin = Utils.findRequiredViewAsType(source, R.id.home_tv_site_origin, "field 'homeTvSiteOrigin'", TextView.class);
    target.homeTvSiteTerminus = Utils.findRequiredViewAsType(source, R.id.home_tv_site_terminus, "field 'homeTvSiteTerminus'", TextView.class);
    target.homeMap = Utils.findRequiredViewAsType(source, R.id.home_map, "field 'homeMap'", MapView.class);
    target.homeShadowUnderWayOrder = Utils.findRequiredViewAsType(source, R.id.home_shadow_under_way_order, "field 'homeShadowUnderWayOrder'", ShadowLayout.class);
    view = Utils.findRequiredView(source, R.id.home_text_under_way_order, "method 'onViewClicked'");
    homeTextUnderWayOrderView = view;
    // DebouncingOnClickListener drops a click that follows too soon after another, so quick double
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_lin_site_origin, "method 'onViewClicked'");
    homeLinSiteOriginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_lin_site_terminus, "method 'onViewClicked'");
    homeLinSiteTerminusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTvSiteOrigin = null;
    target.homeTvSiteTerminus = null;
    target.homeMap = null;
    target.homeShadowUnderWayOrder = null;

    // Each listener is removed before its reference is dropped, since that reference is the only
    // handle left to the view.
    homeTextUnderWayOrderView.setOnClickListener(null);
    homeTextUnderWayOrderView = null;
    homeLinSiteOriginView.setOnClickListener(null);
    homeLinSiteOriginView = null;
    homeLinSiteTerminusView.setOnClickListener(null);
    homeLinSiteTerminusView = null;
  }
}
