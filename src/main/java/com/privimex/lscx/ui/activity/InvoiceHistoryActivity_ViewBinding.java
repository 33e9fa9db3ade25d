/*
 * Binds the list, the refresh layout and the empty placeholder of InvoiceHistoryActivity's layout
 * to the activity's fields, finding each as a required view under the given root. No click
 * handlers are attached, so unbind only has to clear these three fields.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceHistoryActivity_ViewBinding implements Unbinder {
  private InvoiceHistoryActivity target;

  @UiThread
  public InvoiceHistoryActivity_ViewBinding(InvoiceHistoryActivity target) {
    // Searches from the decor view of the activity's window, so all three ids must be in that
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceHistoryActivity_ViewBinding(InvoiceHistoryActivity target, View source) {
    this.target = target;

    target.invoiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.invoice_recycler_view, "field 'invoiceRecyclerView'", RecyclerView.class);
    target.invoiceSmart = Utils.findRequiredViewAsType(source, R.id.invoice_smart, "field 'invoiceSmart'", SmartRefreshLayout.class);
    target.invoiceNull = Utils.findRequiredViewAsType(source, R.id.invoice_null, "field 'invoiceNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceHistoryActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceRecyclerView = null;
    target.invoiceSmart = null;
    target.invoiceNull = null;
  }
}
