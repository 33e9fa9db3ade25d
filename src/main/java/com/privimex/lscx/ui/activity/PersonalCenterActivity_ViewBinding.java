/*
 * Connects PersonalCenterActivity's layout to its fields and click handler. The constructor finds
 * the avatar ImageView and name TextView by id, assigns them onto the activity, then wires the
 * head and name rows to onViewClicked through debounced listeners. The one-argument form binds
 * against the window's decor view, so it must run after the content view is set. unbind reverses
 * everything and may run only once.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
    private PersonalCenterActivity target;

    /**
     * These row views are kept only so unbind can detach their click listeners.
     */
    private View viewLinHead;
    private View viewLinName;

    public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
        this.target = target;

        View view;
        target.personaCenterIvHead = Utils.findRequiredViewAsType(source, R.id.persona_center_iv_head, "field 'personaCenterIvHead'", ImageView.class);
        target.personaCenterTvName = Utils.findRequiredViewAsType(source, R.id.persona_center_tv_name, "field 'personaCenterTvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.persona_center_lin_head, "method 'onViewClicked'");
        viewLinHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.persona_center_lin_name, "method 'onViewClicked'");
        viewLinName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalCenterActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.personaCenterIvHead = null;
        target.personaCenterTvName = null;

        viewLinHead.setOnClickListener(null);
        viewLinHead = null;
        viewLinName.setOnClickListener(null);
        viewLinName = null;
    }
}
