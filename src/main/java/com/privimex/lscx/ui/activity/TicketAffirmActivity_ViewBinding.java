/*
 * Binds the ticket confirmation screen's views into fields of TicketAffirmActivity and sends
 * clicks from seven views to its single onViewClicked(View) handler. The constructor looks up
 * every view by id inside the source view and assigns fields as it goes. Butterknife's Utils
 * throws when a required id is missing or has the wrong type, so the layout must contain all of
 * them. The clickable views are also kept in this object's own fields so that unbind() can detach
 * their listeners. unbind() may run once; a second call throws.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.privimex.lscx.widget.AmountView;
import com.privimex.lscx.widget.RoundCheckBox;

public class TicketAffirmActivity_ViewBinding implements Unbinder {
  private TicketAffirmActivity target;

  /**
   * Each view7f… field holds one view that received a click listener, so unbind() can remove that
   * listener later; fields exist only for the clickable views.
   */
  private View view7f080281;

  private View view7f08027c;

  private View view7f080282;

  private View view7f080280;

  private View view7f08027e;

  private View view7f08027f;

  private View view7f08027b;

  /**
   * Searches the activity's whole window through its decor view, so the content view must already
   * be set when this runs.
   */
  public TicketAffirmActivity_ViewBinding(TicketAffirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TicketAffirmActivity_ViewBinding(final TicketAffirmActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ticket_affirm_tv_start_site_select, "field 'ticketAffirmTvStartSiteSelect' and method 'onViewClicked'");
    target.ticketAffirmTvStartSiteSelect = Utils.castView(view, R.id.ticket_affirm_tv_start_site_select, "field 'ticketAffirmTvStartSiteSelect'", TextView.class);
    view7f080281 = view;
    // Every listener passes the clicked view through, so onViewClicked tells the seven sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_affirm_tv_end_site_select, "field 'ticketAffirmTvEndSiteSelect' and method 'onViewClicked'");
    target.ticketAffirmTvEndSiteSelect = Utils.castView(view, R.id.ticket_affirm_tv_end_site_select, "field 'ticketAffirmTvEndSiteSelect'", TextView.class);
    view7f08027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_affirm_tv_start_time, "field 'ticketAffirmTvStartTime' and method 'onViewClicked'");
    target.ticketAffirmTvStartTime = Utils.castView(view, R.id.ticket_affirm_tv_start_time, "field 'ticketAffirmTvStartTime'", TextView.class);
    view7f080282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These five views only get fields and no listener, so no view7f… field is kept for them.
    target.ticketAffirmAmountView = Utils.findRequiredViewAsType(source, R.id.ticket_affirm_amount_view, "field 'ticketAffirmAmountView'", AmountView.class);
    target.ticketAffirmEtPhone = Utils.findRequiredViewAsType(source, R.id.ticket_affirm_et_phone, "field 'ticketAffirmEtPhone'", EditText.class);
    target.ticketAffirmEtName = Utils.findRequiredViewAsType(source, R.id.ticket_affirm_et_name, "field 'ticketAffirmEtName'", EditText.class);
    target.ticketAffirmCheckBox = Utils.findRequiredViewAsType(source, R.id.ticket_affirm_check_box, "field 'ticketAffirmCheckBox'", RoundCheckBox.class);
    target.ticketAffirmTvMoney = Utils.findRequiredViewAsType(source, R.id.ticket_affirm_tv_money, "field 'ticketAffirmTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ticket_affirm_tv_remark, "field 'ticketAffirmTvRemark' and method 'onViewClicked'");
    target.ticketAffirmTvRemark = Utils.castView(view, R.id.ticket_affirm_tv_remark, "field 'ticketAffirmTvRemark'", TextView.class);
    view7f080280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Address book, pay and protocol are bound for clicks only; the activity has no field for
    // them, and the binding keeps the only reference.
    view = Utils.findRequiredView(source, R.id.ticket_affirm_tv_address_book, "method 'onViewClicked'");
    view7f08027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_affirm_tv_pay, "method 'onViewClicked'");
    view7f08027e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_affirm_tv_protocol, "method 'onViewClicked'");
    view7f08027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field nulled first, so a repeated unbind() fails at
    // the check instead of running twice.
    TicketAffirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding views of a layout that is gone.
    target.ticketAffirmTvStartSiteSelect = null;
    target.ticketAffirmTvEndSiteSelect = null;
    target.ticketAffirmTvStartTime = null;
    target.ticketAffirmAmountView = null;
    target.ticketAffirmEtPhone = null;
    target.ticketAffirmEtName = null;
    target.ticketAffirmCheckBox = null;
    target.ticketAffirmTvMoney = null;
    target.ticketAffirmTvRemark = null;

    // The anonymous listeners capture the activity, so each one is cleared to stop the views from
    // keeping the activity reachable.
    view7f080281.setOnClickListener(null);
    view7f080281 = null;
    view7f08027c.setOnClickListener(null);
    view7f08027c = null;
    view7f080282.setOnClickListener(null);
    view7f080282 = null;
    view7f080280.setOnClickListener(null);
    view7f080280 = null;
    view7f08027b.setOnClickListener(null);
    view7f08027b = null;
    view7f08027e.setOnClickListener(null);
    view7f08027e = null;
    view7f08027f.setOnClickListener(null);
    view7f08027f = null;
  }
}
