/*
 * Binds AmendPhoneActivity's back button, number and code fields, and its two buttons. The three
 * clickable views are routed to the single onClick, which switches on the view id. References to
 * those clickable views are kept so that unbind can detach their listeners after nulling the
 * activity's fields.
 */
package com.privimex.lscx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class AmendPhoneActivity_ViewBinding implements Unbinder {
  private AmendPhoneActivity target;

  private View updatePhoneBackView;

  private View getPhoneCodeView;

  private View pnoneCommitView;

  public AmendPhoneActivity_ViewBinding(AmendPhoneActivity target) {
    // When no root view is given, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AmendPhoneActivity_ViewBinding(final AmendPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown when the id is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.update_phone_back, "field 'mUpdatePhoneBack' and method 'onClick'");
    target.mUpdatePhoneBack = Utils.castView(view, R.id.update_phone_back, "field 'mUpdatePhoneBack'", ImageView.class);
    updatePhoneBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhoneCall = Utils.findRequiredViewAsType(source, R.id.phone_call, "field 'mPhoneCall'", EditText.class);
    target.mPhoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'mPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_phone_code, "field 'mGetPhoneCode' and method 'onClick'");
    target.mGetPhoneCode = Utils.castView(view, R.id.get_phone_code, "field 'mGetPhoneCode'", Button.class);
    getPhoneCodeView = view;
    // Code-button clicks are debounced here as well; the limit on resending is left to the
    // countdown and the server.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pnone_commit, "field 'mPnoneCommit' and method 'onClick'");
    target.mPnoneCommit = Utils.castView(view, R.id.pnone_commit, "field 'mPnoneCommit'", Button.class);
    pnoneCommitView = view;
    // Commit clicks pass through this debouncing first, then through the activity's
    // NoFastClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AmendPhoneActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUpdatePhoneBack = null;
    target.mPhoneCall = null;
    target.mPhoneCode = null;
    target.mGetPhoneCode = null;
    target.mPnoneCommit = null;

    // Each stored clickable view has its listener removed before its reference is dropped, so none
    // can still reach the activity.
    updatePhoneBackView.setOnClickListener(null);
    updatePhoneBackView = null;
    getPhoneCodeView.setOnClickListener(null);
    getPhoneCodeView = null;
    pnoneCommitView.setOnClickListener(null);
    pnoneCommitView = null;
  }
}
