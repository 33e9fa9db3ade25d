/*
 * Connects SelectCityActivity's seven view fields to their layout views by ID, and clears them
 * again on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which casts the found
 * view to the field's type and fails with the quoted field name if the ID is missing. unbind first
 * drops its own reference to the activity and then nulls every field, so it can be called only
 * once per binding.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.privimex.lscx.widget.city.SideLetterBar;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // With only the activity given, the window's decor view is the search root, so every ID in the
    // content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
    this.target = target;

    target.titleBarClose = Utils.findRequiredViewAsType(source, R.id.title_bar_close, "field 'titleBarClose'", ImageView.class);
    target.selectAllCity = Utils.findRequiredViewAsType(source, R.id.select_all_city, "field 'selectAllCity'", ListView.class);
    target.tvLetterOverlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'tvLetterOverlay'", TextView.class);
    target.sideLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'sideLetterBar'", SideLetterBar.class);
    target.loactionEdit = Utils.findRequiredViewAsType(source, R.id.loaction_edit, "field 'loactionEdit'", EditText.class);
    target.selectResultCity = Utils.findRequiredViewAsType(source, R.id.select_result_city, "field 'selectResultCity'", ListView.class);
    target.selectResultNull = Utils.findRequiredViewAsType(source, R.id.select_result_null, "field 'selectResultNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectCityActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarClose = null;
    target.selectAllCity = null;
    target.tvLetterOverlay = null;
    target.sideLetterBar = null;
    target.loactionEdit = null;
    target.selectResultCity = null;
    target.selectResultNull = null;
  }
}
