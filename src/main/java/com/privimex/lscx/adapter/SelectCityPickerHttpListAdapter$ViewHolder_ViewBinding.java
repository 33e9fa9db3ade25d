/*
 * Finds the city-name text view of one picker row, stores it in the holder and clears it on
 * unbind. unbind may run once; a second call throws IllegalStateException.
 */
package com.privimex.lscx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class SelectCityPickerHttpListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCityPickerHttpListAdapter.ViewHolder target;

  public SelectCityPickerHttpListAdapter$ViewHolder_ViewBinding(
      SelectCityPickerHttpListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails if tv_city_name is absent or is not a TextView.
    target.tvHotCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvHotCityName'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCityPickerHttpListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHotCityName = null;
  }
}
