/*
 * Wires the invoice screen's views into its fields and routes the submit button to onViewClicked,
 * then undoes all of it in unbind. The constructor looks up each view by id under the given root.
 * unbind may run only once, and after it the target's view fields are null.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class InvoiceIssueActivity_ViewBinding implements Unbinder {
  private InvoiceIssueActivity target;

  /**
   * Kept only so unbind can remove the submit button's click listener.
   */
  private View view7f08012e;

  public InvoiceIssueActivity_ViewBinding(InvoiceIssueActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceIssueActivity_ViewBinding(final InvoiceIssueActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws when the id is absent or the view is of another type;
    // the quoted text names the field in that message.
    target.invoiceIssueRadioGroup = Utils.findRequiredViewAsType(source, R.id.invoice_issue_radio_group, "field 'invoiceIssueRadioGroup'", RadioGroup.class);
    target.invoiceIssueEtHead = Utils.findRequiredViewAsType(source, R.id.invoice_issue_et_head, "field 'invoiceIssueEtHead'", EditText.class);
    target.invoiceIssueEtCode = Utils.findRequiredViewAsType(source, R.id.invoice_issue_et_code, "field 'invoiceIssueEtCode'", EditText.class);
    target.invoiceIssueLin = Utils.findRequiredViewAsType(source, R.id.invoice_issue_lin, "field 'invoiceIssueLin'", LinearLayout.class);
    target.invoiceIssueTvMoney = Utils.findRequiredViewAsType(source, R.id.invoice_issue_tv_money, "field 'invoiceIssueTvMoney'", TextView.class);
    target.invoiceIssueTvNumber = Utils.findRequiredViewAsType(source, R.id.invoice_issue_tv_number, "field 'invoiceIssueTvNumber'", TextView.class);
    target.invoiceIssueEtEmail = Utils.findRequiredViewAsType(source, R.id.invoice_issue_et_email, "field 'invoiceIssueEtEmail'", EditText.class);
    target.invoiceIssueCheckBox = Utils.findRequiredViewAsType(source, R.id.invoice_issue_check_box, "field 'invoiceIssueCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.invoice_issue_commit, "method 'onViewClicked'");
    view7f08012e = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // double tap runs validation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceIssueActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceIssueRadioGroup = null;
    target.invoiceIssueEtHead = null;
    target.invoiceIssueEtCode = null;
    target.invoiceIssueLin = null;
    target.invoiceIssueTvMoney = null;
    target.invoiceIssueTvNumber = null;
    target.invoiceIssueEtEmail = null;
    target.invoiceIssueCheckBox = null;

    // Detaching the listener drops the reference to the activity that the anonymous listener
    // holds.
    view7f08012e.setOnClickListener(null);
    view7f08012e = null;
  }
}
