/*
 * Uses ButterKnife to bind ModifyPasswordActivity's old-password field, new-password field and
 * confirm text view to views in the layout, and nulls all three on unbind.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.privimex.lscx.widget.GeneralEditText;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    private ModifyPasswordActivity target;

    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view is not of
        // the given class. The quoted field name appears in that failure message.
        target.modifyPasswordEtWorn = Utils.findRequiredViewAsType(source, R.id.modify_password_et_worn, "field 'modifyPasswordEtWorn'", GeneralEditText.class);
        target.modifyPasswordEtNew = Utils.findRequiredViewAsType(source, R.id.modify_password_et_new, "field 'modifyPasswordEtNew'", GeneralEditText.class);
        target.modifyPasswordTvAffirm = Utils.findRequiredViewAsType(source, R.id.modify_password_tv_affirm, "field 'modifyPasswordTvAffirm'", TextView.class);
    }

    @Override
    public void unbind() {
        ModifyPasswordActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind reaches this check
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.modifyPasswordEtWorn = null;
        target.modifyPasswordEtNew = null;
        target.modifyPasswordTvAffirm = null;
    }
}
