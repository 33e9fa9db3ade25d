/*
 * Finds the letter header and the nested city list of one group row, stores them in the holder and
 * clears both on unbind. unbind works once; a second call finds no holder and throws
 * IllegalStateException.
 */
package com.privimex.lscx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.privimex.lscx.widget.MyListView;

public class SelectCityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCityAdapter.ViewHolder target;

  public SelectCityAdapter$ViewHolder_ViewBinding(SelectCityAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails if listview_city is absent or is not a MyListView.
    target.myListView = Utils.findRequiredViewAsType(source, R.id.listview_city, "field 'myListView'", MyListView.class);
    target.tvItemCityListviewLetter = Utils.findRequiredViewAsType(source, R.id.tv_item_city_listview_letter, "field 'tvItemCityListviewLetter'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myListView = null;
    target.tvItemCityListviewLetter = null;
  }
}
