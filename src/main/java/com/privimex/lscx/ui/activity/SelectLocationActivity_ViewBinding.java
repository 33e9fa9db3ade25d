/*
 * Connects SelectLocationActivity's five view fields to their layout views by ID. It also wires
 * the confirm view so that clicks reach onViewClicked through ButterKnife's debouncing listener.
 * unbind does the reverse: it drops its activity reference, nulls the fields and removes the click
 * listener. It can be called only once per binding.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.privimex.lscx.R;
import com.privimex.lscx.widget.TitleBar;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  private SelectLocationActivity target;

  /**
   * Holds the confirm view so unbind can remove its listener after the activity's fields are
   * cleared.
   */
  private View view7f080234;

  public SelectLocationActivity_ViewBinding(SelectLocationActivity target) {
    // With only the activity given, the window's decor view is the root for all ID lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SelectLocationActivity_ViewBinding(final SelectLocationActivity target, View source) {
    this.target = target;

    View view;
    target.selectLocationTvCity = Utils.findRequiredViewAsType(source, R.id.select_location_tv_city, "field 'selectLocationTvCity'", TextView.class);
    target.selectLocationEtSeek = Utils.findRequiredViewAsType(source, R.id.select_location_et_seek, "field 'selectLocationEtSeek'", EditText.class);
    target.selectLocationListView = Utils.findRequiredViewAsType(source, R.id.select_location_list_view, "field 'selectLocationListView'", ListView.class);
    target.selectLocationTitleBar = Utils.findRequiredViewAsType(source, R.id.select_location_title_bar, "field 'selectLocationTitleBar'", TitleBar.class);
    target.passengerLocationMap = Utils.findRequiredViewAsType(source, R.id.passenger_location_map, "field 'passengerLocationMap'", MapView.class);
    // The confirm view is looked up but not stored on the activity; the quoted method name is used
    // in the error if its ID is missing.
    view = Utils.findRequiredView(source, R.id.select_location_tv_affirm, "method 'onViewClicked'");
    view7f080234 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not run
    // the confirm path twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectLocationActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectLocationTvCity = null;
    target.selectLocationEtSeek = null;
    target.selectLocationListView = null;
    target.selectLocationTitleBar = null;
    target.passengerLocationMap = null;

    // Detaching the listener stops the confirm view from keeping a reference to the finished
    // activity.
    view7f080234.setOnClickListener(null);
    view7f080234 = null;
  }
}
