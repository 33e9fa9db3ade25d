/*
 * Looks up the four views of RegisterDataActivity by ID and assigns them to its fields, then
 * clears those fields on unbind. The one-argument constructor uses the window's decor view as the
 * root, so it needs the layout to be set first. Binding and unbinding pair one-to-one.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.privimex.lscx.widget.GeneralEditText;

public class RegisterDataActivity_ViewBinding implements Unbinder {
    private RegisterDataActivity target;

    public RegisterDataActivity_ViewBinding(RegisterDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterDataActivity_ViewBinding(RegisterDataActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the ID is absent or has another type, and its message
        // names the field involved.
        target.registerDataEtUsername = Utils.findRequiredViewAsType(source, R.id.register_data_et_username, "field 'registerDataEtUsername'", GeneralEditText.class);
        target.registerDataEtPassword = Utils.findRequiredViewAsType(source, R.id.register_data_et_password, "field 'registerDataEtPassword'", GeneralEditText.class);
        target.registerDataEtPasswordAffirm = Utils.findRequiredViewAsType(source, R.id.register_data_et_password_affirm, "field 'registerDataEtPasswordAffirm'", GeneralEditText.class);
        target.registerDataTvAffirm = Utils.findRequiredViewAsType(source, R.id.register_data_tv_affirm, "field 'registerDataTvAffirm'", TextView.class);
    }

    @Override
    public void unbind() {
        RegisterDataActivity target = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.registerDataEtUsername = null;
        target.registerDataEtPassword = null;
        target.registerDataEtPasswordAffirm = null;
        target.registerDataTvAffirm = null;
    }
}
