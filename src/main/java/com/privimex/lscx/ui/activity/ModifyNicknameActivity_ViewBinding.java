/*
 * Uses ButterKnife to connect ModifyNicknameActivity's two view fields to the views in its layout,
 * and clears them again on unbind.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.privimex.lscx.widget.GeneralEditText;
import com.privimex.lscx.widget.TitleBar;

public class ModifyNicknameActivity_ViewBinding implements Unbinder {
    private ModifyNicknameActivity target;

    /**
     * Searches from the window's decor view, so the activity's content must already be set before
     * this runs or the required lookups fail.
     */
    public ModifyNicknameActivity_ViewBinding(ModifyNicknameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyNicknameActivity_ViewBinding(ModifyNicknameActivity target, View source) {
        this.target = target;

        target.modifyNicknameTitleBar = Utils.findRequiredViewAsType(source, R.id.modify_nickname_title_bar, "field 'modifyNicknameTitleBar'", TitleBar.class);
        target.modifyNicknameEtName = Utils.findRequiredViewAsType(source, R.id.modify_nickname_et_name, "field 'modifyNicknameEtName'", GeneralEditText.class);
    }

    @Override
    public void unbind() {
        ModifyNicknameActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.modifyNicknameTitleBar = null;
        target.modifyNicknameEtName = null;
    }
}
