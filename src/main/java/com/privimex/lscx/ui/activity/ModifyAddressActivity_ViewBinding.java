/*
 * Binds ModifyAddressActivity's title bar, site row, site text and address input by id, and wires
 * the site icon's click to onViewClicked. unbind nulls the fields, removes the icon's listener and
 * drops the icon reference. A missing or wrongly typed view fails at bind time, and the error
 * quotes the field or method it was meant for.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.privimex.lscx.widget.TitleBar;

public class ModifyAddressActivity_ViewBinding implements Unbinder {
  private ModifyAddressActivity target;

  /**
   * Held only so unbind can remove the click listener it sets; the activity has no field for this
   * icon.
   */
  private View siteIconView;

  public ModifyAddressActivity_ViewBinding(ModifyAddressActivity target) {
    // Without an explicit root, lookups search the window's decor view, which needs the layout to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyAddressActivity_ViewBinding(final ModifyAddressActivity target, View source) {
    this.target = target;

    target.modifyAddressTitleBar = Utils.findRequiredViewAsType(source, R.id.modify_address_title_bar, "field 'modifyAddressTitleBar'", TitleBar.class);
    target.modifyAddressLinSite = Utils.findRequiredViewAsType(source, R.id.modify_address_lin_site, "field 'modifyAddressLinSite'", LinearLayout.class);
    target.modifyAddressTvSite = Utils.findRequiredViewAsType(source, R.id.modify_address_tv_site, "field 'modifyAddressTvSite'", TextView.class);
    target.modifyAddressEtAddress = Utils.findRequiredViewAsType(source, R.id.modify_address_et_address, "field 'modifyAddressEtAddress'", EditText.class);
    // The icon is looked up as a plain View; only its click is bound, not a field.
    siteIconView = Utils.findRequiredView(source, R.id.modify_address_iv_site, "method 'onViewClicked'");
    // Butter Knife's DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap
    // does not start two permission requests.
    siteIconView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyAddressActivity target = this.target;
    // A second unbind throws, because target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifyAddressTitleBar = null;
    target.modifyAddressLinSite = null;
    target.modifyAddressTvSite = null;
    target.modifyAddressEtAddress = null;

    // The listener is removed so the icon no longer calls into the activity after unbind.
    siteIconView.setOnClickListener(null);
    siteIconView = null;
  }
}
