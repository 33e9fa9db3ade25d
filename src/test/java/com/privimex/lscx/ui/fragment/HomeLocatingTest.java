/*
 * Robolectric tests of what the home screen does with a location fix and with a refused request. A
 * fix in a city that has lines fills the origin field with a station name and leaves no dialog
 * showing. A fix in a city without lines raises an alert saying so. A 401 from the server clears
 * the stored user id and starts the login screen. Every test runs as a ServerTest subclass, after
 * the @Before method has cleared the "first" flag and granted location permissions.
 */
package com.privimex.lscx.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.privimex.lscx.Device;
import com.privimex.lscx.R;
import com.privimex.lscx.ServerTest;
import com.privimex.lscx.Wait;
import com.privimex.lscx.ui.activity.LoginActivity;
import com.privimex.lscx.ui.activity.MainActivity;
import com.privimex.lscx.util.SpHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeLocatingTest extends ServerTest {

    @Before
    public void consented() {
        SpHelper.setBoolean("first", false);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void fixInOpenCityShowsThatPlaceAsOrigin() {
        Device.fixAt(39.865195, 116.378545);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView origin = main.findViewById(R.id.home_tv_site_origin);
        Wait.until(() -> "北京南站".equals(origin.getText().toString()));
        // The origin is shown and no dialog may still be open: a city with lines must not raise
        // the not-open alert.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void fixInCityWithoutLinesShowsNotOpen() {
        Device.fixAt(29.657589, 91.117525);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The alert only comes after the fix has been handled, so the test waits for it instead of
        // reading it right after setup.
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        TextView detail = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_universal_tv_detail);
        assertEquals("拉萨市暂未开通，敬请期待！", detail.getText().toString());
    }

    @Test
    public void answer401SignsOutAndOpensLogin() {
        SpHelper.setId("7");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.view.ViewGroup bar = main.findViewById(R.id.navigationBar);
        // The tap makes the app reach the server under the stored id "7". The test then waits for
        // that id to be cleared, which is the sign-out it expects after a 401.
        Wait.click(((android.view.ViewGroup) bar.getChildAt(1)).getChildAt(1));
        Application app = RuntimeEnvironment.getApplication();
        Wait.until(() -> SpHelper.getId().isEmpty());
        Intent started;
        boolean login = false;
        // Every started activity is drained because others may have been started before the login
        // screen; the test only needs LoginActivity to be among them.
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            login |= LoginActivity.class.getName().equals(started.getComponent().getClassName());
        }
        assertTrue(login);
    }
}
