/*
 * Uses ButterKnife to bind ModifySexActivity's title bar, both radio buttons and the radio group
 * to their layout views, and nulls all four on unbind.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.privimex.lscx.widget.TitleBar;

public class ModifySexActivity_ViewBinding implements Unbinder {
    private ModifySexActivity target;

    /**
     * Searches from the decor view, so it must run after the activity's content view is set;
     * otherwise the required lookups fail.
     */
    public ModifySexActivity_ViewBinding(ModifySexActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifySexActivity_ViewBinding(ModifySexActivity target, View source) {
        this.target = target;

        // Each lookup checks the class of the view it finds, so a layout change that swaps a
        // view's type fails here rather than at first use.
        target.modifySexTitleBar = Utils.findRequiredViewAsType(source, R.id.modify_sex_title_bar, "field 'modifySexTitleBar'", TitleBar.class);
        target.modifySexButtonMan = Utils.findRequiredViewAsType(source, R.id.modify_sex_button_man, "field 'modifySexButtonMan'", RadioButton.class);
        target.modifySexButtonWoman = Utils.findRequiredViewAsType(source, R.id.modify_sex_button_woman, "field 'modifySexButtonWoman'", RadioButton.class);
        target.modifySexRadioGroup = Utils.findRequiredViewAsType(source, R.id.modify_sex_radio_group, "field 'modifySexRadioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        ModifySexActivity target = this.target;
        // target is cleared first, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.modifySexTitleBar = null;
        target.modifySexButtonMan = null;
        target.modifySexButtonWoman = null;
        target.modifySexRadioGroup = null;
    }
}
