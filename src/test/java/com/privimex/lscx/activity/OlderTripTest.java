/*
 * Robolectric tests that run the older booking flow against the test server from ServerTest. The
 * flow goes from the main form to the place and city pickers, then the matching trips, one trip's
 * detail with a coupon, and payment. Each helper builds on the one before: form fills the main
 * screen, trips submits it and waits for rows, and detail opens the second row and waits for its
 * price. Every screen is built by hand from the intent the previous screen started. Results go
 * back through receiveResult, because Robolectric never runs the started activity itself.
 */
package com.privimex.lscx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.privimex.lscx.MainActivity;
import com.privimex.lscx.R;
import com.privimex.lscx.ServerTest;
import com.privimex.lscx.Wait;
import com.privimex.lscx.utils.DaoUtils;
import com.privimex.lscx.utils.NoFastClickUtils;
import com.privimex.lscx.utils.SpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The older trip form, matching trips, a trip's detail with a coupon, paying, and my coupons. */
@RunWith(RobolectricTestRunner.class)
public class OlderTripTest extends ServerTest {

    /**
     * Runs before every test, so each one starts signed in as user "1" with the main screen's
     * permissions already granted.
     */
    @Before
    public void signedIn() {
        // A static field outlives a single test, so it is cleared here rather than left holding
        // whatever the previous test's application put in it.
        DaoUtils.dbUtils = null;
        grantMainScreenPermissions();
        // Stores the id the screens read as the signed-in user; it matches the "1" that
        // server.olderOrders is queried with later.
        SpUtil.setParam("id", "1");
    }

    /** What the older main screen asks for: camera, phone, storage and location. */
    static void grantMainScreenPermissions() {
        // Granted on the application's shadow, so permission checks made by any activity built
        // afterwards see these as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** A tap on a view the screens guard against a second tap within a second. */
    static void tap(Activity activity, int id) {
        try {
            // The guard keeps the time of the last accepted click in a private static field, which
            // is read here by reflection.
            Field last = NoFastClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // The null target works because the field is static; zero makes the last click look
            // long past, so two taps in quick succession (origin, then destination) are both
            // accepted.
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            // Wrapped as unchecked so the helper and its callers need no throws clause.
            throw new IllegalStateException(e);
        }
        Wait.click(activity.findViewById(id));
    }

    /** Until the app shows Alipay's unpaid answer in its alert. */
    static void untilPaymentFailedAlert() {
        // Polls until an alert exists and its message starts with the failure text; String.valueOf
        // turns a null message into "null" instead of throwing.
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && String.valueOf(
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("Payment failed"));
    }

    /** A place picked in the place screen, in a city chosen from its city list. */
    private static void pickPlace(MainActivity main, int field, int cityRow, String keyword) {
        // The tapped field opens the place screen for a result, and its intent is taken from the
        // main screen's queue of started activities.
        tap(main, field);
        Intent toOrigin = shadowOf(main).getNextStartedActivityForResult().intent;
        OriginActivity origin = Robolectric.buildActivity(OriginActivity.class, toOrigin).setup().get();
        // Inside the place screen, the city button opens the city list, also for a result.
        tap(origin, R.id.origin_city);
        Intent toCity = shadowOf(origin).getNextStartedActivityForResult().intent;
        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, toCity).setup().get();
        ((ListView) city.findViewById(R.id.select_city_list)).performItemClick(null, cityRow, cityRow);
        // The city list's result is handed back to the place screen by hand, as if the city list
        // had finished.
        shadowOf(origin).receiveResult(toCity, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        ((SearchView) origin.findViewById(R.id.origin_searchView)).setQuery(keyword, false);
        ListView tips = origin.findViewById(R.id.origin_rec);
        Wait.until(() -> tips.getAdapter() != null && tips.getAdapter().getCount() > 0);
        // The first tip is chosen, and the place screen's result then goes back to the main screen
        // as the picked place.
        tips.performItemClick(null, 0, 0);
        shadowOf(main).receiveResult(toOrigin, shadowOf(origin).getResultCode(), shadowOf(origin).getResultIntent());
    }

    /**
     * With withDate false the date step is skipped, which leaves the form incomplete for
     * formWithoutDateShowsMessage.
     */
    private static MainActivity form(boolean withDate) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pickPlace(main, R.id.main_origin, 0, "北京南");
        pickPlace(main, R.id.main_bourn, 1, "天津站");
        if (withDate) {
            // The date field opens a dialog, and its positive button accepts the date it starts
            // on.
            tap(main, R.id.main_data);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // The person field opens a dialog, and seating_two is chosen in it.
        tap(main, R.id.main_person);
        Wait.click(ShadowDialog.getLatestDialog().findViewById(R.id.seating_two));
        // Commit either starts QueryActivity or shows a toast, depending on what was filled in.
        tap(main, R.id.main_commit);
        return main;
    }

    private static QueryActivity trips() {
        MainActivity main = form(true);
        // The trips screen is built from the intent that the commit started.
        QueryActivity query = Robolectric.buildActivity(QueryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = query.findViewById(R.id.query_rec);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A RecyclerView creates its child views only on layout; without these two calls
        // getChildAt returns null. A height of 5000 leaves room for every row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return query;
    }

    private static QueryInfoActivity detail() {
        QueryActivity query = trips();
        // The second row (index 1) is opened, the same row whose plate filledFormListsServersTrips
        // checks.
        Wait.click(((RecyclerView) query.findViewById(R.id.query_rec)).getChildAt(1));
        QueryInfoActivity info = Robolectric.buildActivity(QueryInfoActivity.class, shadowOf(query).getNextStartedActivity()).setup().get();
        TextView price = info.findViewById(R.id.route_price);
        // The price text is filled in only when the server's detail answer has been bound, so
        // waiting on it means the screen is loaded.
        Wait.until(() -> price.getText().length() > 0);
        return info;
    }

    @Test
    public void filledFormListsServersTrips() {
        QueryActivity query = trips();
        RecyclerView list = query.findViewById(R.id.query_rec);
        // The test server has three trips for this route.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("京A12345", ((TextView) list.getChildAt(1).findViewById(R.id.route_chepai)).getText().toString());

        // A pull to refresh empties the rows shown and tells the list so.
        ((SmartRefreshLayout) query.findViewById(R.id.qyery_smart)).autoRefresh();
        // A pending adapter update means the adapter reported a change that the list has not laid
        // out yet.
        assertTrue(list.hasPendingAdapterUpdates());
    }

    @Test
    public void formWithoutDateShowsMessage() {
        MainActivity main = form(false);
        // The toast shows the app's message for incomplete trip details.
        assertEquals("请完善相关路程信息", ShadowToast.getTextOfLatestToast());
        // Passes if no activity started at all, or if something other than the trips screen
        // started.
        assertTrue(shadowOf(main).getNextStartedActivity() == null
                || !QueryActivity.class.getName().equals(shadowOf(main).getNextStartedActivity().getComponent().getClassName()));
    }

    @Test
    public void payBeforeThePriceOpensNoPayment() {
        QueryActivity query = trips();
        Wait.click(((RecyclerView) query.findViewById(R.id.query_rec)).getChildAt(1));
        // The server's answers are held back, so the price has not come yet.
        RxAndroidPlugins.setMainThreadSchedulerHandler(main -> new TestScheduler());
        try {
            QueryInfoActivity info = Robolectric.buildActivity(QueryInfoActivity.class, shadowOf(query).getNextStartedActivity()).setup().get();
            Wait.click(info.findViewById(R.id.route_pay));
            Intent next = shadowOf(info).getNextStartedActivity();
            assertTrue(next == null || !PaymentActivity.class.getName().equals(next.getComponent().getClassName()));
        } finally {
            // Reset in finally so that later tests get the normal main-thread scheduler back, even
            // when an assertion fails.
            RxAndroidPlugins.reset();
        }
    }

    @Test
    public void detailShowsServersPriceAndCouponCountsAgain() {
        QueryInfoActivity info = detail();
        // The origin extra carries the name of the tip picked for 北京南.
        assertEquals("北京南站", info.getIntent().getStringExtra("origin"));
        // This is the full price before any coupon is chosen.
        assertEquals("￥90.0", ((TextView) info.findViewById(R.id.route_price)).getText().toString());
        assertEquals("张师傅", ((TextView) info.findViewById(R.id.reserve_name)).getText().toString());
        Wait.click(info.findViewById(R.id.select_card));
        Intent toCards = shadowOf(info).getNextStartedActivityForResult().intent;
        SelectCardActivity cards = Robolectric.buildActivity(SelectCardActivity.class, toCards).setup().get();
        RecyclerView list = cards.findViewById(R.id.select_card_rec);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // The first coupon is chosen, and its result is passed back to the detail screen.
        Wait.click(list.getChildAt(0));
        shadowOf(info).receiveResult(toCards, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        TextView price = info.findViewById(R.id.route_price);
        // The price is recomputed after the coupon: 90.0 minus the 10 coupon gives 80.0, which
        // arrives asynchronously.
        Wait.until(() -> "￥80.0".equals(price.getText().toString()));
        assertEquals("10元", ((TextView) info.findViewById(R.id.query_card)).getText().toString());
    }

    @Test
    public void payingCreatesOrderAndOnlyPaidReturnsToMain() {
        QueryInfoActivity info = detail();
        Wait.click(info.findViewById(R.id.route_pay));
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        // The order count is taken first, so the order this payment creates can be found at index
        // before.
        int before = server.olderOrders("1").size();
        Wait.click(pay.findViewById(R.id.payment_commit));
        Wait.until(() -> server.olderOrders("1").size() == before + 1);
        // PayTask answers unpaid by default, so the first attempt creates the order and then shows
        // the failure alert.
        untilPaymentFailedAlert();
        JSONObject order = server.olderOrders("1").get(before);
        // Status 0 and the full 90.0 show that the order is still unpaid and was made without a
        // coupon.
        assertEquals(0, order.getIntValue("status"));
        assertEquals("90.0", order.getString("payAmount"));
        // An unpaid answer keeps the payment screen open.
        assertTrue(!pay.isFinishing());

        // From here on, PayTask answers paid, so the second commit completes.
        PayTask.answerPaidForTest();
        Wait.click(pay.findViewById(R.id.payment_commit));
        Wait.until(pay::isFinishing);
        Intent back = shadowOf(pay).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK means the main screen replaces the whole back stack instead of
        // going on top of it.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void myCouponsListsUsersCoupons() {
        CardActivity cards = Robolectric.buildActivity(CardActivity.class).setup().get();
        // The list is laid out through OlderAccountTest's helper, which is given the list and the
        // number 2.
        RecyclerView list = OlderAccountTest.laidOut(cards.findViewById(R.id.card_rec), 2);
        ((SmartRefreshLayout) cards.findViewById(R.id.qyery_smart)).autoRefresh();
        // As with the trips list, the refresh leaves an adapter change that is not yet laid out.
        assertTrue(list.hasPendingAdapterUpdates());
    }
}
