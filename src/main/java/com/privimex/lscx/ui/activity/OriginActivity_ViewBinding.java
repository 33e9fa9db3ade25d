/*
 * Binds OriginActivity's city label, search box and result list by id, with no click handlers;
 * unbind() clears the three fields and can be called once.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class OriginActivity_ViewBinding implements Unbinder {
  private OriginActivity target;

  /**
   * Searches the whole window's decor view, so the activity's content must be set before this
   * runs.
   */
  public OriginActivity_ViewBinding(OriginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OriginActivity_ViewBinding(OriginActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here with the quoted description.
    target.originCity = Utils.findRequiredViewAsType(source, R.id.origin_city, "field 'originCity'", TextView.class);
    target.originSearchView = Utils.findRequiredViewAsType(source, R.id.origin_searchView, "field 'originSearchView'", EditText.class);
    target.originRec = Utils.findRequiredViewAsType(source, R.id.origin_rec, "field 'originRec'", ListView.class);
  }

  @Override
  public void unbind() {
    OriginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.originCity = null;
    target.originSearchView = null;
    target.originRec = null;
  }
}
