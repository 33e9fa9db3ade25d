/*
 * Binds the views of OrderDetailActivity's layout into the activity's fields and wires four
 * clickable views to its single onViewClicked(View) handler. The constructor looks up every view
 * by id in the source tree. It assigns typed fields on the target, attaches debounced listeners,
 * and keeps its own reference to each clickable view. unbind() undoes this: it clears the target's
 * fields and detaches those listeners, and it may run only once per binding instance.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.privimex.lscx.R;
import com.privimex.lscx.widget.TitleBar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value here is what makes a second unbind() call fail.
   */
  private OrderDetailActivity target;

  /**
   * The contact-driver view, also stored on the target, held here so unbind() can remove its click
   * listener.
   */
  private View view7f090133;

  private View view7f09012c;

  /**
   * The safety view is not stored on the target, so this field is the only reference unbind() has
   * to it.
   */
  private View view7f090118;

  /**
   * The location view is likewise not stored on the target; this field is the only reference
   * unbind() has to it.
   */
  private View view7f0900f3;

  /**
   * Uses the window's decor view as the root, so the lookups below search the whole activity
   * window; the activity's content view must already be set.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing from the layout or the
    // view has another type, so the layout and these fields must stay in step.
    target.orderDetailMap = Utils.findRequiredViewAsType(source, R.id.order_detail_map, "field 'orderDetailMap'", MapView.class);
    target.orderDetailTvTime = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_time, "field 'orderDetailTvTime'", TextView.class);
    target.orderDetailTvOrder = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_order, "field 'orderDetailTvOrder'", TextView.class);
    target.orderDetailTvSiteOrigin = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_site_origin, "field 'orderDetailTvSiteOrigin'", TextView.class);
    target.orderDetailTvSiteTerminus = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_site_terminus, "field 'orderDetailTvSiteTerminus'", TextView.class);
    target.orderDetailTvCarNumber = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_car_number, "field 'orderDetailTvCarNumber'", TextView.class);
    target.orderDetailTvNumber = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_number, "field 'orderDetailTvNumber'", TextView.class);
    target.orderDetailTvCarName = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_car_name, "field 'orderDetailTvCarName'", TextView.class);
    target.orderDetailTvMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_money, "field 'orderDetailTvMoney'", TextView.class);
    target.orderDetailLinUpCar = Utils.findRequiredViewAsType(source, R.id.order_detail_lin_up_car, "field 'orderDetailLinUpCar'", LinearLayout.class);
    target.orderDetailTvMoneySun = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_money_sun, "field 'orderDetailTvMoneySun'", TextView.class);
    target.orderDetailLinOrderFinish = Utils.findRequiredViewAsType(source, R.id.order_detail_lin_order_finish, "field 'orderDetailLinOrderFinish'", LinearLayout.class);
    target.orderDetailTvOrderState = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_order_state, "field 'orderDetailTvOrderState'", TextView.class);
    target.orderDetailTitleBar = Utils.findRequiredViewAsType(source, R.id.order_detail_title_bar, "field 'orderDetailTitleBar'", TitleBar.class);
    target.orderDetailTvTop = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_top, "field 'orderDetailTvTop'", TextView.class);
    // Found untyped first so the same view can be cast into the field and also given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.order_detail_tv_contact_driver, "field 'orderDetailTvContactDriver' and method 'onViewClicked'");
    target.orderDetailTvContactDriver = Utils.castView(view, R.id.order_detail_tv_contact_driver, "field 'orderDetailTvContactDriver'", TextView.class);
    view7f090133 = view;
    // All four listeners call the same onViewClicked and pass the clicked view, so the activity
    // must tell them apart by id; the debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain View, so no type check is done; any view class at this id is accepted.
    target.orderDetailViewUpCar = Utils.findRequiredView(source, R.id.order_detail_view_up_car, "field 'orderDetailViewUpCar'");
    view = Utils.findRequiredView(source, R.id.order_detail_tv_cancel, "field 'orderDetailTvCancel' and method 'onViewClicked'");
    target.orderDetailTvCancel = Utils.castView(view, R.id.order_detail_tv_cancel, "field 'orderDetailTvCancel'", TextView.class);
    view7f09012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a handler is bound here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.order_detail_lin_safety, "method 'onViewClicked'");
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_iv_location, "method 'onViewClicked'");
    view7f0900f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call throws instead of passing silently, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after they are released.
    target.orderDetailMap = null;
    target.orderDetailTvTime = null;
    target.orderDetailTvOrder = null;
    target.orderDetailTvSiteOrigin = null;
    target.orderDetailTvSiteTerminus = null;
    target.orderDetailTvCarNumber = null;
    target.orderDetailTvNumber = null;
    target.orderDetailTvCarName = null;
    target.orderDetailTvMoney = null;
    target.orderDetailLinUpCar = null;
    target.orderDetailTvMoneySun = null;
    target.orderDetailLinOrderFinish = null;
    target.orderDetailTvOrderState = null;
    target.orderDetailTitleBar = null;
    target.orderDetailTvTop = null;
    target.orderDetailTvContactDriver = null;
    target.orderDetailViewUpCar = null;
    target.orderDetailTvCancel = null;

    // The listeners capture the target, so detaching them drops the references these views hold to
    // the activity; the fields are then nulled so this binding keeps no views either.
    view7f090133.setOnClickListener(null);
    view7f090133 = null;
    view7f09012c.setOnClickListener(null);
    view7f09012c = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
  }
}
