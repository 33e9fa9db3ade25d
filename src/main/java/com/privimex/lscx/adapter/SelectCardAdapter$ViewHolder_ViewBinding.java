/*
 * Links the five card views of SelectCardAdapter.ViewHolder to their ids on construction, and
 * nulls them in unbind, which is allowed only once.
 */
package com.privimex.lscx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class SelectCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCardAdapter.ViewHolder target;

  /**
   * A missing id or a mismatched view type throws here, with the quoted field name in the message.
   */
  @UiThread
  public SelectCardAdapter$ViewHolder_ViewBinding(SelectCardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mCardZhe = Utils.findRequiredViewAsType(source, R.id.card_zhe, "field 'mCardZhe'", TextView.class);
    target.mCardType = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'mCardType'", TextView.class);
    target.mCardDate = Utils.findRequiredViewAsType(source, R.id.card_date, "field 'mCardDate'", TextView.class);
    target.mCardRule = Utils.findRequiredViewAsType(source, R.id.card_rule, "field 'mCardRule'", TextView.class);
    target.mCardSelect = Utils.findRequiredViewAsType(source, R.id.card_select, "field 'mCardSelect'", ImageView.class);
  }

  /**
   * Clears target before nulling the fields, so a repeated unbind throws IllegalStateException
   * instead of clearing twice.
   */
  @Override
  public void unbind() {
    SelectCardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardZhe = null;
    target.mCardType = null;
    target.mCardDate = null;
    target.mCardRule = null;
    target.mCardSelect = null;
  }
}
