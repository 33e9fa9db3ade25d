/*
 * Fills the three view fields of one recommended-route row holder by id and type, and clears them
 * once on unbind. A second unbind throws because the target is nulled before the fields are
 * cleared.
 */
package com.privimex.lscx.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class HomeRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeRecommendAdapter.ViewHolder target;

  public HomeRecommendAdapter$ViewHolder_ViewBinding(HomeRecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws at bind time if the id is missing or the view is not the
    // requested type.
    target.adapterHomeRecommendLin = Utils.findRequiredViewAsType(source, R.id.adapter_home_recommend_lin, "field 'adapterHomeRecommendLin'", LinearLayout.class);
    target.adapterHomeRecommendStartSite = Utils.findRequiredViewAsType(source, R.id.adapter_home_recommend_start_site, "field 'adapterHomeRecommendStartSite'", TextView.class);
    target.adapterHomeRecommendEndSite = Utils.findRequiredViewAsType(source, R.id.adapter_home_recommend_end_site, "field 'adapterHomeRecommendEndSite'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterHomeRecommendLin = null;
    target.adapterHomeRecommendStartSite = null;
    target.adapterHomeRecommendEndSite = null;
  }
}
