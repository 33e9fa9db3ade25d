/*
 * Connects the eight TextView fields of a MineRefundAdapter.ViewHolder to views in its row layout,
 * including the refund action view, and later detaches them. The constructor resolves each id
 * under source and stores the view on the holder. unbind clears the holder reference and nulls
 * those same fields. It must follow construction and succeeds only once.
 */
package com.privimex.lscx.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class MineRefundAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind, which lets a repeated unbind be detected.
   */
  private MineRefundAdapter.ViewHolder target;

  @UiThread
  public MineRefundAdapter$ViewHolder_ViewBinding(MineRefundAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is absent under source or its view is not a
    // TextView. A row layout without any one of these eight ids therefore fails when the holder is
    // built.
    target.adapterMineRefundTvSiteOrigin = Utils.findRequiredViewAsType(source, R.id.adapter_mine_refund_tv_site_origin, "field 'adapterMineRefundTvSiteOrigin'", TextView.class);
    target.adapterMineRefundTvSiteTerminus = Utils.findRequiredViewAsType(source, R.id.adapter_mine_refund_tv_site_terminus, "field 'adapterMineRefundTvSiteTerminus'", TextView.class);
    target.adapterMineRefundTvCarNumber = Utils.findRequiredViewAsType(source, R.id.adapter_mine_refund_tv_car_number, "field 'adapterMineRefundTvCarNumber'", TextView.class);
    target.adapterMineRefundTvStartTime = Utils.findRequiredViewAsType(source, R.id.adapter_mine_refund_tv_start_time, "field 'adapterMineRefundTvStartTime'", TextView.class);
    target.adapterMineRefundTvStatus = Utils.findRequiredViewAsType(source, R.id.adapter_mine_refund_tv_status, "field 'adapterMineRefundTvStatus'", TextView.class);
    target.adapterMineRefundTvMoney = Utils.findRequiredViewAsType(source, R.id.adapter_mine_refund_tv_money, "field 'adapterMineRefundTvMoney'", TextView.class);
    target.adapterMineRefundTvEvaluate = Utils.findRequiredViewAsType(source, R.id.adapter_mine_refund_tv_evaluate, "field 'adapterMineRefundTvEvaluate'", TextView.class);
    target.adapterMineRefundTvRefund = Utils.findRequiredViewAsType(source, R.id.adapter_mine_refund_tv_refund, "field 'adapterMineRefundTvRefund'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineRefundAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped first, so it no longer points at the holder after
    // unbind.
    this.target = null;

    target.adapterMineRefundTvSiteOrigin = null;
    target.adapterMineRefundTvSiteTerminus = null;
    target.adapterMineRefundTvCarNumber = null;
    target.adapterMineRefundTvStartTime = null;
    target.adapterMineRefundTvStatus = null;
    target.adapterMineRefundTvMoney = null;
    target.adapterMineRefundTvEvaluate = null;
    target.adapterMineRefundTvRefund = null;
  }
}
