/*
 * Robolectric tests for my tickets, the order detail, cancelling and evaluating, against the test
 * server. order reads one of user "1"'s server orders by its intercityOrderId. detail opens the
 * order detail for an id and waits for its origin text, which is set only once the server has
 * answered. Each test signs in first, then checks both the screen and the server's stored order,
 * or the result code handed back.
 */
package com.privimex.lscx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.MapView;
import com.privimex.lscx.Device;
import com.privimex.lscx.R;
import com.privimex.lscx.ServerTest;
import com.privimex.lscx.SignIn;
import com.privimex.lscx.Wait;
import com.privimex.lscx.model.HomeUpcomingBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** My tickets, the order detail, cancelling and evaluating. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest extends ServerTest {

    private static JSONObject order(String id) {
        // get() throws if no order has that id, which fails the test at once.
        return server.orders("1").stream().filter(o -> o.getString("intercityOrderId").equals(id)).findFirst().get();
    }

    private static OrderDetailActivity detail(String id) {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("order_id", id)).setup().get();
        TextView origin = detail.findViewById(R.id.order_detail_tv_site_origin);
        // The origin text is empty until the server's answer is bound.
        Wait.until(() -> origin.getText().length() > 0);
        return detail;
    }

    @Test
    public void myTicketsListsServerOrdersAndOpensOne() {
        SignIn.as("13800138000");
        MineTicketActivity tickets = Robolectric.buildActivity(MineTicketActivity.class).setup().get();
        RecyclerView list = tickets.findViewById(R.id.mine_ticket_recycler_view);
        int held = server.orders("1").size();
        // Only the first page is shown, capped at 10 rows: 12 orders give 10 rows and 3 orders
        // give 3.
        Wait.until(() -> list.getAdapter().getItemCount() == Math.min(held, 10));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        View newest = list.getChildAt(0);
        // The row's base layout is what takes the click.
        Wait.click(newest.findViewById(R.id.adapter_order_list_lin_base));
        Intent toDetail = shadowOf(tickets).getNextStartedActivity();
        // The first row is the last order the server holds, so the list shows the newest first.
        assertEquals(server.orders("1").get(held - 1).getString("intercityOrderId"), toDetail.getStringExtra("order_id"));
    }

    @Test
    public void noOrdersShowsEmptyView() {
        // This user has no orders, so the list's empty view must appear.
        SignIn.as("13900139000");
        MineTicketActivity tickets = Robolectric.buildActivity(MineTicketActivity.class).setup().get();
        Wait.until(() -> tickets.findViewById(R.id.mine_ticket_null).getVisibility() == View.VISIBLE);
    }

    @Test
    public void detailShowsServersOrder() {
        SignIn.as("13800138000");
        OrderDetailActivity detail = detail("S2");
        // The origin is shown as the city and the station joined by a middle dot.
        assertEquals("北京市·北京南站", ((TextView) detail.findViewById(R.id.order_detail_tv_site_origin)).getText().toString());
        assertEquals("京B23456", ((TextView) detail.findViewById(R.id.order_detail_tv_car_number)).getText().toString());
        assertEquals("2026-12-16 12:00-13:00", ((TextView) detail.findViewById(R.id.order_detail_tv_time)).getText().toString());

        // With CALL_PHONE granted, the contact button dials at once with ACTION_CALL instead of
        // asking.
        shadowOf(detail.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        Wait.click(detail.findViewById(R.id.order_detail_tv_contact_driver));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13700000002", dial.getDataString());

        // The device location is fixed at these coordinates before a second detail screen is
        // built.
        Device.fixAt(39.865195, 116.378545);
        ActivityController<OrderDetailActivity> located = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("order_id", "S2")).setup();
        // A fresh detail screen and its map are handed to Device.locatingEndsWith.
        Device.locatingEndsWith(located, ((MapView) located.get().findViewById(R.id.order_detail_map)).getMap());
    }

    @Test
    public void cancelChangesStateAndRefusedCancelShowsServerMessage() {
        SignIn.as("13800138000");
        // S3 can still be cancelled, so confirming moves it to state "9" on the server.
        OrderDetailActivity paid = detail("S3");
        Wait.click(paid.findViewById(R.id.order_detail_tv_cancel));
        Wait.click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_universal_tv_confirm));
        Wait.until(() -> "9".equals(order("S3").getString("orderState")));
        // Once cancelled, the screen shows its order state view.
        Wait.until(() -> paid.findViewById(R.id.order_detail_tv_order_state).getVisibility() == View.VISIBLE);
        // The detail finishes with result code 1010 after a cancel.
        assertEquals(1010, shadowOf(paid).getResultCode());

        OrderDetailActivity departed = detail("S2");
        Wait.click(departed.findViewById(R.id.order_detail_tv_cancel));
        Wait.click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_universal_tv_confirm));
        // The server refuses to cancel S2, and its message is shown as the toast.
        Wait.until(() -> "该订单当前状态不可取消".equals(ShadowToast.getTextOfLatestToast()));
        // A refused cancel leaves the server's state for S2 at "3".
        assertEquals("3", order("S2").getString("orderState"));
    }

    @Test
    public void evaluationReachesServerForThatOrder() {
        SignIn.as("13800138000");
        HomeUpcomingBean finished = new HomeUpcomingBean();
        // The evaluation screen needs only the order id from the bean it is given.
        finished.setId("S1");
        EvaluateEditActivity evaluate = Robolectric.buildActivity(EvaluateEditActivity.class,
                new Intent().putExtra("data", finished)).setup().get();
        ViewGroup stars = evaluate.findViewById(R.id.evaluate_edit_rating_bar);
        // The star at index 3 is the fourth, which the server stores as star "4".
        Wait.click(stars.getChildAt(3));
        ViewGroup tags = evaluate.findViewById(R.id.evaluate_edit_flow_layout);
        Wait.click(tags.getChildAt(0));
        ((EditText) evaluate.findViewById(R.id.evaluate_edit_et_context)).setText("司机准时");
        // The title bar's right-hand button sends the evaluation.
        Wait.click(evaluate.findViewById(R.id.evaluate_edit_title_bar).findViewById(R.id.title_bar_title_right));
        Wait.until(evaluate::isFinishing);
        // The server keeps the evaluation on the order under "evaluate".
        JSONObject kept = order("S1").getJSONObject("evaluate");
        assertEquals("4", kept.getString("star"));
        assertEquals("司机准时", kept.getString("content"));
        assertTrue(kept.getString("tags").length() > 0);
        // A successful evaluation finishes with result code 1010, like a cancel does.
        assertEquals(1010, shadowOf(evaluate).getResultCode());
    }
}
