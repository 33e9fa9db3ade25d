/*
 * Connects the seven TextView fields of a MineEvaluateAdapter.ViewHolder to views inside its item
 * layout, and later detaches them. The constructor looks up each view by resource id under the
 * given source view and stores it on the holder. unbind drops the holder reference and nulls the
 * same fields. Construction must come first, and unbind works only once per instance.
 */
package com.privimex.lscx.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class MineEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. It becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private MineEvaluateAdapter.ViewHolder target;

  @UiThread
  public MineEvaluateAdapter$ViewHolder_ViewBinding(MineEvaluateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent under source or the
    // view is not a TextView. A layout missing any of these seven ids therefore fails as soon as
    // the holder is created.
    target.adapterMineTicketTvSiteOrigin = Utils.findRequiredViewAsType(source, R.id.adapter_mine_ticket_tv_site_origin, "field 'adapterMineTicketTvSiteOrigin'", TextView.class);
    target.adapterMineTicketTvSiteTerminus = Utils.findRequiredViewAsType(source, R.id.adapter_mine_ticket_tv_site_terminus, "field 'adapterMineTicketTvSiteTerminus'", TextView.class);
    target.adapterMineTicketTvCarNumber = Utils.findRequiredViewAsType(source, R.id.adapter_mine_ticket_tv_car_number, "field 'adapterMineTicketTvCarNumber'", TextView.class);
    target.adapterMineTicketTvStartTime = Utils.findRequiredViewAsType(source, R.id.adapter_mine_ticket_tv_start_time, "field 'adapterMineTicketTvStartTime'", TextView.class);
    target.adapterMineTicketTvMoney = Utils.findRequiredViewAsType(source, R.id.adapter_mine_ticket_tv_money, "field 'adapterMineTicketTvMoney'", TextView.class);
    target.adapterMineTicketTvStatus = Utils.findRequiredViewAsType(source, R.id.adapter_mine_ticket_tv_status, "field 'adapterMineTicketTvStatus'", TextView.class);
    target.adapterMineTicketTvEvaluate = Utils.findRequiredViewAsType(source, R.id.adapter_mine_ticket_tv_evaluate, "field 'adapterMineTicketTvEvaluate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineEvaluateAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here rather than nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the holder once
    // unbind returns.
    this.target = null;

    target.adapterMineTicketTvSiteOrigin = null;
    target.adapterMineTicketTvSiteTerminus = null;
    target.adapterMineTicketTvCarNumber = null;
    target.adapterMineTicketTvStartTime = null;
    target.adapterMineTicketTvMoney = null;
    target.adapterMineTicketTvStatus = null;
    target.adapterMineTicketTvEvaluate = null;
  }
}
