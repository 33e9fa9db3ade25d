/*
 * Signs test users in and drives the app's screens through Robolectric against the test server,
 * then checks both the views and the server's stored accounts. mineTab returns a MainActivity
 * whose user info has already been fetched. click and type drive views by id. click returns the
 * intent the tap started; a test builds that activity itself and hands results back with
 * receiveResult. State is shared through SpHelper's stored id and user info and through
 * server.account, so tests read both after acting.
 */
package com.privimex.lscx.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.privimex.lscx.Device;
import com.privimex.lscx.R;
import com.privimex.lscx.ServerTest;
import com.privimex.lscx.SignIn;
import com.privimex.lscx.Wait;
import com.privimex.lscx.ui.activity.AccountSafetyActivity;
import com.privimex.lscx.ui.activity.MainActivity;
import com.privimex.lscx.ui.activity.MessageActivity;
import com.privimex.lscx.ui.activity.MineTicketActivity;
import com.privimex.lscx.ui.activity.ModifyAddressActivity;
import com.privimex.lscx.ui.activity.ModifyNicknameActivity;
import com.privimex.lscx.ui.activity.ModifyPasswordActivity;
import com.privimex.lscx.ui.activity.PersonalCenterActivity;
import com.privimex.lscx.ui.activity.SafetyCenterActivity;
import com.privimex.lscx.ui.activity.SettingActivity;
import com.privimex.lscx.ui.activity.WebViewActivity;
import com.privimex.lscx.util.SpHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import cn.jpush.android.api.JPushInterface;

/** The mine tab and the screens it leads to: profile, personal centre, account safety, settings. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends ServerTest {

    @Before
    public void consented() {
        SpHelper.setBoolean("first", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Signs in as the given phone and taps the navigation bar's second item. It returns only once
     * the stored user info carries a nickname.
     */
    private static MainActivity mineTab(String phone) {
        SignIn.as(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(R.id.navigationBar);
        Wait.click(((ViewGroup) bar.getChildAt(1)).getChildAt(1));
        // A non-null nickname means the profile answer has been stored, so assertions on SpHelper
        // that follow see the server's data rather than an empty user.
        Wait.until(() -> SpHelper.getUserInfo().getNickName() != null);
        return main;
    }

    /**
     * Taps the view, then takes and consumes the next intent the activity started; this is null
     * when the tap started nothing. The target activity is not built, so callers build it from the
     * intent when they need it.
     */
    private static Intent click(Activity activity, int id) {
        Wait.click(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void mineTabShowsProfileAndOpensItsRows() {
        MainActivity main = mineTab("13800138000");
        TextView name = main.findViewById(R.id.mine_tv_name);
        assertEquals("小王", name.getText().toString());
        // The phone is shown masked: of 13800138000 the fourth to seventh digits, 0013, become
        // asterisks, giving 138****8000.
        assertEquals("138****8000", ((TextView) main.findViewById(R.id.mine_tv_phone)).getText().toString());
        assertEquals("小王", SpHelper.getUserInfo().getNickName());
        // The message hint becomes visible later than the profile, so it is waited for rather than
        // asserted at once.
        Wait.until(() -> main.findViewById(R.id.mine_iv_message_hint).getVisibility() == View.VISIBLE);

        // rows[i] must open screens[i], so the two arrays keep the same order; each click consumes
        // its intent before the next one is made.
        int[] rows = {R.id.mine_iv_message, R.id.mine_tv_fare, R.id.mine_iv_more, R.id.mine_tv_safety,
                R.id.mine_tv_setting, R.id.mine_tv_protocol};
        Class<?>[] screens = {MessageActivity.class, MineTicketActivity.class, PersonalCenterActivity.class,
                SafetyCenterActivity.class, SettingActivity.class, WebViewActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), click(main, rows[i]).getComponent().getClassName());
        }
        // The about intent is built into a real WebViewActivity so its page and its WebView client
        // can be checked.
        WebViewActivity about = Robolectric.buildActivity(WebViewActivity.class, click(main, R.id.mine_tv_about)).setup().get();
        WebView web = about.findViewById(R.id.web_view_my_web_view);
        assertTrue(page(web).contains("<h3>关于我们</h3>"));
        // A page the server moved is followed, not loaded again from the start.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(server.baseUrl() + "/page/moved.html");
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return true;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public java.util.Map<String, String> getRequestHeaders() {
                return java.util.Collections.emptyMap();
            }
        }));
    }

    @Test
    public void newNicknameAndAvatarReachServerAndMineTab() throws IOException {
        MainActivity main = mineTab("13900139000");
        // The personal centre is opened from the mine tab, so the result it sets can be handed
        // back to main at the end.
        Intent toCentre = click(main, R.id.mine_iv_more);
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class, toCentre).setup().get();

        Intent toNickname = click(centre, R.id.persona_center_lin_name);
        ModifyNicknameActivity nickname = Robolectric.buildActivity(ModifyNicknameActivity.class, toNickname).setup().get();
        type(nickname, R.id.modify_nickname_et_name, "李小华");
        // The title bar's right text saves the nickname; the screen finishing is the sign that the
        // change went through.
        Wait.click(nickname.findViewById(R.id.modify_nickname_title_bar).findViewById(R.id.title_bar_title_right));
        Wait.until(nickname::isFinishing);
        // Activities built separately by Robolectric get no results from each other, so the
        // nickname screen's result is passed to the centre by hand with result code 1010.
        shadowOf(centre).receiveResult(toNickname, 1010, null);
        assertEquals("李小华", ((TextView) centre.findViewById(R.id.persona_center_tv_name)).getText().toString());

        // A small temporary file with a .jpg name serves as the photo the picker returns.
        File image = File.createTempFile("avatar", ".jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        Intent toPicker = click(centre, R.id.persona_center_lin_head);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(image.getPath());
        // The picker's answer is faked as RESULT_OK with a string list under "result" that holds
        // the file's path.
        shadowOf(centre).receiveResult(toPicker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", chosen));
        // The upload runs asynchronously; a non-empty stored photo shows that the server's answer
        // has been saved.
        Wait.until(() -> SpHelper.getUserInfo().getPhoto() != null && !SpHelper.getUserInfo().getPhoto().isEmpty());
        String photo = server.account("13900139000").getString("photo");
        // The server's account must hold a URL under its /files/ path, and the nickname changed
        // earlier must still be there.
        assertTrue(photo.startsWith(server.baseUrl() + "/files/"));
        assertEquals("李小华", server.account("13900139000").getString("nickName"));

        // The centre's own result code is passed back to main, which must then show the new name
        // and keep the uploaded photo URL.
        shadowOf(main).receiveResult(toCentre, shadowOf(centre).getResultCode(), null);
        assertEquals("李小华", ((TextView) main.findViewById(R.id.mine_tv_name)).getText().toString());
        assertEquals(photo, SpHelper.getUserInfo().getPhoto());
    }

    @Test
    public void changedAddressIsKept() {
        // The fix is set before the activity starts, so the lookup the site button begins has a
        // location to report.
        Device.fixAt(39.136346, 117.209960);

        ModifyAddressActivity address = Robolectric.buildActivity(ModifyAddressActivity.class).setup().get();
        Wait.click(address.findViewById(R.id.modify_address_iv_site));
        TextView site = address.findViewById(R.id.modify_address_tv_site);
        Wait.until(() -> site.getText().length() > 0);
        type(address, R.id.modify_address_et_address, "新纬路1号");
        Wait.click(address.findViewById(R.id.modify_address_title_bar).findViewById(R.id.title_bar_title_right));
        Wait.until(address::isFinishing);
        assertEquals("天津市天津市新纬路1号", SpHelper.getUserInfo().getAddress());
    }

    @Test
    public void passwordChangeNeedsOldPasswordThenSignsOut() {
        SignIn.as("13900139000");
        // The current password is read from the server, so the wrong attempt can be made by adding
        // "x" to it.
        String old = server.account("13900139000").getString("password");
        AccountSafetyActivity safety = Robolectric.buildActivity(AccountSafetyActivity.class).setup().get();
        ModifyPasswordActivity change = Robolectric.buildActivity(ModifyPasswordActivity.class,
                click(safety, R.id.account_safety_lin_password)).setup().get();
        type(change, R.id.modify_password_et_worn, old + "x");
        type(change, R.id.modify_password_et_new, "chg12345");
        Wait.click(change.findViewById(R.id.modify_password_tv_affirm));
        // The wrong old password must bring up this toast and leave the server's password as it
        // was.
        Wait.until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(old, server.account("13900139000").getString("password"));

        type(change, R.id.modify_password_et_worn, old);
        Wait.click(change.findViewById(R.id.modify_password_tv_affirm));
        // After a successful change the app signs out: the stored id is cleared and MainActivity
        // is started.
        Wait.until(() -> SpHelper.getId().isEmpty());
        assertEquals("chg12345", server.account("13900139000").getString("password"));
        assertEquals(MainActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateCheckOffersNewerVersion() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A version 2 is published before the tap so that the check finds a newer version. The
        // finally puts version 1 back, so other tests on the same server are offered no update.
        server.publishVersion(2, "2.0");
        try {
            Wait.click(setting.findViewById(R.id.setting_lin_update));
            Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            server.publishVersion(1, "1.0");
        }
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 2.0", ((TextView) offer.findViewById(R.id.dialog_universal_tv_title)).getText().toString());
    }

    @Test
    public void signOutClearsStoredUser() {
        MainActivity main = mineTab("13800138000");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, click(main, R.id.mine_tv_setting)).setup().get();
        // Waits until the alias for the signed-in user is set. Otherwise sign-out could run before
        // any alias exists, and the empty-alias check below would pass without testing anything.
        Wait.until(() -> "1".equals(JPushInterface.getAlias()));
        Wait.click(setting.findViewById(R.id.setting_tv_quit));
        // Signing out asks for confirmation in the universal dialog; its confirm view is tapped on
        // the latest alert.
        Wait.click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_universal_tv_confirm));
        assertEquals("", SpHelper.getId());
        assertNull(SpHelper.getUserInfo().getNickName());
        assertTrue(JPushInterface.getAlias() == null || JPushInterface.getAlias().isEmpty());
    }
}
