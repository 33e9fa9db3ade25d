/*
 * Hosts the two-tab main screen. On first launch a privacy dialog appears: declining finishes the
 * activity and exits the process, while accepting stores the "first" flag and moves on to the
 * notification-permission check; on later launches that check runs directly. initData sets a push
 * alias when a stored id exists, runs the version check and builds the navigation bar over a home
 * fragment and a mine fragment. The tab listener keeps users without a stored id out of the second
 * tab and records the accepted tab in topTab, which onBackPressed reads.
 */
package com.privimex.lscx.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.network.VersionUpdatingUtil;
import com.privimex.lscx.ui.fragment.HomeFragment;
import com.privimex.lscx.ui.fragment.MineFragment;
import com.privimex.lscx.util.JPushSetAlias;
import com.privimex.lscx.util.NotificationsUtils;
import com.privimex.lscx.util.PrivacyDialogUtil;
import com.privimex.lscx.util.SpHelper;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.util.UniversalDialogUtil;
import com.privimex.lscx.util.system.StatusBarUtil;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * The action string is the text of MainActivity.class.toString(), i.e. "class
     * com.privimex.lscx.ui.activity.MainActivity".
     */
    public static final String main_action = MainActivity.class.toString();

    @BindView(R.id.navigationBar)
    EasyNavigationBar navigationBar;

    /**
     * Tab fragments in bar order; index 0 is the home fragment, which is the only one
     * onActivityResult passes results to.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Set to 1 by the first back press on tab 0 and reset to 0 by a background thread after 2000
     * ms; a second press while it is still 1 finishes the activity.
     */
    private int mBackKeyPressedTimes;
    /**
     * Index of the tab last accepted by the tab listener; it starts at 0, so back presses begin on
     * the exit path.
     */
    private int topTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // The "first" flag defaults to true, so the privacy dialog keeps appearing until the user
        // confirms once, and the notification check waits until after that confirmation.
        if (SpHelper.getBoolean("first", true)) {
            new PrivacyDialogUtil(this).setOnTextViewClickListener(new PrivacyDialogUtil.onListener() {
                @Override
                public void onCancelClick(AlertDialog dialog) {
                    // Declining ends both the activity and the whole process, so the app does not
                    // go on without consent.
                    MainActivity.this.finish();
                    System.exit(0);
                }

                @Override
                public void onConfirmClick(AlertDialog dialog) {
                    dialog.dismiss();
                    // Storing false makes later launches take the else branch and skip the privacy
                    // dialog.
                    SpHelper.setBoolean("first", false);
                    initNotifications();
                }
            });
        } else {
            initNotifications();
        }
    }

    @Override
    protected void initData() {
        // Both push calls are skipped when no id is stored.
        if (!SpHelper.getId().isEmpty()) {
            JPushSetAlias.jPushInterfaceState();
            JPushSetAlias.setAlias(SpHelper.getId());
        }

        VersionUpdatingUtil.post(this, false);
        fragments.add(new HomeFragment());
        fragments.add(new MineFragment());
        // The title, normal-icon and selected-icon arrays must stay in the same order as
        // fragments, because the tab listener treats position 0 as home and position 1 as mine.
        navigationBar.defaultSetting().
                titleItems(new String[]{getString(R.string.home_title), getString(R.string.mine_title)}).
                normalIconItems(new int[]{R.mipmap.icona_1, R.mipmap.icond_1}).
                selectIconItems(new int[]{R.mipmap.icona, R.mipmap.icond}).
                fragmentList(fragments).
                normalTextColor(Color.parseColor(getString(R.color.color_000000))).
                selectTextColor(Color.parseColor(getString(R.color.colorAccent))).
                fragmentManager(getSupportFragmentManager()).
                setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabSelectEvent(View view, int position) {
                        // Tab 0 passes true to setStatusBarDarkTheme and tab 1 passes false, so
                        // the status bar style follows the selected tab.
                        if (position == 0) {
                            StatusBarUtil.setStatusBarDarkTheme(MainActivity.this, true);
                        } else if (position == 1) {
                            // Without a stored id, tab 1 opens the login screen and returns true
                            // before topTab is updated, so back handling still sees the previous
                            // tab.
                            if (StringUtil.isEmpty(SpHelper.getId())) {
                                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                                return true;
                            } else {
                                StatusBarUtil.setStatusBarDarkTheme(MainActivity.this, false);
                            }
                        }
                        // Reached only when the switch is accepted; returning false lets the bar
                        // show the new tab.
                        topTab = position;
                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View view, int position) {
                        return false;
                    }
                }).
                smoothScroll(false).
                canScroll(false).
                mode(0).
                build();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Prompts only when notifications are off: confirm dismisses the dialog and calls
     * NotificationsUtils.gotoSet, and cancel only dismisses it.
     */
    private void initNotifications() {
        if (!NotificationsUtils.isNotificationEnabled(MainActivity.this)) {
            showDialogs("通知权限", "您没有开启通知权限，不能及时收到新的消息，是否去开启？", true).
                    setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                        @Override
                        public void onCancelClick(AlertDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirmClick(AlertDialog dialog) {
                            dialog.dismiss();
                            NotificationsUtils.gotoSet(MainActivity.this);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {
        // When any tab other than 0 is showing, back goes to tab 0 and resets topTab instead of
        // leaving the screen.
        if (topTab != 0) {
            navigationBar.selectTab(0, false);
            topTab = 0;
        } else {
            // Exiting needs two presses within 2 seconds on tab 0. For example, a press at 0 s
            // shows the toast and sets the counter to 1, a press at 1.5 s finishes, and a press at
            // 2.5 s finds the counter reset and shows the toast again.
            if (mBackKeyPressedTimes == 0) {
                showToast("再次点击退出程序");
                mBackKeyPressedTimes = 1;
                new Thread() {
                    public void run() {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            // The reset sits in finally, so the counter returns to 0 even if the
                            // sleep is interrupted.
                            mBackKeyPressedTimes = 0;
                        }
                    }
                }.start();
            } else {
                finish();
            }
        }
    }

    /**
     * The main screen turns off swipe-back and the top bar through these base-class hooks.
     */
    @Override
    public boolean isActivitySlideBack() {
        return false;
    }

    @Override
    public boolean showTopBar() {
        return false;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only to fragments.get(0), the home fragment that initData adds
        // first.
        fragments.get(0).onActivityResult(requestCode, resultCode, data);
    }

}
