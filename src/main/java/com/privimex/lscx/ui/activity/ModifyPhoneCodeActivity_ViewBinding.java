/*
 * Binds ModifyPhoneCodeActivity's code input view and routes debounced clicks on the confirm view
 * to onViewClicked. Unbind clears the field and detaches that listener.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.privimex.lscx.widget.VerCodeInputView;

public class ModifyPhoneCodeActivity_ViewBinding implements Unbinder {
    private ModifyPhoneCodeActivity target;

    /**
     * Kept only so that unbind can reach the confirm view and remove its listener.
     */
    private View modifyPhoneCodeTvAffirmView;

    public ModifyPhoneCodeActivity_ViewBinding(ModifyPhoneCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPhoneCodeActivity_ViewBinding(final ModifyPhoneCodeActivity target, View source) {
        this.target = target;

        target.modifyPhoneCodeVerCode = Utils.findRequiredViewAsType(source, R.id.modify_phone_code_ver_code, "field 'modifyPhoneCodeVerCode'", VerCodeInputView.class);
        View view;
        // findRequiredView fails if the layout lacks the confirm view. The description string
        // names the method bound to that view.
        view = Utils.findRequiredView(source, R.id.modify_phone_code_tv_affirm, "method 'onViewClicked'");
        modifyPhoneCodeTvAffirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPhoneCodeActivity target = this.target;
        // target is cleared on the first call, so unbinding twice throws here before the listener
        // field, already null by then, is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.modifyPhoneCodeVerCode = null;

        modifyPhoneCodeTvAffirmView.setOnClickListener(null);
        modifyPhoneCodeTvAffirmView = null;
    }
}
