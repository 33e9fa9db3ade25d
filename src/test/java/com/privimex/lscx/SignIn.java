package com.privimex.lscx;

import android.content.Intent;
import android.widget.EditText;

import com.privimex.lscx.server.StubServer;
import com.privimex.lscx.ui.activity.LoginPhoneCodeActivity;

import org.robolectric.Robolectric;

/** Signs a user in through the app's own SMS code screen, so the app holds the server's session. */
public final class SignIn {
    private SignIn() {
    }

    public static void as(String phone) {
        StubServer server = StubServer.start();
        String before = server.smsCode(phone);
        LoginPhoneCodeActivity code = Robolectric.buildActivity(LoginPhoneCodeActivity.class,
                new Intent().putExtra("phone", phone)).setup().get();
        Wait.until(() -> server.smsCode(phone) != null && !server.smsCode(phone).equals(before));
        ((EditText) code.findViewById(R.id.login_phone_code_ver_code)).setText(server.smsCode(phone));
        Wait.click(code.findViewById(R.id.login_phone_code_tv_affirm));
        Wait.until(code::isFinishing);
    }
}
