/*
 * Connects SelectSiteActivity's annotated fields and its confirm click to views found under a root
 * view, and undoes that in unbind. The one-argument constructor uses the activity's decor view as
 * that root. Each id is looked up at once, so a missing required view fails at bind time. The
 * target and the confirm view are kept so unbind can clear them.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SelectSiteActivity_ViewBinding implements Unbinder {
  private SelectSiteActivity target;

  private View viewSelectSiteTvQuit;

  public SelectSiteActivity_ViewBinding(SelectSiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectSiteActivity_ViewBinding(final SelectSiteActivity target, View source) {
    this.target = target;

    View view;
    target.selectSiteTvStartCity = Utils.findRequiredViewAsType(source, R.id.select_site_tv_start_city, "field 'selectSiteTvStartCity'", TextView.class);
    target.selectSiteStartFlow = Utils.findRequiredViewAsType(source, R.id.select_site_start_flow, "field 'selectSiteStartFlow'", TagFlowLayout.class);
    target.selectSiteTvEndCity = Utils.findRequiredViewAsType(source, R.id.select_site_tv_end_city, "field 'selectSiteTvEndCity'", TextView.class);
    target.selectSiteEndFlow = Utils.findRequiredViewAsType(source, R.id.select_site_end_flow, "field 'selectSiteEndFlow'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.select_site_tv_quit, "method 'onViewClicked'");
    viewSelectSiteTvQuit = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectSiteActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectSiteTvStartCity = null;
    target.selectSiteStartFlow = null;
    target.selectSiteTvEndCity = null;
    target.selectSiteEndFlow = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewSelectSiteTvQuit.setOnClickListener(null);
    viewSelectSiteTvQuit = null;
  }
}
