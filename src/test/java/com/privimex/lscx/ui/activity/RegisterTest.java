/*
 * Drives the sign-up and password-reset screens under Robolectric against the fake server
 * inherited from ServerTest, and reads SMS and captcha codes back from that server. Each test taps
 * through real activities and passes the Intent one screen started into the build of the next. It
 * then checks the stored account. The passCaptchaScreen helper covers the captcha-then-SMS screen
 * that the second sign-up path and the second reset path both use, and its entrance flag decides
 * which screen follows.
 */
package com.privimex.lscx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.privimex.lscx.R;
import com.privimex.lscx.ServerTest;
import com.privimex.lscx.Wait;
import com.privimex.lscx.util.SpHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Registering and resetting a password, on both of the code's paths each. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends ServerTest {

    /**
     * Sets an EditText's content directly, which fires its text watchers without sending key
     * events; the id must name an EditText in that activity or the cast fails.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void registerWithRightCodeCreatesAccountThatSignsIn() {
        // Registration begins at the protocol screen, and accepting it starts RegisterActivity
        // with the Intent reused here, so the register screen gets whatever extras the protocol
        // screen added.
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        Wait.click(protocol.findViewById(R.id.protocol_tv_can_button));
        Intent toRegister = shadowOf(protocol).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        type(register, R.id.register_et_phone, "13700137000");
        Wait.click(register.findViewById(R.id.register_tv_code));
        // The code is sent asynchronously, so the test polls until the server has recorded one for
        // this number before reading it.
        Wait.until(() -> server.smsCode("13700137000") != null);
        String code = server.smsCode("13700137000");
        type(register, R.id.register_et_password, "pass1234");
        type(register, R.id.register_et_password_affirm, "pass1234");

        // Builds a wrong code that is still four digits by adding one and wrapping at 10000:
        // "0042" becomes "0043" and "9999" becomes "0000", so it never equals the real code.
        type(register, R.id.register_et_code, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        Wait.click(register.findViewById(R.id.register_tv_next));
        // The rejection appears as a toast, and no account may exist for the number yet.
        Wait.until(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.account("13700137000"));

        // Retrying with the real code on the same screen shows that a failed attempt doesn't block
        // a later one.
        type(register, R.id.register_et_code, code);
        Wait.click(register.findViewById(R.id.register_tv_next));
        // Finishing the screen marks success, and the server then holds the password exactly as
        // typed.
        Wait.until(register::isFinishing);
        assertEquals("pass1234", server.account("13700137000").getString("password"));

        // Signing in uses the phone-code screen, opened with the number in the phone extra; the
        // test types whatever code the server holds for the number at that point.
        LoginPhoneCodeActivity signIn = Robolectric.buildActivity(LoginPhoneCodeActivity.class,
                new Intent().putExtra("phone", "13700137000")).setup().get();
        Wait.until(() -> server.smsCode("13700137000") != null);
        type(signIn, R.id.login_phone_code_ver_code, server.smsCode("13700137000"));
        Wait.click(signIn.findViewById(R.id.login_phone_code_tv_affirm));
        Wait.until(signIn::isFinishing);
        // A completed sign-in stores the account's server id through SpHelper.
        assertEquals(server.account("13700137000").getString("id"), SpHelper.getId());
    }

    /** The captcha screen: the image's code sends the SMS, whose code leads on. */
    private static Intent passCaptchaScreen(String phone, boolean entrance) {
        // The screen is built straight from an Intent carrying phone and entrance, and the test
        // waits until the server has issued a captcha for that phone before looking for the
        // dialog.
        RegisterPhoneCodeActivity screen = Robolectric.buildActivity(RegisterPhoneCodeActivity.class,
                new Intent().putExtra("phone", phone).putExtra("entrance", entrance)).setup().get();
        Wait.until(() -> server.captchaCode(phone) != null);
        // The captcha appears as the latest dialog Robolectric recorded, and its field is filled
        // with the server's captcha.
        Dialog captcha = ShadowDialog.getLatestDialog();
        ((EditText) captcha.findViewById(R.id.dialog_register_code_et_code)).setText(server.captchaCode(phone));
        Wait.click(captcha.findViewById(R.id.dialog_register_code_tv_send));
        // Both conditions matter: the SMS code must exist and the captcha dialog must have closed
        // before the screen's own code field is typed into.
        Wait.until(() -> server.smsCode(phone) != null && !captcha.isShowing());
        type(screen, R.id.register_phone_code_ver_code, server.smsCode(phone));
        Wait.click(screen.findViewById(R.id.register_phone_code_tv_next));
        // Returns what the screen started next, or null if it started nothing; callers check the
        // class.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void registerThroughCaptchaAndDataScreens() {
        // With entrance false the next screen is the data screen, where password and nickname
        // complete sign-up.
        Intent toData = passCaptchaScreen("13600136000", false);
        assertEquals(RegisterDataActivity.class.getName(), toData.getComponent().getClassName());
        RegisterDataActivity data = Robolectric.buildActivity(RegisterDataActivity.class, toData).setup().get();
        type(data, R.id.register_data_et_password, "pass1234");
        type(data, R.id.register_data_et_password_affirm, "pass1234");
        type(data, R.id.register_data_et_username, "新人");
        Wait.click(data.findViewById(R.id.register_data_tv_affirm));
        Wait.until(data::isFinishing);
        // The nickname is stored on the account under nickName.
        assertEquals("新人", server.account("13600136000").getString("nickName"));
    }

    @Test
    public void resetPasswordIsTheAccountsOnBothPaths() {
        // First path: one screen takes phone, SMS code and new password together.
        ForgetInputPhoneActivity forget = Robolectric.buildActivity(ForgetInputPhoneActivity.class).setup().get();
        type(forget, R.id.forget_input_phone_et_phone, "13900139000");
        Wait.click(forget.findViewById(R.id.forget_input_phone_tv_code));
        Wait.until(() -> server.smsCode("13900139000") != null);
        type(forget, R.id.forget_input_phone_et_code, server.smsCode("13900139000"));
        type(forget, R.id.forget_input_phone_et_password, "new12345");
        type(forget, R.id.forget_input_phone_et_password_affirm, "new12345");
        Wait.click(forget.findViewById(R.id.forget_input_phone_tv_next));
        Wait.until(forget::isFinishing);
        assertEquals("new12345", server.account("13900139000").getString("password"));

        // Second path: the captcha helper with entrance true leads to a password-only screen for
        // the same number, which must overwrite the password set just above.
        Intent toPassword = passCaptchaScreen("13900139000", true);
        assertEquals(ForgetInputPasswordActivity.class.getName(), toPassword.getComponent().getClassName());
        ForgetInputPasswordActivity reset = Robolectric.buildActivity(ForgetInputPasswordActivity.class, toPassword).setup().get();
        type(reset, R.id.forget_input_password_et_password, "again123");
        Wait.click(reset.findViewById(R.id.forget_input_password_tv_finish));
        Wait.until(reset::isFinishing);
        assertEquals("again123", server.account("13900139000").getString("password"));
        // The reset also leaves this number stored as the current phone in SpHelper.
        assertTrue(SpHelper.getPhone().equals("13900139000"));
    }
}
