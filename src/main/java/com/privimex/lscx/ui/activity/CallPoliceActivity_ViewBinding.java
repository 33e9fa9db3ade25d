/*
 * Wires CallPoliceActivity's views for ButterKnife. The constructor fills the driver-message and
 * location TextViews. It gives the urgency-setting and call views a debouncing click listener that
 * forwards to onViewClicked. The two clickable views are kept in fields so that unbind can detach
 * their listeners. unbind nulls the activity's fields and throws if the bindings were already
 * cleared.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class CallPoliceActivity_ViewBinding implements Unbinder {
    private CallPoliceActivity target;

    private View view7f0800ad;
    private View view7f0800aa;

    public CallPoliceActivity_ViewBinding(CallPoliceActivity target) {
        // Searches from the window's decor view, so this must run after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public CallPoliceActivity_ViewBinding(final CallPoliceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The
        // quoted name is used in that error message.
        target.callPoliceTvDriverMessage = Utils.findRequiredViewAsType(source, R.id.call_police_tv_driver_message, "field 'callPoliceTvDriverMessage'", TextView.class);
        target.callPoliceTvLocation = Utils.findRequiredViewAsType(source, R.id.call_police_tv_location, "field 'callPoliceTvLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.call_police_tv_urgency_setting, "method 'onViewClicked'");
        view7f0800ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.call_police_tv_call, "method 'onViewClicked'");
        view7f0800aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CallPoliceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.callPoliceTvDriverMessage = null;
        target.callPoliceTvLocation = null;

        view7f0800ad.setOnClickListener(null);
        view7f0800ad = null;
        view7f0800aa.setOnClickListener(null);
        view7f0800aa = null;

    }
}
