/*
 * Wires the row views of a ticket-query list item into a TicketQueryAdapter.ViewHolder by id and
 * releases them again. The constructor fills the holder's fields from the inflated row, and unbind
 * clears them exactly once.
 */
package com.privimex.lscx.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class TicketQueryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value afterwards marks the bindings as cleared.
   */
  private TicketQueryAdapter.ViewHolder target;

  public TicketQueryAdapter$ViewHolder_ViewBinding(TicketQueryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view is not of the given type. A layout change therefore fails here rather than as a later
    // null.
    target.adapterTicketQueryLin = Utils.findRequiredViewAsType(source, R.id.adapter_ticket_query_lin, "field 'adapterTicketQueryLin'", LinearLayout.class);
    target.adapterTicketQueryTvTime = Utils.findRequiredViewAsType(source, R.id.adapter_ticket_query_tv_time, "field 'adapterTicketQueryTvTime'", TextView.class);
    target.adapterTicketQueryTvSiteOrigin = Utils.findRequiredViewAsType(source, R.id.adapter_ticket_query_tv_site_origin, "field 'adapterTicketQueryTvSiteOrigin'", TextView.class);
    target.adapterTicketQueryTvSiteTerminus = Utils.findRequiredViewAsType(source, R.id.adapter_ticket_query_tv_site_terminus, "field 'adapterTicketQueryTvSiteTerminus'", TextView.class);
    target.adapterTicketQueryTvMoney = Utils.findRequiredViewAsType(source, R.id.adapter_ticket_query_tv_money, "field 'adapterTicketQueryTvMoney'", TextView.class);
    target.adapterTicketQueryTvTicket = Utils.findRequiredViewAsType(source, R.id.adapter_ticket_query_tv_ticket, "field 'adapterTicketQueryTvTicket'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketQueryAdapter.ViewHolder target = this.target;
    // A second unbind call ends up here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views alive after unbinding.
    target.adapterTicketQueryLin = null;
    target.adapterTicketQueryTvTime = null;
    target.adapterTicketQueryTvSiteOrigin = null;
    target.adapterTicketQueryTvSiteTerminus = null;
    target.adapterTicketQueryTvMoney = null;
    target.adapterTicketQueryTvTicket = null;
  }
}
