/*
 * Wires SafetyCenterActivity's four clickable views to its onViewClicked through debouncing
 * listeners. Only the urgency-setting TextView is also assigned to an activity field. Every
 * clickable view is kept here so unbind can remove its listener and drop the reference.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class SafetyCenterActivity_ViewBinding implements Unbinder {
    private SafetyCenterActivity target;

    private View safetyCenterTvUrgencySettingView;
    private View safetyCenterLinCallPoliceView;
    private View safetyCenterLinTripShareView;
    private View safetyCenterLinUrgencyView;

    public SafetyCenterActivity_ViewBinding(SafetyCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SafetyCenterActivity_ViewBinding(final SafetyCenterActivity target, View source) {
        this.target = target;

        View view;
        // The urgency-setting view is both a field and a click target, so it is found once and
        // then cast to TextView.
        view = Utils.findRequiredView(source, R.id.safety_center_tv_urgency_setting, "field 'safetyCenterTvUrgencySetting' and method 'onViewClicked'");
        target.safetyCenterTvUrgencySetting = Utils.castView(view, R.id.safety_center_tv_urgency_setting, "field 'safetyCenterTvUrgencySetting'", TextView.class);
        safetyCenterTvUrgencySettingView = view;
        // Debouncing drops rapid repeated clicks, so a double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The call-police, trip-share and urgency views are used only as click sources, so they
        // are looked up without a field assignment.
        view = Utils.findRequiredView(source, R.id.safety_center_lin_call_police, "method 'onViewClicked'");
        safetyCenterLinCallPoliceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.safety_center_lin_trip_share, "method 'onViewClicked'");
        safetyCenterLinTripShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.safety_center_lin_urgency, "method 'onViewClicked'");
        safetyCenterLinUrgencyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SafetyCenterActivity target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.safetyCenterTvUrgencySetting = null;

        // Each stored view has its listener removed, so none of them keeps a reference to the
        // activity.
        safetyCenterTvUrgencySettingView.setOnClickListener(null);
        safetyCenterTvUrgencySettingView = null;
        safetyCenterLinCallPoliceView.setOnClickListener(null);
        safetyCenterLinCallPoliceView = null;
        safetyCenterLinTripShareView.setOnClickListener(null);
        safetyCenterLinTripShareView = null;
        safetyCenterLinUrgencyView.setOnClickListener(null);
        safetyCenterLinUrgencyView = null;
    }
}
