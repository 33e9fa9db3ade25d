/*
 * ButterKnife binder whose constructor finds the two required TextViews of a contact row by id in
 * source and stores them in the ViewHolder, and whose unbind clears them again.
 */
package com.privimex.lscx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class EmergencyContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmergencyContactAdapter.ViewHolder target;

  public EmergencyContactAdapter$ViewHolder_ViewBinding(EmergencyContactAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.adapterLianXiMessage = Utils.findRequiredViewAsType(source, R.id.adapter_lian_xi_message, "field 'adapterLianXiMessage'", TextView.class);
    target.adapterLianXiDelete = Utils.findRequiredViewAsType(source, R.id.adapter_lian_xi_delete, "field 'adapterLianXiDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    EmergencyContactAdapter.ViewHolder target = this.target;
    // A second unbind call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterLianXiMessage = null;
    target.adapterLianXiDelete = null;
  }
}
