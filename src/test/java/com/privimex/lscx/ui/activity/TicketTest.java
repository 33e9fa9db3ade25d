/*
 * Walks a signed-in user's booking flow: choosing start and destination on the home screen, the
 * ticket screen's price, boarding point and remark, paying by Alipay or WeChat Pay, and a day's
 * line search that leads back to the ticket screen. Screens are built one at a time from the
 * Intent the previous one started, and results are carried back by hand with receiveResult.
 * Prices, orders and lines come from the fake server, so each test waits for the server-fed text
 * to appear before acting. Toasts are read two ways, because some carry their own view.
 */
package com.privimex.lscx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.privimex.lscx.Device;
import com.privimex.lscx.R;
import com.privimex.lscx.ServerTest;
import com.privimex.lscx.SignIn;
import com.privimex.lscx.Wait;
import com.privimex.lscx.util.SpHelper;
import com.privimex.lscx.util.TimeUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** Choosing a trip, the ticket screen, paying, and a day's line search. */
@RunWith(RobolectricTestRunner.class)
public class TicketTest extends ServerTest {

    /**
     * Runs before each test: the "first" flag is cleared so MainActivity shows no privacy dialog,
     * the device is fixed at the start station's coordinates, and a user is signed in.
     */
    @Before
    public void signedIn() {
        SpHelper.setBoolean("first", false);
        Device.fixAt(39.865195, 116.378545);
        SignIn.as("13800138000");
    }

    /**
     * The Intent the activity started most recently, or null if none is queued; each call consumes
     * it.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Searches a place in the list screen and picks the first hit. */
    private static Intent pickPlace(Intent toOrigin, String keyword) {
        OriginActivity origin = Robolectric.buildActivity(OriginActivity.class, toOrigin).setup().get();
        // For a destination the place screen first asks for a city. The city list must load before
        // the search field is filled, then the first match is tapped and its result is handed back
        // to the place screen.
        if (toOrigin.getBooleanExtra("isEnd", false)) {
            Intent toCity = shadowOf(origin).getNextStartedActivityForResult().intent;
            SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, toCity).setup().get();
            Wait.until(() -> ((ListView) city.findViewById(R.id.select_all_city)).getAdapter().getCount() > 0);
            ((EditText) city.findViewById(R.id.loaction_edit)).setText("天津");
            ListView results = city.findViewById(R.id.select_result_city);
            Wait.click(results.getAdapter().getView(0, null, results).findViewById(R.id.tv_city_name));
            shadowOf(origin).receiveResult(toCity, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        }
        ((EditText) origin.findViewById(R.id.origin_searchView)).setText(keyword);
        ListView list = origin.findViewById(R.id.origin_rec);
        Wait.until(() -> list.getAdapter().getCount() > 0);
        // Clicks the first hit with no view and id 0, which is enough to reach the list's item
        // listener.
        list.performItemClick(null, 0, 0);
        // The place screen answers with result code 1050, the same code the home screen is given
        // back at the call site.
        assertEquals(1050, shadowOf(origin).getResultCode());
        return shadowOf(origin).getResultIntent();
    }

    private static TicketAffirmActivity ticketScreenFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView origin = main.findViewById(R.id.home_tv_site_origin);
        // The home screen fills the origin from the fixed position, so the test waits for the
        // station name and then lets pending work settle before tapping.
        Wait.until(() -> "北京南站".equals(origin.getText().toString()));
        Wait.settled();
        Wait.click(main.findViewById(R.id.home_lin_site_origin));
        Intent toStart = next(main);
        // Each pick's result goes back to the home screen with code 1050; once the destination is
        // set, the home screen opens the ticket screen on its own.
        shadowOf(main).receiveResult(toStart, 1050, pickPlace(toStart, "天安门"));
        Wait.click(main.findViewById(R.id.home_lin_site_terminus));
        Intent toEnd = next(main);
        shadowOf(main).receiveResult(toEnd, 1050, pickPlace(toEnd, "天津站"));
        Intent toTicket = next(main);
        assertEquals(TicketAffirmActivity.class.getName(), toTicket.getComponent().getClassName());
        return Robolectric.buildActivity(TicketAffirmActivity.class, toTicket).setup().get();
    }

    private static String total(Activity ticket) {
        return ((TextView) ticket.findViewById(R.id.ticket_affirm_tv_money)).getText().toString();
    }

    @Test
    public void startAndDestinationFromHomeOpenTicketScreen() {
        TicketAffirmActivity ticket = ticketScreenFromHome();
        assertEquals("天安门", ((TextView) ticket.findViewById(R.id.ticket_affirm_tv_start_site_select)).getText().toString());
        assertEquals("天津站", ((TextView) ticket.findViewById(R.id.ticket_affirm_tv_end_site_select)).getText().toString());
        // The destination's city code comes from the city chosen inside pickPlace.
        assertEquals("120100", ticket.getIntent().getStringExtra("endCityCode"));
    }

    private static TicketAffirmActivity ticketScreen(String endPlace) {
        // Builds the ticket screen directly with fixed cities, names and coordinates; endPlace may
        // be empty to test a missing destination.
        Intent intent = new Intent().putExtra("startCityCode", "110100").putExtra("endCityCode", "120100")
                .putExtra("startCityName", "北京市").putExtra("endCityName", "天津市")
                .putExtra("startPioName", "北京南站").putExtra("startLatLng", new LatLng(39.865195, 116.378545))
                .putExtra("endPioName", endPlace).putExtra("endLatLng", new LatLng(39.136346, 117.209960));
        TicketAffirmActivity ticket = Robolectric.buildActivity(TicketAffirmActivity.class, intent).setup().get();
        // The total is loaded from the server, and seeing 45.0 shows the price has arrived.
        Wait.until(() -> total(ticket).contains("45.0"));
        return ticket;
    }

    @Test
    public void priceIsServersTimesPassengers() {
        TicketAffirmActivity ticket = ticketScreen("天津站");
        assertEquals("合计: ¥ 45.0", total(ticket));
        ViewGroup amount = ticket.findViewById(R.id.ticket_affirm_amount_view);
        // The last child of the amount view raises the passenger count, so one tap from one
        // passenger doubles the total: 45.0 × 2 = 90.0.
        Wait.click(amount.getChildAt(amount.getChildCount() - 1));
        assertEquals("合计: ¥ 90.0", total(ticket));
    }

    @Test
    public void boardingPointPickedBySearch() {
        TicketAffirmActivity ticket = ticketScreen("天津站");
        Wait.click(ticket.findViewById(R.id.ticket_affirm_tv_start_site_select));
        Intent toPick = shadowOf(ticket).getNextStartedActivityForResult().intent;
        // The controller is kept alongside the activity because Device.locatingEndsWith takes it,
        // together with the map, at the end.
        ActivityController<SelectLocationActivity> screen = Robolectric.buildActivity(SelectLocationActivity.class, toPick).setup();
        SelectLocationActivity pick = screen.get();
        AMap map = ((MapView) pick.findViewById(R.id.passenger_location_map)).getMap();
        ((EditText) pick.findViewById(R.id.select_location_et_seek)).setText("天安");
        ListView tips = pick.findViewById(R.id.select_location_list_view);
        Wait.until(() -> tips.getAdapter().getCount() > 0);
        // Picking the first tip and confirming sets the chosen place as the activity's result,
        // which is then passed back to the ticket screen.
        tips.performItemClick(null, 0, 0);
        Wait.click(pick.findViewById(R.id.select_location_tv_affirm));
        shadowOf(ticket).receiveResult(toPick, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("天安门", ((TextView) ticket.findViewById(R.id.ticket_affirm_tv_start_site_select)).getText().toString());
        Device.locatingEndsWith(screen, map);
    }

    @Test
    public void remarkPickedFromServersListInAnAppWindow() {
        // With overlay drawing denied, the remark dialog is expected in an ordinary application
        // window, which the assertion checks.
        ShadowSettings.setCanDrawOverlays(false);
        TicketAffirmActivity ticket = ticketScreen("天津站");
        Wait.settled();
        Wait.click(ticket.findViewById(R.id.ticket_affirm_tv_remark));
        Dialog remark = ShadowDialog.getLatestDialog();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION, remark.getWindow().getAttributes().type);
        // Selects the first remark tag from the list the server supplied.
        Wait.click(((ViewGroup) remark.findViewById(R.id.dialog_flow_layout)).getChildAt(0));
        Wait.click(remark.findViewById(R.id.dialog_tv_confirm));
        assertEquals("携带大件行李", ((TextView) ticket.findViewById(R.id.ticket_affirm_tv_remark)).getText().toString());
    }

    /** The text of the latest toast that blankj's ToastUtils showed (it brings its own view). */
    private static String utilToast() {
        // Returns null when there is no toast or it has no custom view; a view without
        // android.R.id.message would throw NullPointerException.
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        return view == null ? null : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    /** Date and time, agreement, then Alipay in the pay sheet. */
    private static void payWithAlipay(TicketAffirmActivity ticket) {
        Wait.click(ticket.findViewById(R.id.ticket_affirm_tv_start_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirms the picker with its positive button and keeps the time it opened with.
        Wait.click(((android.app.AlertDialog) picker).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        ((CheckBox) ticket.findViewById(R.id.ticket_affirm_check_box)).setChecked(true);
        // The agreement box is ticked before pay, and the pay sheet that opens then starts Alipay
        // from its own pay button.
        Wait.click(ticket.findViewById(R.id.ticket_affirm_tv_pay));
        Wait.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pay_type_tv_pay));
    }

    @Test
    public void alipayCreatesOrderAndOnlyPaidOpensResult() {
        // Orders are counted first, so the new one is found at index before.
        int before = server.orders("1").size();
        TicketAffirmActivity ticket = ticketScreen("天津站");
        Wait.click(ticket.findViewById(R.id.ticket_affirm_tv_pay));
        // Without a departure time, pay only shows a message.
        assertEquals("请选择出发时间", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        payWithAlipay(ticket);
        Wait.until(() -> server.orders("1").size() == before + 1);
        JSONObject order = server.orders("1").get(before);
        // The new order starts in state "0" with the end place and today's booking date.
        assertEquals("0", order.getString("orderState"));
        assertEquals("天津站", order.getString("endPlaceName"));
        assertEquals(TimeUtil.getNewData(), order.getString("bookingDate"));
        // Without a prepared answer the payment comes back cancelled, and the screen stays open
        // and starts nothing.
        Wait.until(() -> "已取消".equals(utilToast()));
        assertTrue(!ticket.isFinishing() && next(ticket) == null);

        // After this call the next payment is answered as paid. A second order is created, so the
        // result must name the newest order, the last in the list.
        PayTask.answerPaidForTest();
        payWithAlipay(ticket);
        Wait.until(ticket::isFinishing);
        Intent result = next(ticket);
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        int now = server.orders("1").size();
        assertEquals(server.orders("1").get(now - 1).getString("intercityOrderId"), result.getStringExtra("order_id"));
    }

    @Test
    public void weChatPayResponseOpensPayResult() {
        TicketAffirmActivity ticket = ticketScreen("天津站");
        PayResp paid = new PayResp();
        paid.errCode = 0;
        com.privimex.lscx.wxapi.WXPayEntryActivity entry =
                Robolectric.buildActivity(com.privimex.lscx.wxapi.WXPayEntryActivity.class).setup().get();
        // Checks that the response reports the pay command type before handing it to the entry
        // activity.
        assertEquals(ConstantsAPI.COMMAND_PAY_BY_WX, paid.getType());
        entry.onResp(paid);
        // The ticket screen built first is the one that finishes, so it must exist before onResp
        // runs.
        Wait.until(ticket::isFinishing);
        assertEquals(PayResultActivity.class.getName(), next(ticket).getComponent().getClassName());
    }

    @Test
    public void noDestinationShowsMessageAndOrdersNothing() {
        int before = server.orders("1").size();
        TicketAffirmActivity ticket = ticketScreen("");
        Wait.click(ticket.findViewById(R.id.ticket_affirm_tv_pay));
        // The missing destination stops payment before any order is created.
        assertEquals("请选择下车地点", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.orders("1").size());
    }

    @Test
    public void lineSearchListsDayAndBooksWithPlaces() {
        // Station choice: the screen loads start and end stations for the two cities, and the
        // first of each is tapped.
        SelectSiteActivity site = Robolectric.buildActivity(SelectSiteActivity.class, new Intent()
                .putExtra("start_city", "北京市").putExtra("start_city_code", "110100")
                .putExtra("end_city", "天津市").putExtra("end_city_code", "120100")).setup().get();
        ViewGroup starts = site.findViewById(R.id.select_site_start_flow);
        ViewGroup ends = site.findViewById(R.id.select_site_end_flow);
        Wait.until(() -> starts.getChildCount() > 0 && ends.getChildCount() > 0);
        Wait.click(starts.getChildAt(0));
        Wait.click(ends.getChildAt(0));
        Wait.click(site.findViewById(R.id.select_site_tv_quit));
        // The result Intent carries the chosen stations, and its extras are copied into the query
        // Intent along with today's date and the city extras.
        Intent stations = shadowOf(site).getResultIntent();

        Intent toQuery = new Intent().putExtras(stations).putExtra("time", TimeUtil.getNewData())
                .putExtra("start_city", "北京市").putExtra("start_city_code", "110100")
                .putExtra("end_city", "天津市").putExtra("end_city_code", "120100");
        TicketQueryActivity query = Robolectric.buildActivity(TicketQueryActivity.class, toQuery).setup().get();
        androidx.recyclerview.widget.RecyclerView lines = query.findViewById(R.id.ticket_query_recycler_view);
        // The server lists three lines for the day.
        Wait.until(() -> lines.getAdapter().getItemCount() == 3);
        // RecyclerView creates no child views until it is measured and laid out, so a 1000 by 2000
        // layout is forced before the first row is read.
        lines.measure(0, 0);
        lines.layout(0, 0, 1000, 2000);
        View first = lines.getChildAt(0);
        // The first line departs at 08:00.
        assertTrue(((TextView) first.findViewById(R.id.adapter_ticket_query_tv_time)).getText().toString().contains("08:00"));
        Wait.click(first.findViewById(R.id.adapter_ticket_query_lin));
        Intent toTicket = next(query);
        // Booking from a line passes the chosen stations on as the ticket screen's start and end
        // names.
        assertEquals("北京南站", toTicket.getStringExtra("startPioName"));
        assertEquals("天津站", toTicket.getStringExtra("endPioName"));
        TicketAffirmActivity ticket = Robolectric.buildActivity(TicketAffirmActivity.class, toTicket).setup().get();
        Wait.until(() -> total(ticket).contains("45.0"));
    }
}
