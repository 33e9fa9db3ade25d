/*
 * Binds the views of a QueryInfoActivity layout into the activity's fields, sends clicks on three
 * of them to the activity's onClick, and undoes both on unbind. The two-argument constructor looks
 * up each id under the given root view and stores the typed view in the matching target field. The
 * one-argument form uses the window's decor view as that root. The three clickable views are also
 * kept in the view-prefixed fields, so unbind can detach their listeners after the target fields
 * are nulled. unbind may run only once; a second call throws IllegalStateException.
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

public class QueryInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private QueryInfoActivity target;

  /**
   * Holds the clickable route price info view, so its listener can still be removed in unbind
   * after the activity field is cleared.
   */
  private View view2131231156;

  private View view2131231431;

  private View view2131231433;

  /**
   * Searching from the decor view covers the whole window, so the activity's layout must already
   * be inflated or the required lookups below fail.
   */
  public QueryInfoActivity_ViewBinding(QueryInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QueryInfoActivity_ViewBinding(final QueryInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception if the id is missing under source or the view is
    // not of the given class, and the message uses the quoted field name. The layout and these
    // fields therefore have to change together.
    target.mRouteInfoShifa = Utils.findRequiredViewAsType(source, R.id.route_info_shifa, "field 'mRouteInfoShifa'", TextView.class);
    target.mRouteInfoMudi = Utils.findRequiredViewAsType(source, R.id.route_info_mudi, "field 'mRouteInfoMudi'", TextView.class);
    target.mReserveData = Utils.findRequiredViewAsType(source, R.id.reserve_data, "field 'mReserveData'", TextView.class);
    target.mReserveTime = Utils.findRequiredViewAsType(source, R.id.reserve_time, "field 'mReserveTime'", TextView.class);
    target.mReserveShifa = Utils.findRequiredViewAsType(source, R.id.reserve_shifa, "field 'mReserveShifa'", TextView.class);
    target.mReserveMudi = Utils.findRequiredViewAsType(source, R.id.reserve_mudi, "field 'mReserveMudi'", TextView.class);
    target.mReserveLl = Utils.findRequiredViewAsType(source, R.id.reserve_ll, "field 'mReserveLl'", LinearLayout.class);
    target.mReserveOrigin = Utils.findRequiredViewAsType(source, R.id.reserve_origin, "field 'mReserveOrigin'", TextView.class);
    target.mOriginLlSreserve = Utils.findRequiredViewAsType(source, R.id.origin_ll_sreserve, "field 'mOriginLlSreserve'", LinearLayout.class);
    target.mErserveDestination = Utils.findRequiredViewAsType(source, R.id.erserve_destination, "field 'mErserveDestination'", TextView.class);
    target.mReserveIv = Utils.findRequiredViewAsType(source, R.id.reserve_iv, "field 'mReserveIv'", ImageView.class);
    target.mCarIv = Utils.findRequiredViewAsType(source, R.id.car_iv, "field 'mCarIv'", ImageView.class);
    target.mReserveName = Utils.findRequiredViewAsType(source, R.id.reserve_name, "field 'mReserveName'", TextView.class);
    target.mLlChezhu = Utils.findRequiredViewAsType(source, R.id.ll_chezhu, "field 'mLlChezhu'", LinearLayout.class);
    target.mRegisterCarType = Utils.findRequiredViewAsType(source, R.id.register_car_type, "field 'mRegisterCarType'", TextView.class);
    target.mRegisterPriceZhe = Utils.findRequiredViewAsType(source, R.id.register_price_zhe, "field 'mRegisterPriceZhe'", TextView.class);
    target.mRegisterPrice = Utils.findRequiredViewAsType(source, R.id.register_price, "field 'mRegisterPrice'", TextView.class);
    target.mLlCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'mLlCar'", LinearLayout.class);
    target.mRouteTu = Utils.findRequiredViewAsType(source, R.id.route_tu, "field 'mRouteTu'", LinearLayout.class);
    target.mRouteMore = Utils.findRequiredViewAsType(source, R.id.route_more, "field 'mRouteMore'", TextView.class);
    target.mReserveTou = Utils.findRequiredViewAsType(source, R.id.reserve_tou, "field 'mReserveTou'", ImageView.class);
    target.mReserveDriverName = Utils.findRequiredViewAsType(source, R.id.reserve_driver_name, "field 'mReserveDriverName'", TextView.class);
    target.mReservePerson = Utils.findRequiredViewAsType(source, R.id.reserve_person, "field 'mReservePerson'", TextView.class);
    target.mReserveShang = Utils.findRequiredViewAsType(source, R.id.reserve_shang, "field 'mReserveShang'", TextView.class);
    target.mReserveXia = Utils.findRequiredViewAsType(source, R.id.reserve_xia, "field 'mReserveXia'", TextView.class);
    target.mReserveQuan = Utils.findRequiredViewAsType(source, R.id.reserve_quan, "field 'mReserveQuan'", TextView.class);
    target.mRouteInfoDistance = Utils.findRequiredViewAsType(source, R.id.route_info_distance, "field 'mRouteInfoDistance'", TextView.class);
    target.mRouteInfoPrice = Utils.findRequiredViewAsType(source, R.id.route_info_price, "field 'mRouteInfoPrice'", TextView.class);
    target.mRouteInfoDiscounts = Utils.findRequiredViewAsType(source, R.id.route_info_discounts, "field 'mRouteInfoDiscounts'", TextView.class);
    target.mRouteLlInfo = Utils.findRequiredViewAsType(source, R.id.route_ll_info, "field 'mRouteLlInfo'", LinearLayout.class);
    // A clickable view is found first as a plain View, then cast, then kept for listener removal.
    // Its description string names both the field and the method, so a failure points at either.
    view = Utils.findRequiredView(source, R.id.select_card, "field 'mSelectCard' and method 'onClick'");
    target.mSelectCard = Utils.castView(view, R.id.select_card, "field 'mSelectCard'", LinearLayout.class);
    view2131231431 = view;
    // The debouncing listener passes a click on to doClick and briefly blocks further clicks, so a
    // burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same target.onClick, so that method must tell the sources
        // apart by p0's id.
        target.onClick(p0);
      }
    });
    target.mRoutePrice = Utils.findRequiredViewAsType(source, R.id.route_price, "field 'mRoutePrice'", TextView.class);
    target.mQueryCard = Utils.findRequiredViewAsType(source, R.id.query_card, "field 'mQueryCard'", TextView.class);
    target.mRoutePerson = Utils.findRequiredViewAsType(source, R.id.route_person, "field 'mRoutePerson'", TextView.class);
    target.mRuoteInfoZhan = Utils.findRequiredViewAsType(source, R.id.ruote_info_zhan, "field 'mRuoteInfoZhan'", ImageView.class);
    target.mRuoteInfoShou = Utils.findRequiredViewAsType(source, R.id.ruote_info_shou, "field 'mRuoteInfoShou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ruote_price_info, "field 'mRuotePriceInfo' and method 'onClick'");
    target.mRuotePriceInfo = Utils.castView(view, R.id.ruote_price_info, "field 'mRuotePriceInfo'", LinearLayout.class);
    view2131231156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.route_pay, "field 'mRoutePay' and method 'onClick'");
    target.mRoutePay = Utils.castView(view, R.id.route_pay, "field 'mRoutePay'", TextView.class);
    view2131231433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and this.target nulled before any clearing, so a second call sees null
    // and throws instead of clearing twice.
    QueryInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's view fields are null, so any later use of them in the
    // activity must allow for null.
    target.mRouteInfoShifa = null;
    target.mRouteInfoMudi = null;
    target.mReserveData = null;
    target.mReserveTime = null;
    target.mReserveShifa = null;
    target.mReserveMudi = null;
    target.mReserveLl = null;
    target.mReserveOrigin = null;
    target.mOriginLlSreserve = null;
    target.mErserveDestination = null;
    target.mReserveIv = null;
    target.mCarIv = null;
    target.mReserveName = null;
    target.mLlChezhu = null;
    target.mRegisterCarType = null;
    target.mRegisterPriceZhe = null;
    target.mRegisterPrice = null;
    target.mLlCar = null;
    target.mRouteTu = null;
    target.mRouteMore = null;
    target.mReserveTou = null;
    target.mReserveDriverName = null;
    target.mReservePerson = null;
    target.mReserveShang = null;
    target.mReserveXia = null;
    target.mReserveQuan = null;
    target.mRouteInfoDistance = null;
    target.mRouteInfoPrice = null;
    target.mRouteInfoDiscounts = null;
    target.mRouteLlInfo = null;
    target.mSelectCard = null;
    target.mRoutePrice = null;
    target.mQueryCard = null;
    target.mRoutePerson = null;
    target.mRuoteInfoZhan = null;
    target.mRuoteInfoShou = null;
    target.mRuotePriceInfo = null;
    target.mRoutePay = null;

    // Listeners are removed through the saved views, because the target fields were just nulled.
    // The anonymous listeners hold the activity, so removing them lets the views release it.
    view2131231431.setOnClickListener(null);
    view2131231431 = null;
    view2131231156.setOnClickListener(null);
    view2131231156 = null;
    view2131231433.setOnClickListener(null);
    view2131231433 = null;
  }
}
