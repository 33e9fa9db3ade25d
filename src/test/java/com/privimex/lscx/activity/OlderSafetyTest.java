package com.privimex.lscx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.privimex.lscx.Device;
import com.privimex.lscx.MainActivity;
import com.privimex.lscx.R;
import com.privimex.lscx.ServerTest;
import com.privimex.lscx.Wait;
import com.privimex.lscx.utils.DaoUtils;
import com.privimex.lscx.utils.SpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Safety, the alarm, emergency contacts and the account changes of the older generation. */
@RunWith(RobolectricTestRunner.class)
public class OlderSafetyTest extends ServerTest {

    @Before
    public void signedIn() {
        DaoUtils.dbUtils = null;
        SpUtil.setParam("id", "1");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static long contacts(String phone) {
        return server.olderContacts().stream().filter(c -> c.getString("memberId").equals("1") && c.getString("phone").equals(phone)).count();
    }

    /** Safety from the drawer, then its contacts row. */
    private static LianXiActivity contactList() {
        OlderTripTest.grantMainScreenPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OlderTripTest.tap(main, R.id.main_safe);
        SafetyActivity safety = Robolectric.buildActivity(SafetyActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Wait.click(safety.findViewById(R.id.safety_contact));
        return Robolectric.buildActivity(LianXiActivity.class, shadowOf(safety).getNextStartedActivity()).setup().get();
    }

    @Test
    public void addedContactIsStoredListedAndDeleted() {
        LianXiActivity list = contactList();
        Wait.click(list.findViewById(R.id.add_commit));
        AddPeopleActivity add = Robolectric.buildActivity(AddPeopleActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        type(add, R.id.add_people_name, "赵六");
        type(add, R.id.add_people_phone, "13944445555");
        Wait.click(add.findViewById(R.id.family));
        Wait.click(add.findViewById(R.id.add_people_commit));
        Wait.until(add::isFinishing);
        assertEquals(1, contacts("13944445555"));

        // An empty list sets no refresh listener, so the contact shows when the list is opened again.
        LianXiActivity reopened = Robolectric.buildActivity(LianXiActivity.class).setup().get();
        RecyclerView rows = reopened.findViewById(R.id.lian_xi_rec);
        int held = (int) server.olderContacts().stream().filter(c -> c.getString("memberId").equals("1")).count();
        OlderAccountTest.laidOut(rows, held);
        // A pull to refresh empties the rows shown and tells the list so; the reload lists them again.
        ((SmartRefreshLayout) reopened.findViewById(R.id.lina_xi_smart)).autoRefresh();
        assertTrue(rows.hasPendingAdapterUpdates());
        OlderAccountTest.laidOut(rows, held);
        Wait.click(rows.getChildAt(held - 1));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> contacts("13944445555") == 0);
    }

    @Test
    public void badPhoneShowsMessageAndSendsNothing() {
        AddPeopleActivity add = Robolectric.buildActivity(AddPeopleActivity.class).setup().get();
        type(add, R.id.add_people_name, "钱七");
        type(add, R.id.add_people_phone, "1394444");
        Wait.click(add.findViewById(R.id.add_people_commit));
        assertEquals("手机号格式错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals(0, contacts("1394444"));
    }

    @Test
    public void alarmUploadsRecordingWithLocatedPlace() {
        Device.fixAt(39.136346, 117.209960);
        CallPoliceActivity alarm = Robolectric.buildActivity(CallPoliceActivity.class).setup().get();
        int before = server.alarms().size();
        Wait.click(alarm.findViewById(R.id.call_help));
        Wait.click(alarm.findViewById(R.id.call_service));
        Wait.click(alarm.findViewById(R.id.safe_update));
        Wait.until(() -> server.alarms().size() == before + 1);
        Wait.until(alarm::isFinishing);
        JSONObject uploaded = server.alarms().get(before);
        assertEquals("39.136346", uploaded.getString("x"));
        assertEquals("117.20996", uploaded.getString("y"));
        assertEquals("120105", uploaded.getString("orderId"));
    }

    @Test
    public void passwordChangedWithServersCodeSignsIn() {
        AmendPwdActivity amend = Robolectric.buildActivity(AmendPwdActivity.class).setup().get();
        type(amend, R.id.pwd_call, "13900139000");
        String before = server.smsCode("13900139000");
        Wait.click(amend.findViewById(R.id.get_pwd_code));
        Wait.until(() -> server.smsCode("13900139000") != null && !server.smsCode("13900139000").equals(before));
        type(amend, R.id.pwd_code, server.smsCode("13900139000"));
        type(amend, R.id.new_pwd1, "older123");
        type(amend, R.id.new_pwd2, "older123");
        OlderTripTest.tap(amend, R.id.pwd_commit);
        Wait.until(amend::isFinishing);

        SpUtil.setParam("id", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, "13900139000");
        ((android.widget.CheckBox) login.findViewById(R.id.login_cb)).setChecked(true);
        OlderTripTest.tap(login, R.id.pwd_login);
        type(login, R.id.login_pwd, "older123");
        Wait.click(login.findViewById(R.id.register_login));
        Wait.until(login::isFinishing);
        assertEquals("2", SpUtil.getParam("id", ""));
    }

    @Test
    public void phoneChangeWithWrongCodeShowsItsMessage() {
        AmendPhoneActivity amend = Robolectric.buildActivity(AmendPhoneActivity.class).setup().get();
        type(amend, R.id.phone_call, "13966667777");
        Wait.click(amend.findViewById(R.id.get_phone_code));
        Wait.until(() -> server.smsCode("13966667777") != null);
        String wrong = String.format("%04d", (Integer.parseInt(server.smsCode("13966667777")) + 1) % 10000);
        type(amend, R.id.phone_code, wrong);
        OlderTripTest.tap(amend, R.id.pnone_commit);
        Wait.until(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
    }
}
