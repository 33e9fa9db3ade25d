/*
 * Binds ModifyPhoneActivity's phone field and title view, and routes clicks on the confirm view to
 * onViewClicked. The confirm view is stored only in this binding, because the activity has no
 * field for it.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.privimex.lscx.widget.GeneralEditText;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
    private ModifyPhoneActivity target;

    /**
     * Held so that unbind can remove the click listener; the activity itself keeps no reference to
     * this view.
     */
    private View modifyPhoneTvAffirmView;

    public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the click listener below captures it and calls onViewClicked on it.
     */
    public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
        this.target = target;

        target.modifyPhoneEtPhone = Utils.findRequiredViewAsType(source, R.id.modify_phone_et_phone, "field 'modifyPhoneEtPhone'", GeneralEditText.class);
        target.modifyPhoneTvTitle = Utils.findRequiredViewAsType(source, R.id.modify_phone_tv_title, "field 'modifyPhoneTvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.modify_phone_tv_affirm, "method 'onViewClicked'");
        modifyPhoneTvAffirmView = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has already
        // handled, so a quick double tap opens the code screen once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.modifyPhoneEtPhone = null;
        target.modifyPhoneTvTitle = null;

        // Detaching the listener stops it from calling into the activity after the activity's
        // fields have been cleared.
        modifyPhoneTvAffirmView.setOnClickListener(null);
        modifyPhoneTvAffirmView = null;
    }
}
