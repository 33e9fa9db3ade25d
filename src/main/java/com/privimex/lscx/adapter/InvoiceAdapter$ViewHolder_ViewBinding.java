/*
 * Looks up the seven row views of InvoiceAdapter.ViewHolder by resource id and stores each in the
 * holder's matching field; unbind sets those fields back to null. The constructor does every
 * lookup at once, so if the layout lacks an id or holds a view of another type, the failure
 * happens when the holder is built and not later at bind time. unbind may run only once, and
 * afterwards the holder's view fields are null.
 */
package com.privimex.lscx.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class InvoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null so that a second unbind can be detected.
   */
  private InvoiceAdapter.ViewHolder target;

  public InvoiceAdapter$ViewHolder_ViewBinding(InvoiceAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the view is absent.
    target.adapterInvoiceCheckBox = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_check_box, "field 'adapterInvoiceCheckBox'", CheckBox.class);
    target.adapterInvoiceTvSiteOrigin = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_tv_site_origin, "field 'adapterInvoiceTvSiteOrigin'", TextView.class);
    target.adapterInvoiceTvSiteTerminus = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_tv_site_terminus, "field 'adapterInvoiceTvSiteTerminus'", TextView.class);
    target.adapterInvoiceTvCarNumber = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_tv_car_number, "field 'adapterInvoiceTvCarNumber'", TextView.class);
    target.adapterInvoiceTvStartTime = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_tv_start_time, "field 'adapterInvoiceTvStartTime'", TextView.class);
    target.adapterInvoiceTvMoney = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_tv_money, "field 'adapterInvoiceTvMoney'", TextView.class);
    target.adapterInvoiceTvStatus = Utils.findRequiredViewAsType(source, R.id.adapter_invoice_tv_status, "field 'adapterInvoiceTvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterInvoiceCheckBox = null;
    target.adapterInvoiceTvSiteOrigin = null;
    target.adapterInvoiceTvSiteTerminus = null;
    target.adapterInvoiceTvCarNumber = null;
    target.adapterInvoiceTvStartTime = null;
    target.adapterInvoiceTvMoney = null;
    target.adapterInvoiceTvStatus = null;
  }
}
