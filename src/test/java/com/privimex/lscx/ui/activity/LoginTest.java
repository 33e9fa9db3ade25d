/*
 * Robolectric tests for phone sign-in against the test server. The login screen rejects bad
 * numbers and otherwise starts the code screen for a result. The code screen checks the server's
 * SMS code, stores the user, sets the push alias and finishes with a result. The login screen
 * closes when that result reaches it. An unknown number signs in the same way and gets a new
 * account.
 */
package com.privimex.lscx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.privimex.lscx.R;
import com.privimex.lscx.ServerTest;
import com.privimex.lscx.SignIn;
import com.privimex.lscx.Wait;
import com.privimex.lscx.util.SpHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTest {

    @Test
    public void badPhoneShowsMessageAndSendsNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.login_round_check_box)).setChecked(true);
        // Both an empty number and a ten-digit number are rejected.
        for (String phone : new String[]{"", "1380013800"}) {
            ((EditText) login.findViewById(R.id.login_phone_et_phone)).setText(phone);
            Wait.click(login.findViewById(R.id.login_phone_tv_next));
            assertEquals("手机号为空或格式错误，请重新输入", ShadowToast.getTextOfLatestToast());
            // A rejected number must start no activity.
            assertNull(shadowOf(login).getNextStartedActivity());
        }
    }

    @Test
    public void smsCodeSignInStoresUserAndClosesBothScreens() {
        // The controller is kept so that the code screen's result can be delivered to the same
        // login instance later.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.login_phone_et_phone)).setText("13800138000");
        ((CheckBox) login.get().findViewById(R.id.login_round_check_box)).setChecked(true);
        Wait.click(login.get().findViewById(R.id.login_phone_tv_next));
        Intent toCode = shadowOf(login.get()).getNextStartedActivityForResult().intent;
        assertEquals(LoginPhoneCodeActivity.class.getName(), toCode.getComponent().getClassName());

        LoginPhoneCodeActivity code = Robolectric.buildActivity(LoginPhoneCodeActivity.class, toCode).setup().get();
        // The server keeps the code it sent for each phone, and it is typed in once it exists.
        Wait.until(() -> server.smsCode("13800138000") != null);
        ((EditText) code.findViewById(R.id.login_phone_code_ver_code)).setText(server.smsCode("13800138000"));
        Wait.click(code.findViewById(R.id.login_phone_code_tv_affirm));
        Wait.until(code::isFinishing);

        // After a sign-in, the stored id and phone are those of the server's account.
        assertEquals("1", SpHelper.getId());
        assertEquals("13800138000", SpHelper.getPhone());
        // The code screen finishes with result code 1020, which is then passed to the login screen
        // below.
        assertEquals(1020, shadowOf(code).getResultCode());
        // The push alias becomes the user id asynchronously, so this waits instead of asserting at
        // once.
        Wait.until(() -> "1".equals(JPushInterface.getAlias()));
        // The login screen finishes when it gets 1020 from the code screen, so both screens close.
        shadowOf(login.get()).receiveResult(toCode, 1020, null);
        assertTrue(login.get().isFinishing());
    }

    @Test
    public void unknownPhoneSignsInWithServersCodeAsNewAccount() {
        // The number has no account beforehand, so the sign-in below must create one.
        assertNull(server.account("13300133000"));
        SignIn.as("13300133000");
        assertEquals(server.account("13300133000").getString("id"), SpHelper.getId());
        // The new account's nickname is the phone number itself.
        assertEquals("13300133000", server.account("13300133000").getString("nickName"));
    }
}
