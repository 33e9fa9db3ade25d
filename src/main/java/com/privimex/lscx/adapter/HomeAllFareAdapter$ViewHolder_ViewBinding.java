/*
 * Fills the six view fields of one fare-list row holder by looking each up in the row view by id
 * and type, and clears them again on unbind. The constructor sets every field and keeps the holder
 * as target. unbind nulls the fields and the target, so it can succeed only once for each binding.
 */
package com.privimex.lscx.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class HomeAllFareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeAllFareAdapter.ViewHolder target;

  public HomeAllFareAdapter$ViewHolder_ViewBinding(HomeAllFareAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row view or names a view of another type, so
    // a layout change fails at bind time instead of leaving a null field.
    target.adapterHomeAllLinBase = Utils.findRequiredViewAsType(source, R.id.adapter_home_all_lin_base, "field 'adapterHomeAllLinBase'", LinearLayout.class);
    target.adapterHomeAllFareStartSite = Utils.findRequiredViewAsType(source, R.id.adapter_home_all_fare_start_site, "field 'adapterHomeAllFareStartSite'", TextView.class);
    target.adapterHomeAllFareEndSite = Utils.findRequiredViewAsType(source, R.id.adapter_home_all_fare_end_site, "field 'adapterHomeAllFareEndSite'", TextView.class);
    target.adapterHomeAllFareCarNumber = Utils.findRequiredViewAsType(source, R.id.adapter_home_all_fare_car_number, "field 'adapterHomeAllFareCarNumber'", TextView.class);
    target.adapterHomeAllFareStartTime = Utils.findRequiredViewAsType(source, R.id.adapter_home_all_fare_start_time, "field 'adapterHomeAllFareStartTime'", TextView.class);
    target.adapterHomeAllFareStatus = Utils.findRequiredViewAsType(source, R.id.adapter_home_all_fare_status, "field 'adapterHomeAllFareStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeAllFareAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind on the same binding
    // always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterHomeAllLinBase = null;
    target.adapterHomeAllFareStartSite = null;
    target.adapterHomeAllFareEndSite = null;
    target.adapterHomeAllFareCarNumber = null;
    target.adapterHomeAllFareStartTime = null;
    target.adapterHomeAllFareStatus = null;
  }
}
