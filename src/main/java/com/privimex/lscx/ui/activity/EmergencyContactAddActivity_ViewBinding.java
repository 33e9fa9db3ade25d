/*
 * Connects EmergencyContactAddActivity's four annotated view fields and its address-book click
 * handler to views in the given source. unbind clears them again.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.privimex.lscx.widget.TitleBar;

public class EmergencyContactAddActivity_ViewBinding implements Unbinder {
  private EmergencyContactAddActivity target;

  private View view2131230952;

  public EmergencyContactAddActivity_ViewBinding(EmergencyContactAddActivity target) {
    // Uses the activity window's decor view as the source when no other view is given.
    this(target, target.getWindow().getDecorView());
  }

  public EmergencyContactAddActivity_ViewBinding(final EmergencyContactAddActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails immediately if its id is absent from the source or has the wrong type. The
    // quoted text names the field in that error message.
    target.emergencyContactAddEtContacts = Utils.findRequiredViewAsType(source, R.id.emergency_contact_add_et_contacts, "field 'emergencyContactAddEtContacts'", EditText.class);
    target.emergencyContactAddEtPhone = Utils.findRequiredViewAsType(source, R.id.emergency_contact_add_et_phone, "field 'emergencyContactAddEtPhone'", EditText.class);
    target.emergencyContactAddTvAffirm = Utils.findRequiredViewAsType(source, R.id.emergency_contact_add_tv_affirm, "field 'emergencyContactAddTvAffirm'", TextView.class);
    target.emergencyContactAddTitleBar = Utils.findRequiredViewAsType(source, R.id.emergency_contact_add_title_bar, "field 'emergencyContactAddTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.emergency_contact_add_tv_address_book, "method 'onViewClicked'");
    // Held only so unbind can remove the click listener from it.
    view2131230952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, because onViewClicked picks its action by view id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmergencyContactAddActivity target = this.target;
    // Clearing target first makes any repeat call fail here, before a field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emergencyContactAddEtContacts = null;
    target.emergencyContactAddEtPhone = null;
    target.emergencyContactAddTvAffirm = null;
    target.emergencyContactAddTitleBar = null;

    // Detaches the listener so the view no longer calls into the activity after unbinding.
    view2131230952.setOnClickListener(null);
    view2131230952 = null;
  }
}
