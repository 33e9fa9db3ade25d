/*
 * Checks the emergency-contact screens and the call-police flow for a signed-in user against the
 * fake server's stored contacts and orders. A small ContentProvider stands in for the device's
 * contacts, so the address-book button can be used without a real contacts database. Results are
 * carried between screens by hand: the Intent a screen started for a result is replayed into the
 * next screen, and its result is fed back. The police test goes from an order's detail through the
 * safety center to the call screen, and checks both the dial Intent and the report the server
 * received.
 */
package com.privimex.lscx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.privimex.lscx.Device;
import com.privimex.lscx.R;
import com.privimex.lscx.ServerTest;
import com.privimex.lscx.SignIn;
import com.privimex.lscx.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Emergency contacts and calling the police. */
@RunWith(RobolectricTestRunner.class)
public class SafetyTest extends ServerTest {

    /** The device's contacts app: one person with a formatted number. */
    public static class Contacts extends ContentProvider {
        /**
         * Returning true tells the framework the provider loaded; it keeps no state.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes whatever columns the caller asked for, but the row has exactly two
            // values, number then name, so a projection of any other length makes addRow throw
            // IllegalArgumentException. Every query gets this same row, whatever the URI or
            // selection.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"+86 139-0000-1111", "赵 六"});
            return cursor;
        }

        /**
         * Only query is used, and the type lookup and all writes are inert.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void signedIn() {
        // Every test runs as the account signed in with this number.
        SignIn.as("13800138000");
    }

    /**
     * Counts the server's contacts with user "1" and the given phone; the add and delete checks
     * expect 1 and 0.
     */
    private static long contacts(String phone) {
        return server.contacts.stream().filter(c -> c.getString("user").equals("1") && c.getString("phone").equals(phone)).count();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void addedContactIsStoredAndListedThenDeleted() {
        // The list is reached through the safety center, so it is built from the Intent the center
        // actually started.
        SafetyCenterActivity safety = Robolectric.buildActivity(SafetyCenterActivity.class).setup().get();
        Wait.click(safety.findViewById(R.id.safety_center_lin_urgency));
        EmergencyContactActivity list = Robolectric.buildActivity(EmergencyContactActivity.class,
                shadowOf(safety).getNextStartedActivity()).setup().get();
        Wait.click(list.findViewById(R.id.emergency_contact_add_contacts));
        // The add screen is started for a result, and its request Intent is kept to route the
        // result back to the list.
        Intent toAdd = shadowOf(list).getNextStartedActivityForResult().intent;
        EmergencyContactAddActivity add = Robolectric.buildActivity(EmergencyContactAddActivity.class, toAdd).setup().get();
        type(add, R.id.emergency_contact_add_et_contacts, "张三");
        type(add, R.id.emergency_contact_add_et_phone, "13911112222");
        Wait.click(add.findViewById(R.id.emergency_contact_add_tv_affirm));
        Wait.until(add::isFinishing);
        assertEquals(1, contacts("13911112222"));

        // Robolectric doesn't pass results between separately built activities, so the add
        // screen's result code and data are handed to the list here, after which the test waits
        // for one row.
        shadowOf(list).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        ListView rows = list.findViewById(R.id.emergency_contact_list_view);
        Wait.until(() -> rows.getAdapter().getCount() == 1);
        android.view.View row = rows.getAdapter().getView(0, null, rows);
        // The row's message text starts with the name followed by whitespace, so the first piece
        // after splitting on whitespace is the name.
        assertEquals("张三", ((TextView) row.findViewById(R.id.adapter_lian_xi_message)).getText().toString().split("\\s")[0]);

        Wait.click(row.findViewById(R.id.adapter_lian_xi_delete));
        // Deleting asks for confirmation in an alert dialog, and its confirm button removes both
        // the row and the server's record.
        Wait.click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_universal_tv_confirm));
        Wait.until(() -> rows.getAdapter().getCount() == 0);
        assertEquals(0, contacts("13911112222"));
    }

    @Test
    public void addressBookFillsTheForm() {
        // Registers Contacts under the ContactsContract authority, so the contact queries the
        // screen makes reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // READ_CONTACTS is granted before the screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        EmergencyContactAddActivity add = Robolectric.buildActivity(EmergencyContactAddActivity.class).setup().get();
        Wait.click(add.findViewById(R.id.emergency_contact_add_tv_address_book));
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        // The button starts a pick action for a result and doesn't read contacts itself.
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "1")));
        // The form must hold the name without its space and the number cut to 11 digits: "+86
        // 139-0000-1111" loses the country code, spaces and dashes and becomes "13900001111".
        assertEquals("赵六", ((EditText) add.findViewById(R.id.emergency_contact_add_et_contacts)).getText().toString());
        assertEquals("13900001111", ((EditText) add.findViewById(R.id.emergency_contact_add_et_phone)).getText().toString());
    }

    @Test
    public void emptyNameShowsMessageAndSendsNothing() {
        EmergencyContactAddActivity add = Robolectric.buildActivity(EmergencyContactAddActivity.class).setup().get();
        type(add, R.id.emergency_contact_add_et_phone, "13922223333");
        Wait.click(add.findViewById(R.id.emergency_contact_add_tv_affirm));
        // The check is made on the tap itself, without waiting, and nothing is stored for the
        // number.
        assertEquals("请完善联系人信息", ShadowToast.getTextOfLatestToast());
        assertEquals(0, contacts("13922223333"));
    }

    @Test
    public void callingPoliceReportsOrderAndPosition() {
        // Fixes the device's position; this latitude must come back in the police report.
        Device.fixAt(39.136346, 117.209960);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("order_id", "S2")).setup().get();
        TextView origin = detail.findViewById(R.id.order_detail_tv_site_origin);
        // Waiting for the origin text makes sure the order detail has loaded before the safety
        // entry is tapped.
        Wait.until(() -> origin.getText().length() > 0);
        Wait.click(detail.findViewById(R.id.order_detail_lin_safety));
        SafetyCenterActivity safety = Robolectric.buildActivity(SafetyCenterActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        Wait.click(safety.findViewById(R.id.safety_center_lin_call_police));
        CallPoliceActivity police = Robolectric.buildActivity(CallPoliceActivity.class,
                shadowOf(safety).getNextStartedActivity()).setup().get();
        TextView place = police.findViewById(R.id.call_police_tv_location);
        // The location line must resolve to the station name before the call is made.
        Wait.until(() -> "天津站".equals(place.getText().toString()));
        // CALL_PHONE is granted only now, just before the call button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Wait.click(police.findViewById(R.id.call_police_tv_call));
        // The report reaches the server as an order record with a police field, and only after
        // that does the test look for the dial Intent.
        Wait.until(() -> server.orders("1").stream().anyMatch(o -> o.containsKey("police")));
        Wait.until(() -> shadowOf(police).peekNextStartedActivity() != null);
        // The started activity dials 110 through a tel: URI.
        assertEquals("tel:110", shadowOf(police).getNextStartedActivity().getDataString());
        JSONObject report = server.orders("1").stream().filter(o -> o.containsKey("police")).findFirst().get();
        assertEquals("S2", report.getString("intercityOrderId"));
        // The report carries the order's id and the fixed latitude as the same six-decimal string.
        assertEquals("39.136346", report.getJSONObject("police").getString("lat"));
    }
}
