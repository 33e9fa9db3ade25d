/*
 * Binds RegisterActivity's four input fields and the code TextView onto the activity and wires the
 * code and next views to onViewClicked through debounced listeners. register_tv_code is looked up
 * once and used both as a field and as a click target, because the activity both drives the
 * countdown on it and handles its taps. unbind nulls every field and detaches both listeners, and
 * may run only once; the held views exist only for that cleanup.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.privimex.lscx.widget.GeneralEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View viewTvCode;
    private View viewTvNext;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.registerEtPhone = Utils.findRequiredViewAsType(source, R.id.register_et_phone, "field 'registerEtPhone'", GeneralEditText.class);
        target.registerEtCode = Utils.findRequiredViewAsType(source, R.id.register_et_code, "field 'registerEtCode'", GeneralEditText.class);
        // The description names both the field and the method, so an error for a missing id
        // reports both uses of this view.
        view = Utils.findRequiredView(source, R.id.register_tv_code, "field 'registerTvCode' and method 'onViewClicked'");
        // castView checks that the view already found is a TextView, failing with the given
        // description otherwise, so the id is not looked up a second time.
        target.registerTvCode = Utils.castView(view, R.id.register_tv_code, "field 'registerTvCode'", TextView.class);
        viewTvCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.registerEtPassword = Utils.findRequiredViewAsType(source, R.id.register_et_password, "field 'registerEtPassword'", GeneralEditText.class);
        target.registerEtPasswordAffirm = Utils.findRequiredViewAsType(source, R.id.register_et_password_affirm, "field 'registerEtPasswordAffirm'", GeneralEditText.class);
        view = Utils.findRequiredView(source, R.id.register_tv_next, "method 'onViewClicked'");
        viewTvNext = view;
        // The debouncing listener drops taps that arrive in quick succession, so a double press on
        // next does not send two registration requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws rather than nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.registerEtPhone = null;
        target.registerEtCode = null;
        target.registerTvCode = null;
        target.registerEtPassword = null;
        target.registerEtPasswordAffirm = null;

        viewTvCode.setOnClickListener(null);
        viewTvCode = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
