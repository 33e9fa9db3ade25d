/*
 * Connects EmergencyContactActivity's annotated fields and its add-contacts click handler to views
 * in the given source. unbind reverses this and allows only one call.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.privimex.lscx.widget.MyListView;

public class EmergencyContactActivity_ViewBinding implements Unbinder {
  private EmergencyContactActivity target;

  private View view2131230948;

  public EmergencyContactActivity_ViewBinding(EmergencyContactActivity target) {
    // With only an activity, the activity window's decor view is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  public EmergencyContactActivity_ViewBinding(final EmergencyContactActivity target, View source) {
    this.target = target;

    View view;
    target.emergencyContactListView = Utils.findRequiredViewAsType(source, R.id.emergency_contact_list_view, "field 'emergencyContactListView'", MyListView.class);
    target.emergencyContactView = Utils.findRequiredView(source, R.id.emergency_contact_view, "field 'emergencyContactView'");
    view = Utils.findRequiredView(source, R.id.emergency_contact_add_contacts, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener.
    view2131230948 = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EmergencyContactActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emergencyContactListView = null;
    target.emergencyContactView = null;

    view2131230948.setOnClickListener(null);
    view2131230948 = null;
  }
}
