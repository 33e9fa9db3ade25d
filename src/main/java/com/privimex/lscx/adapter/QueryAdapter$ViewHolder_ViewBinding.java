/*
 * Wires each annotated field of QueryAdapter.ViewHolder to its view inside a row and later clears
 * those references. The constructor runs once per holder: it looks up seventeen ids under source
 * and stores the typed views on the target. unbind drops the target and nulls the same seventeen
 * fields, so it must come after construction and can run only once.
 */
package com.privimex.lscx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class QueryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private QueryAdapter.ViewHolder target;

  /**
   * Each lookup searches source's view tree by id and casts the result to the given class. The
   * quoted field name is used only in the exception thrown when the id is missing or the view has
   * another type, so a layout lacking any of these ids fails here rather than later in
   * onBindViewHolder.
   */
  @UiThread
  public QueryAdapter$ViewHolder_ViewBinding(QueryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.routeData = Utils.findRequiredViewAsType(source, R.id.route_data, "field 'routeData'", TextView.class);
    target.routeOrigin = Utils.findRequiredViewAsType(source, R.id.route_origin, "field 'routeOrigin'", TextView.class);
    target.timeLlRoute = Utils.findRequiredViewAsType(source, R.id.time_ll_route, "field 'timeLlRoute'", LinearLayout.class);
    target.routeCall = Utils.findRequiredViewAsType(source, R.id.route_call, "field 'routeCall'", LinearLayout.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.routeModel = Utils.findRequiredViewAsType(source, R.id.route_model, "field 'routeModel'", TextView.class);
    target.llLeixing = Utils.findRequiredViewAsType(source, R.id.ll_leixing, "field 'llLeixing'", LinearLayout.class);
    target.originLlRoute = Utils.findRequiredViewAsType(source, R.id.origin_ll_route, "field 'originLlRoute'", LinearLayout.class);
    target.routeDestination = Utils.findRequiredViewAsType(source, R.id.route_destination, "field 'routeDestination'", TextView.class);
    target.routePerson = Utils.findRequiredViewAsType(source, R.id.route_person, "field 'routePerson'", TextView.class);
    target.routePrice = Utils.findRequiredViewAsType(source, R.id.route_price, "field 'routePrice'", TextView.class);
    target.routeTime = Utils.findRequiredViewAsType(source, R.id.route_time, "field 'routeTime'", TextView.class);
    target.routeLl = Utils.findRequiredViewAsType(source, R.id.route_ll, "field 'routeLl'", LinearLayout.class);
    target.routeShifa = Utils.findRequiredViewAsType(source, R.id.route_shifa, "field 'routeShifa'", TextView.class);
    target.routeMudi = Utils.findRequiredViewAsType(source, R.id.route_mudi, "field 'routeMudi'", TextView.class);
    target.routeStatus = Utils.findRequiredViewAsType(source, R.id.route_status, "field 'routeStatus'", TextView.class);
    target.routeChepai = Utils.findRequiredViewAsType(source, R.id.route_chepai, "field 'routeChepai'", TextView.class);
  }

  /**
   * Copies target to a local before clearing the field, so the nulling below still reaches the
   * holder. A second call finds null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    QueryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the inflated views be released even while the holder object
    // itself is still referenced.
    target.routeData = null;
    target.routeOrigin = null;
    target.timeLlRoute = null;
    target.routeCall = null;
    target.ivTime = null;
    target.routeModel = null;
    target.llLeixing = null;
    target.originLlRoute = null;
    target.routeDestination = null;
    target.routePerson = null;
    target.routePrice = null;
    target.routeTime = null;
    target.routeLl = null;
    target.routeShifa = null;
    target.routeMudi = null;
    target.routeStatus = null;
    target.routeChepai = null;
  }
}
