/*
 * Binds seven views of InvoiceActivity's layout to its fields and sends clicks on the next button
 * to onViewClicked(), which takes no argument, so the clicked view is not passed on. Each lookup
 * is a required one, done under the given root. unbind clears all seven fields and detaches the
 * one listener, and it can only run once.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.privimex.lscx.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View view2131231036;

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    // Searches from the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.invoiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.invoice_recycler_view, "field 'invoiceRecyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.invoiceSmart = Utils.findRequiredViewAsType(source, R.id.invoice_smart, "field 'invoiceSmart'", SmartRefreshLayout.class);
    target.invoiceTvNumber = Utils.findRequiredViewAsType(source, R.id.invoice_tv_number, "field 'invoiceTvNumber'", TextView.class);
    target.invoiceCheckBox = Utils.findRequiredViewAsType(source, R.id.invoice_check_box, "field 'invoiceCheckBox'", CheckBox.class);
    target.invoiceLinBottom = Utils.findRequiredViewAsType(source, R.id.invoice_lin_bottom, "field 'invoiceLinBottom'", LinearLayout.class);
    target.invoiceNull = Utils.findRequiredViewAsType(source, R.id.invoice_null, "field 'invoiceNull'", LinearLayout.class);
    // The next button is only a click target; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.invoice_tv_next, "method 'onViewClicked'");
    view2131231036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceRecyclerView = null;
    target.titleBar = null;
    target.invoiceSmart = null;
    target.invoiceTvNumber = null;
    target.invoiceCheckBox = null;
    target.invoiceLinBottom = null;
    target.invoiceNull = null;

    // Detaching the listener stops the button from holding the anonymous listener, which captures
    // the activity.
    view2131231036.setOnClickListener(null);
    view2131231036 = null;
  }
}
