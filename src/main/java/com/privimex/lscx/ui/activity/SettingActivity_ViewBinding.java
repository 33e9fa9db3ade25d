/*
 * Wires SettingActivity's two labels and three clickable views to views under a root. All three
 * clicks go to the same onViewClicked(View), which switches on the view's id. The one-argument
 * constructor takes the decor view as root, and a missing required id fails at bind time. Each
 * clickable view has its own field so unbind can detach its listener.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewSettingLinClear;

  private View viewSettingLinUpdate;

  private View viewSettingTvQuit;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.settingTvClear = Utils.findRequiredViewAsType(source, R.id.setting_tv_clear, "field 'settingTvClear'", TextView.class);
    target.settingTvUpdate = Utils.findRequiredViewAsType(source, R.id.setting_tv_update, "field 'settingTvUpdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_lin_clear, "method 'onViewClicked'");
    viewSettingLinClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view through is what lets onViewClicked tell the three sources apart
        // by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_lin_update, "method 'onViewClicked'");
    viewSettingLinUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_tv_quit, "method 'onViewClicked'");
    viewSettingTvQuit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingTvClear = null;
    target.settingTvUpdate = null;

    // The listeners are detached so these views no longer hold the activity after unbind.
    viewSettingLinClear.setOnClickListener(null);
    viewSettingLinClear = null;
    viewSettingLinUpdate.setOnClickListener(null);
    viewSettingLinUpdate = null;
    viewSettingTvQuit.setOnClickListener(null);
    viewSettingTvQuit = null;
  }
}
