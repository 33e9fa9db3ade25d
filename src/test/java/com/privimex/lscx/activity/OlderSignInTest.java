package com.privimex.lscx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.privimex.lscx.MainActivity;
import com.privimex.lscx.R;
import com.privimex.lscx.ServerTest;
import com.privimex.lscx.Wait;
import com.privimex.lscx.ui.activity.SettingActivity;
import com.privimex.lscx.utils.DaoUtils;
import com.privimex.lscx.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** The older generation's sign-in screen and its main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class OlderSignInTest extends ServerTest {

    @Before
    public void device() {
        DaoUtils.dbUtils = null;
        OlderTripTest.grantMainScreenPermissions();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void smsSignInOpensMainAndStoresId() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, "13500135000");
        ((CheckBox) login.findViewById(R.id.login_cb)).setChecked(true);
        Wait.click(login.findViewById(R.id.get_login_code));
        Wait.until(() -> server.smsCode("13500135000") != null);
        type(login, R.id.login_code, server.smsCode("13500135000"));
        Wait.click(login.findViewById(R.id.register_login));
        Wait.until(login::isFinishing);
        assertEquals(server.account("13500135000").getString("id"), SpUtil.getParam("id", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, "13800138000");
        ((CheckBox) login.findViewById(R.id.login_cb)).setChecked(true);
        OlderTripTest.tap(login, R.id.pwd_login);
        type(login, R.id.login_pwd, "wrong12345");
        Wait.click(login.findViewById(R.id.register_login));
        Wait.until(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SpUtil.getParam("id", ""));
    }

    @Test
    public void agreementShowsServersPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        OlderTripTest.tap(login, R.id.login_xieyi);
        LoginAgreementActivity agreement = Robolectric.buildActivity(LoginAgreementActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        assertTrue(page(agreement.findViewById(R.id.agreement_web))
                .contains("<h3>用户注册协议</h3>"));
    }

    private static MainActivity signedInMain() {
        SpUtil.setParam("id", "1");
        SpUtil.setParam("code", "S1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView phone = main.findViewById(R.id.header_phone);
        Wait.until(() -> "138****8000".equals(phone.getText().toString()));
        return main;
    }

    @Test
    public void drawerShowsServersProfile() {
        MainActivity main = signedInMain();
        assertEquals(server.account("13800138000").getString("nickName"),
                ((TextView) main.findViewById(R.id.header_name)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.header_login).getVisibility());
        assertNull(DaoUtils.getDbUtils().queryWhere("9"));
    }

    @Test
    public void signOutFromDrawersSettingsKeepsSignInOnSignIn() {
        MainActivity main = signedInMain();
        OlderTripTest.tap(main, R.id.main_setting);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Wait.click(setting.findViewById(R.id.setting_tv_quit));
        Wait.click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_universal_tv_confirm));
        assertEquals(com.privimex.lscx.ui.activity.MainActivity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void avatarFromAlbumOrCameraReachesServer() throws IOException {
        MainActivity main = signedInMain();
        String before = server.account("13800138000").getString("photo");
        OlderTripTest.tap(main, R.id.main_photo);
        Wait.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSelectPhoto));
        Intent album = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File image = File.createTempFile("album", ".jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 7, 7, 7});
        }
        shadowOf(main).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Wait.until(() -> !server.account("13800138000").getString("photo").equals(before));
        assertTrue(server.account("13800138000").getString("photo").startsWith(server.baseUrl() + "/files/"));

        String fromAlbum = server.account("13800138000").getString("photo");
        OlderTripTest.tap(main, R.id.main_photo);
        Wait.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvTakePhoto));
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), shot.getLastPathSegment()))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The shot returns to the screen recreated while the camera was open.
        Bundle saved = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, saved);
        MainActivity recreated = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        shadowOf(recreated).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        Wait.until(() -> !server.account("13800138000").getString("photo").equals(fromAlbum));
        assertTrue(server.account("13800138000").getString("photo").startsWith(server.baseUrl() + "/files/"));
    }

    @Test
    public void shareStartsChooserForShareLink() {
        MainActivity main = signedInMain();
        OlderTripTest.tap(main, R.id.main_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://share.example/html/share/share.html?code=S1", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
