/*
 * Binds RegisterPhoneCodeActivity's code input, phone label and resend view. The resend and next
 * views are routed to its onViewClicked. Each clickable view is also kept here, so unbind can
 * detach its listener; the next view exists only as a click source and has no activity field.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.privimex.lscx.widget.VerCodeInputView;

public class RegisterPhoneCodeActivity_ViewBinding implements Unbinder {
    private RegisterPhoneCodeActivity target;

    private View registerPhoneCodeDownView;
    private View registerPhoneCodeTvNextView;

    public RegisterPhoneCodeActivity_ViewBinding(RegisterPhoneCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterPhoneCodeActivity_ViewBinding(final RegisterPhoneCodeActivity target, View source) {
        this.target = target;

        View view;
        target.registerPhoneCodeVerCode = Utils.findRequiredViewAsType(source, R.id.register_phone_code_ver_code, "field 'registerPhoneCodeVerCode'", VerCodeInputView.class);
        target.registerPhoneCodePhone = Utils.findRequiredViewAsType(source, R.id.register_phone_code_phone, "field 'registerPhoneCodePhone'", TextView.class);
        // The resend view is both a field and a click target, so it is found once and then cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.register_phone_code_down, "field 'registerPhoneCodeDown' and method 'onViewClicked'");
        target.registerPhoneCodeDown = Utils.castView(view, R.id.register_phone_code_down, "field 'registerPhoneCodeDown'", TextView.class);
        registerPhoneCodeDownView = view;
        // DebouncingOnClickListener drops rapid repeated clicks before forwarding to
        // onViewClicked, which guards against double SMS sends.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The next view is looked up only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.register_phone_code_tv_next, "method 'onViewClicked'");
        registerPhoneCodeTvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterPhoneCodeActivity target = this.target;
        // Unbind works once; calling it again throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.registerPhoneCodeVerCode = null;
        target.registerPhoneCodePhone = null;
        target.registerPhoneCodeDown = null;

        // Listeners are removed so the views stop referring to the activity through target.
        registerPhoneCodeDownView.setOnClickListener(null);
        registerPhoneCodeDownView = null;
        registerPhoneCodeTvNextView.setOnClickListener(null);
        registerPhoneCodeTvNextView = null;
    }
}
