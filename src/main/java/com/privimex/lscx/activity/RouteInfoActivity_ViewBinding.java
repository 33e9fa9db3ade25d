/*
 * Looks up each of RouteInfoActivity's views under a root view and stores it in the activity's
 * matching field, so the activity can use them right after construction. The coupon, price-detail
 * and pay views also get a debouncing listener that passes the tapped view to the activity's
 * onClick, which has to tell the three apart by view id. unbind undoes all of this: it clears
 * every field and listener, and it may run only once per binding.
 */
package com.privimex.lscx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

/**
 * Binds RouteInfoActivity's views, in the shape of the other bindings. The coupon, price-detail
 * and pay views also go to onClick.
 */
public class RouteInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept until unbind; a null here marks the binding as already cleared, which
   * unbind checks before doing anything.
   */
  private RouteInfoActivity target;

  /**
   * The three clickable views are kept separately from the activity's fields, so unbind can still
   * detach their listeners after those fields have been set to null.
   */
  private View view_route_info_quan;

  private View view_ruote_price_info;

  private View view_route_info_pay;

  /**
   * Uses the window's decor view as the root, so this constructor must run after setContentView;
   * otherwise the lookups below find no views.
   */
  public RouteInfoActivity_ViewBinding(RouteInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RouteInfoActivity_ViewBinding(final RouteInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws as soon as an id is missing from the layout or its view has another type,
    // and the quoted field name is put into that error message. Fields bound before a failing line
    // stay set, and those after it stay unset.
    target.mReserveOrigin = Utils.findRequiredViewAsType(source, R.id.reserve_origin, "field 'mReserveOrigin'", TextView.class);
    target.mRserveDestination = Utils.findRequiredViewAsType(source, R.id.rserve_destination, "field 'mRserveDestination'", TextView.class);
    target.mRegisterCarType = Utils.findRequiredViewAsType(source, R.id.register_car_type, "field 'mRegisterCarType'", TextView.class);
    target.mRegisterPriceZhe = Utils.findRequiredViewAsType(source, R.id.register_price_zhe, "field 'mRegisterPriceZhe'", TextView.class);
    target.mCarIv = Utils.findRequiredViewAsType(source, R.id.car_iv, "field 'mCarIv'", ImageView.class);
    target.mRegisterPrice = Utils.findRequiredViewAsType(source, R.id.register_price, "field 'mRegisterPrice'", TextView.class);
    target.mLlCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'mLlCar'", LinearLayout.class);
    target.mLlChezhu = Utils.findRequiredViewAsType(source, R.id.ll_chezhu, "field 'mLlChezhu'", LinearLayout.class);
    target.mOriginLlSreserve = Utils.findRequiredViewAsType(source, R.id.origin_ll_sreserve, "field 'mOriginLlSreserve'", LinearLayout.class);
    target.mRrouteInfoIv = Utils.findRequiredViewAsType(source, R.id.rroute_info_iv, "field 'mRrouteInfoIv'", ImageView.class);
    target.mRouteInfoShifa = Utils.findRequiredViewAsType(source, R.id.route_info_shifa, "field 'mRouteInfoShifa'", TextView.class);
    target.mRouteInfoMudi = Utils.findRequiredViewAsType(source, R.id.route_info_mudi, "field 'mRouteInfoMudi'", TextView.class);
    target.mRouteInfoData = Utils.findRequiredViewAsType(source, R.id.route_info_data, "field 'mRouteInfoData'", TextView.class);
    target.mRouteInfoTime = Utils.findRequiredViewAsType(source, R.id.route_info_time, "field 'mRouteInfoTime'", TextView.class);
    // The view is found once and then cast, because the same object has to fill the field, be kept
    // in view_route_info_quan for unbind and take the listener.
    view = Utils.findRequiredView(source, R.id.route_info_quan, "field 'mRouteInfoQuan' and method 'onClick'");
    target.mRouteInfoQuan = Utils.castView(view, R.id.route_info_quan, "field 'mRouteInfoQuan'", TextView.class);
    view_route_info_quan = view;
    // The debouncing listener ignores further clicks until the first has been handled, so a quick
    // double tap on the coupon view reaches onClick once. The anonymous class captures target, and
    // that reference is what unbind later removes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRouteInfoName = Utils.findRequiredViewAsType(source, R.id.route_info_name, "field 'mRouteInfoName'", TextView.class);
    target.mRouteInfoDistance = Utils.findRequiredViewAsType(source, R.id.route_info_distance, "field 'mRouteInfoDistance'", TextView.class);
    target.mRouteInfoPerson = Utils.findRequiredViewAsType(source, R.id.route_info_person, "field 'mRouteInfoPerson'", TextView.class);
    target.mRouteInfoDiscounts = Utils.findRequiredViewAsType(source, R.id.route_info_discounts, "field 'mRouteInfoDiscounts'", TextView.class);
    target.mRouteInfoPrice = Utils.findRequiredViewAsType(source, R.id.route_info_price, "field 'mRouteInfoPrice'", TextView.class);
    target.mRouteInfoMore = Utils.findRequiredViewAsType(source, R.id.route_info_more, "field 'mRouteInfoMore'", TextView.class);
    target.mRouteInfoTu = Utils.findRequiredViewAsType(source, R.id.route_info_tu, "field 'mRouteInfoTu'", LinearLayout.class);
    target.mRouteInfoLl = Utils.findRequiredViewAsType(source, R.id.route_info_ll, "field 'mRouteInfoLl'", LinearLayout.class);
    target.mRouteShifa = Utils.findRequiredViewAsType(source, R.id.route_shifa, "field 'mRouteShifa'", TextView.class);
    target.mRouteMudi = Utils.findRequiredViewAsType(source, R.id.route_mudi, "field 'mRouteMudi'", TextView.class);
    target.mRoutePerson = Utils.findRequiredViewAsType(source, R.id.route_person, "field 'mRoutePerson'", TextView.class);
    target.mRoutePrice = Utils.findRequiredViewAsType(source, R.id.route_price, "field 'mRoutePrice'", TextView.class);
    target.mRouteInfoTou = Utils.findRequiredViewAsType(source, R.id.route_info_tou, "field 'mRouteInfoTou'", ImageView.class);
    target.mRouteInfoDname = Utils.findRequiredViewAsType(source, R.id.route_info_dname, "field 'mRouteInfoDname'", TextView.class);
    target.mRouteInfoShang = Utils.findRequiredViewAsType(source, R.id.route_info_shang, "field 'mRouteInfoShang'", TextView.class);
    target.mRouteInfoXia = Utils.findRequiredViewAsType(source, R.id.route_info_xia, "field 'mRouteInfoXia'", TextView.class);
    target.mRouteLlInfo = Utils.findRequiredViewAsType(source, R.id.route_ll_info, "field 'mRouteLlInfo'", LinearLayout.class);
    target.mRuoteInfoZhan = Utils.findRequiredViewAsType(source, R.id.ruote_info_zhan, "field 'mRuoteInfoZhan'", ImageView.class);
    target.mRuoteInfoShou = Utils.findRequiredViewAsType(source, R.id.ruote_info_shou, "field 'mRuoteInfoShou'", ImageView.class);
    // The price-detail view is bound as a LinearLayout, not a TextView, and follows the same find,
    // cast, keep and listen steps as the coupon view.
    view = Utils.findRequiredView(source, R.id.ruote_price_info, "field 'mRuotePriceInfo' and method 'onClick'");
    target.mRuotePriceInfo = Utils.castView(view, R.id.ruote_price_info, "field 'mRuotePriceInfo'", LinearLayout.class);
    view_ruote_price_info = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pay view gets the same debouncing, so a double tap on pay calls onClick only once.
    view = Utils.findRequiredView(source, R.id.route_info_pay, "field 'mRouteInfoPay' and method 'onClick'");
    target.mRouteInfoPay = Utils.castView(view, R.id.route_info_pay, "field 'mRouteInfoPay'", TextView.class);
    view_route_info_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRouteBottom = Utils.findRequiredViewAsType(source, R.id.route_bottom, "field 'mRouteBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before the field is cleared, so the nulling below still
    // reaches the activity that was bound.
    RouteInfoActivity target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer points into a view tree that is being torn
    // down.
    target.mReserveOrigin = null;
    target.mRserveDestination = null;
    target.mRegisterCarType = null;
    target.mRegisterPriceZhe = null;
    target.mCarIv = null;
    target.mRegisterPrice = null;
    target.mLlCar = null;
    target.mLlChezhu = null;
    target.mOriginLlSreserve = null;
    target.mRrouteInfoIv = null;
    target.mRouteInfoShifa = null;
    target.mRouteInfoMudi = null;
    target.mRouteInfoData = null;
    target.mRouteInfoTime = null;
    target.mRouteInfoQuan = null;
    target.mRouteInfoName = null;
    target.mRouteInfoDistance = null;
    target.mRouteInfoPerson = null;
    target.mRouteInfoDiscounts = null;
    target.mRouteInfoPrice = null;
    target.mRouteInfoMore = null;
    target.mRouteInfoTu = null;
    target.mRouteInfoLl = null;
    target.mRouteShifa = null;
    target.mRouteMudi = null;
    target.mRoutePerson = null;
    target.mRoutePrice = null;
    target.mRouteInfoTou = null;
    target.mRouteInfoDname = null;
    target.mRouteInfoShang = null;
    target.mRouteInfoXia = null;
    target.mRouteLlInfo = null;
    target.mRuoteInfoZhan = null;
    target.mRuoteInfoShou = null;
    target.mRuotePriceInfo = null;
    target.mRouteInfoPay = null;
    target.mRouteBottom = null;

    // Removing the listeners drops the anonymous classes that captured target, so the views stop
    // referring to the activity.
    view_route_info_quan.setOnClickListener(null);
    view_route_info_quan = null;
    view_ruote_price_info.setOnClickListener(null);
    view_ruote_price_info = null;
    view_route_info_pay.setOnClickListener(null);
    view_route_info_pay = null;
  }
}
