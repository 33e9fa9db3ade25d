/*
 * Looks up the six views of one ticket row by resource id and stores them in the row holder's
 * fields, then clears them again on unbind. The constructor fills every field at once. unbind
 * works only once: it drops its reference to the holder, so a second call finds none and throws
 * IllegalStateException.
 */
package com.privimex.lscx.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class MineTicketAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; set to null by unbind to mark the bindings as cleared.
   */
  private MineTicketAdapter.ViewHolder target;

  public MineTicketAdapter$ViewHolder_ViewBinding(MineTicketAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the source view or the view has
    // another class; the quoted field name goes into that error.
    target.adapterOrderListLinBase = Utils.findRequiredViewAsType(source, R.id.adapter_order_list_lin_base, "field 'adapterOrderListLinBase'", LinearLayout.class);
    target.adapterOrderListTvSiteOrigin = Utils.findRequiredViewAsType(source, R.id.adapter_order_list_tv_site_origin, "field 'adapterOrderListTvSiteOrigin'", TextView.class);
    target.adapterOrderListTvSiteTerminus = Utils.findRequiredViewAsType(source, R.id.adapter_order_list_tv_site_terminus, "field 'adapterOrderListTvSiteTerminus'", TextView.class);
    target.adapterOrderListTvMoney = Utils.findRequiredViewAsType(source, R.id.adapter_order_list_tv_money, "field 'adapterOrderListTvMoney'", TextView.class);
    target.adapterOrderListTvStatus = Utils.findRequiredViewAsType(source, R.id.adapter_order_list_tv_status, "field 'adapterOrderListTvStatus'", TextView.class);
    target.adapterOrderListTvTime = Utils.findRequiredViewAsType(source, R.id.adapter_order_list_tv_time, "field 'adapterOrderListTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MineTicketAdapter.ViewHolder target = this.target;
    // The holder is kept in a local so its fields can still be cleared after this field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterOrderListLinBase = null;
    target.adapterOrderListTvSiteOrigin = null;
    target.adapterOrderListTvSiteTerminus = null;
    target.adapterOrderListTvMoney = null;
    target.adapterOrderListTvStatus = null;
    target.adapterOrderListTvTime = null;
  }
}
