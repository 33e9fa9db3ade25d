package com.privimex.lscx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.privimex.lscx.R;
import com.privimex.lscx.ServerTest;
import com.privimex.lscx.Wait;
import com.privimex.lscx.utils.SpUtil;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/** The older generation's trips, a trip's detail, the wallet and the notices. */
@RunWith(RobolectricTestRunner.class)
public class OlderAccountTest extends ServerTest {

    @Before
    public void signedIn() {
        SpUtil.setParam("id", "1");
    }

    private static JSONObject order(String orderNo) {
        return server.olderOrders("1").stream().filter(o -> o.getString("orderNo").equals(orderNo)).findFirst().get();
    }

    /** The order numbers of this status, oldest first: their tab lists them newest first. */
    private static List<String> ordersOf(String status) {
        return server.olderOrders("1").stream().filter(o -> o.getString("status").equals(status))
                .map(o -> o.getString("orderNo")).collect(Collectors.toList());
    }

    /** The newest order of this status: the first row of its tab. */
    private static String newest(String status) {
        List<String> orders = ordersOf(status);
        return orders.get(orders.size() - 1);
    }

    /** Until the list holds this many rows, then lays them out so they can be read and tapped. */
    static RecyclerView laidOut(RecyclerView list, int count) {
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    /** The trip list's tab for this trip's status, opened from the trips screen, and this trip's row. */
    private static RouteInfoActivity tripDetail(int tab, String orderNo) {
        RouteActivity trips = Robolectric.buildActivity(RouteActivity.class).setup().get();
        ((TabLayout) trips.findViewById(R.id.route_tab)).getTabAt(tab).select();
        List<String> rows = ordersOf(order(orderNo).getString("status"));
        RecyclerView list = laidOut(trips.findViewById(R.id.route_rec), rows.size());
        Wait.click(list.getChildAt(rows.size() - 1 - rows.indexOf(orderNo)));
        RouteInfoActivity detail = Robolectric.buildActivity(RouteInfoActivity.class, shadowOf(trips).getNextStartedActivity()).setup().get();
        TextView pay = detail.findViewById(R.id.route_info_pay);
        Wait.until(() -> pay.getText().length() > 0);
        return detail;
    }

    private static void cancel(RouteInfoActivity detail) {
        Wait.click(detail.findViewById(R.id.route_info_pay));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void tripsListsOrdersOfChosenStatus() {
        RouteActivity trips = Robolectric.buildActivity(RouteActivity.class).setup().get();
        RecyclerView list = laidOut(trips.findViewById(R.id.route_rec), ordersOf("0").size());
        // The rows of the tab left are emptied, and the list is told so.
        ((TabLayout) trips.findViewById(R.id.route_tab)).getTabAt(3).select();
        assertTrue(list.hasPendingAdapterUpdates());
        laidOut(list, 1);
    }

    @Test
    public void cancellingPaidTripChangesItOnServerAndRefusalShowsMessage() {
        String orderNo = newest("1");
        RouteInfoActivity detail = tripDetail(1, orderNo);
        RouteInfoActivity stale = Robolectric.buildActivity(RouteInfoActivity.class, detail.getIntent()).setup().get();
        cancel(detail);
        Wait.until(detail::isFinishing);
        assertEquals("-1", order(orderNo).getString("status"));

        Wait.until(() -> ((TextView) stale.findViewById(R.id.route_info_pay)).getText().length() > 0);
        cancel(stale);
        Wait.until(() -> "该行程当前状态不可取消".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void payingUnpaidTripAgainAsksServerAndStaysUnpaid() {
        String orderNo = "L1";
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            RouteInfoActivity detail = tripDetail(0, orderNo);
            assertEquals("去付款", ((TextView) detail.findViewById(R.id.route_info_pay)).getText().toString());
            int asked = order(orderNo).getIntValue("payRequests");
            Wait.click(detail.findViewById(R.id.route_info_pay));
            Wait.until(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                    .anyMatch(log -> log.msg.contains("sendReq, req type = 5")));
            assertEquals(asked + 1, order(orderNo).getIntValue("payRequests"));
            assertEquals(List.of(), errors);
            assertTrue(!detail.isFinishing());

            order(orderNo).put("tradeChannel", "2");
            SpUtil.setParam(orderNo, orderNo);
            detail = tripDetail(0, orderNo);
            Wait.click(detail.findViewById(R.id.route_info_pay));
            Wait.until(() -> order(orderNo).getIntValue("payRequests") == asked + 2);
            OlderTripTest.untilPaymentFailedAlert();
            assertEquals("0", order(orderNo).getString("status"));
            assertTrue(!detail.isFinishing());
        } finally {
            order(orderNo).put("tradeChannel", "1");
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void eventsRulesAndAboutPagesOpen() {
        com.privimex.lscx.MainActivity main = Robolectric.buildActivity(com.privimex.lscx.MainActivity.class).setup().get();
        OlderTripTest.tap(main, R.id.main_event);
        EventActivity event = Robolectric.buildActivity(EventActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(page(event.findViewById(R.id.event_web))
                .contains("<h3>活动</h3>"));
        OlderTripTest.tap(main, R.id.main_guize);
        Intent rules = shadowOf(main).getNextStartedActivity();
        assertEquals("file:///android_asset/protocol_bay_ticket.html", rules.getStringExtra("url"));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(page(about.findViewById(R.id.about_web))
                .contains("<h3>关于我们</h3>"));
    }

    @Test
    public void walletShowsServersBalanceAndIncomes() {
        IntegralActivity wallet = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        TextView balance = wallet.findViewById(R.id.integral_yu);
        Wait.until(() -> "25.50".equals(balance.getText().toString()));
        RecyclerView incomes = laidOut(wallet.findViewById(R.id.integral_rec), 2);
        assertEquals("邀请好友奖励", ((TextView) incomes.getChildAt(0).findViewById(R.id.integral_item_remark)).getText().toString());
    }

    @Test
    public void readingOneAndAllMarksThemReadForUser() {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = laidOut(messages.findViewById(R.id.message_rec), server.olderMessages("1").size());
        Wait.click(list.getChildAt(0));
        Wait.until(() -> "1".equals(server.olderMessages("1").get(0).getString("isRead")));
        assertEquals("0", server.olderMessages("1").get(1).getString("isRead"));
        Wait.click(messages.findViewById(R.id.message_all_read));
        Wait.until(() -> server.olderMessages("1").stream().allMatch(m -> "1".equals(m.getString("isRead"))));
    }
}
