/*
 * Binds the ticket query screen's time label, one image view, the list and the empty-result layout
 * into TicketQueryActivity. Clicks on three views go to its onViewClicked(View). The clickable
 * views are kept here so that unbind() can remove their listeners. Missing or mistyped ids throw
 * during construction.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class TicketQueryActivity_ViewBinding implements Unbinder {
  private TicketQueryActivity target;

  /**
   * Holds each view that got a click listener, so that listener can be cleared in unbind().
   */
  private View view7f080287;

  private View view7f080283;

  private View view7f080284;

  /**
   * Looks ids up in the window's decor view, so the layout must already be set.
   */
  public TicketQueryActivity_ViewBinding(TicketQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TicketQueryActivity_ViewBinding(final TicketQueryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ticket_query_tv_time, "field 'ticketQueryTvTime' and method 'onViewClicked'");
    target.ticketQueryTvTime = Utils.castView(view, R.id.ticket_query_tv_time, "field 'ticketQueryTvTime'", TextView.class);
    view7f080287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_query_iv_you, "field 'ticketQueryIvYou' and method 'onViewClicked'");
    target.ticketQueryIvYou = Utils.castView(view, R.id.ticket_query_iv_you, "field 'ticketQueryIvYou'", ImageView.class);
    view7f080283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ticketQueryRecyclerView = Utils.findRequiredViewAsType(source, R.id.ticket_query_recycler_view, "field 'ticketQueryRecyclerView'", RecyclerView.class);
    target.ticketQueryNull = Utils.findRequiredViewAsType(source, R.id.ticket_query_null, "field 'ticketQueryNull'", LinearLayout.class);
    // This view is bound for clicks only; no activity field refers to it.
    view = Utils.findRequiredView(source, R.id.ticket_query_iv_zuo, "method 'onViewClicked'");
    view7f080284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is nulled before the fields are cleared, so a second unbind() throws at the
    // check.
    TicketQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketQueryTvTime = null;
    target.ticketQueryIvYou = null;
    target.ticketQueryRecyclerView = null;
    target.ticketQueryNull = null;

    // The listeners capture the activity, so they are removed before the view references are
    // dropped.
    view7f080287.setOnClickListener(null);
    view7f080287 = null;
    view7f080283.setOnClickListener(null);
    view7f080283 = null;
    view7f080284.setOnClickListener(null);
    view7f080284 = null;
  }
}
