/*
 * Finds the five row views of InvoiceHistoryAdapter.ViewHolder by resource id in the constructor
 * and writes them into the holder's fields; unbind nulls those same fields. A missing id or a view
 * of the wrong type fails as soon as the holder is created. unbind works once and throws
 * IllegalStateException on any later call, because target is cleared first.
 */
package com.privimex.lscx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class InvoiceHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceHistoryAdapter.ViewHolder target;

  public InvoiceHistoryAdapter$ViewHolder_ViewBinding(InvoiceHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to be present with the given class; the quoted string names
    // the field in the resulting error.
    target.adapterInvoiceHistoryTime = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_history_time, "field 'adapterInvoiceHistoryTime'", TextView.class);
    target.adapterInvoiceHistoryType = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_history_type, "field 'adapterInvoiceHistoryType'", TextView.class);
    target.adapterInvoiceHistoryEmail = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_history_email, "field 'adapterInvoiceHistoryEmail'", TextView.class);
    target.adapterInvoiceHistoryStatus = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_history_status, "field 'adapterInvoiceHistoryStatus'", TextView.class);
    target.adapterInvoiceHistoryMoney = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_history_money, "field 'adapterInvoiceHistoryMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check above catches a repeated call.
    this.target = null;

    target.adapterInvoiceHistoryTime = null;
    target.adapterInvoiceHistoryType = null;
    target.adapterInvoiceHistoryEmail = null;
    target.adapterInvoiceHistoryStatus = null;
    target.adapterInvoiceHistoryMoney = null;
  }
}
