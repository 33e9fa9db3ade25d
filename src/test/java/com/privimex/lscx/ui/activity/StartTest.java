/*
 * Starts the app as a launcher would, going from the welcome screen to MainActivity, and checks
 * the first-run privacy dialog and the mine tab for a user who isn't signed in. The welcome screen
 * moves on only after simulated time passes on the main looper. The "first" flag in SpHelper
 * decides whether the privacy dialog shows.
 */
package com.privimex.lscx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privimex.lscx.R;
import com.privimex.lscx.ServerTest;
import com.privimex.lscx.Wait;
import com.privimex.lscx.ui.fragment.HomeFragment;
import com.privimex.lscx.util.SpHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTest {

    /**
     * Advancing the main looper by two simulated seconds lets the welcome screen start
     * MainActivity and finish itself. The main screen is then built from that Intent, and the
     * looper is idled so any dialog it posts at start is showing.
     */
    private MainActivity startFromLauncher() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void firstStartAsksForPrivacyConsentOnceThenShowsHome() {
        MainActivity main = startFromLauncher();
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(privacy);
        assertTrue(privacy.isShowing());
        Wait.click(privacy.findViewById(R.id.dialog_privacy_tv_consent));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(privacy.isShowing());
        // Consent clears the "first" flag; because the default here is true, an unset flag fails
        // the check.
        assertFalse(SpHelper.getBoolean("first", true));
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().orElse(null);
        assertNotNull(home);
        assertTrue(home.isVisible());

        // Clears the recorded dialog so the second start can only find one it shows itself, and
        // with consent given none appears.
        ShadowAlertDialog.reset();
        startFromLauncher();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void mineTabWithoutUserOpensLogin() {
        // Clearing the flag skips the privacy dialog.
        SpHelper.setBoolean("first", false);
        MainActivity main = startFromLauncher();
        // The tabs are the navigation bar's second child, and the mine tab is their second child;
        // its text is checked against mine_title so a layout change fails here instead of tapping
        // the wrong tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.navigationBar)).getChildAt(1);
        View mine = tabs.getChildAt(1);
        assertEquals(main.getString(R.string.mine_title), ((TextView) mine).getText().toString());
        Wait.click(mine);
        Intent login = shadowOf(main).getNextStartedActivity();
        // Nobody is signed in here, so the tap starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
