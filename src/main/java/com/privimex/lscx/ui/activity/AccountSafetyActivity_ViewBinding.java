/*
 * Wires AccountSafetyActivity's views for ButterKnife. The constructor fills the phone TextView
 * field and gives both settings rows a debouncing click listener that forwards to onViewClicked.
 * Each clickable view is kept in a field so that unbind can detach its listener. unbind also nulls
 * the target's field, and a second call throws.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class AccountSafetyActivity_ViewBinding implements Unbinder {
    private AccountSafetyActivity target;

    private View view7f08003e;
    private View view7f08003f;

    public AccountSafetyActivity_ViewBinding(AccountSafetyActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public AccountSafetyActivity_ViewBinding(final AccountSafetyActivity target, View source) {
        this.target = target;

        View view;
        target.accountSafetyTvPhone = Utils.findRequiredViewAsType(source, R.id.account_safety_tv_phone, "field 'accountSafetyTvPhone'", TextView.class);
        // findRequiredView throws if the id is absent from the layout. The quoted string names the
        // member in that error.
        view = Utils.findRequiredView(source, R.id.account_safety_lin_password, "method 'onViewClicked'");
        view7f08003e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_safety_lin_phone, "method 'onViewClicked'");
        view7f08003f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountSafetyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accountSafetyTvPhone = null;

        view7f08003e.setOnClickListener(null);
        view7f08003e = null;
        view7f08003f.setOnClickListener(null);
        view7f08003f = null;

    }
}
