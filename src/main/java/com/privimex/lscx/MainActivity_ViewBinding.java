/*
 * Connects a MainActivity to the views of its layout and later releases them. The constructor
 * looks up 32 views by resource id in a source view. It casts each one to the type of the activity
 * field it fills. For 24 of them it also keeps the view in a field here and installs a debounced
 * click listener that forwards to the activity's single onClick method. unbind reverses that work:
 * it nulls every field it set on the activity, detaches each listener, drops its own references,
 * and may run only once per binding.
 */
package com.privimex.lscx;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and cleared by unbind, which uses null here as its
   * already-unbound marker.
   */
  private MainActivity target;

  /**
   * Views that carry a click listener are held here, apart from the activity's fields, so unbind
   * can still detach their listeners after those fields are nulled; views bound without a listener
   * get no such field.
   */
  private View wodeView;
  private View messageView;
  private View shareNoView;
  private View shareYesView;
  private View baoNoView;
  private View baoYesView;
  private View daiNoView;
  private View daiYesView;
  private View dataView;
  private View personView;
  private View originView;
  private View bournView;
  private View commitView;
  private View photoView;
  private View eventView;
  private View walletView;
  private View ruoteView;
  private View cardView;
  private View serviceView;
  private View safeView;
  private View settingView;
  private View guizeView;
  private View shareView;
  private View jiamengView;

  /**
   * Binds against the window's decor view, the root of the whole window, so every id below is
   * searched across the full view tree; call it after the content view is set, or the required
   * lookups find nothing and throw.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds each view in turn; if a required id is absent from source or its view has the wrong
   * type, the lookup throws, the remaining bindings are never made, and the activity is left
   * partly bound.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it holds the looked-up view while it is
    // cast, stored and given its listener.
    View view;
    // The description string only feeds the error message when the id is missing; it names both
    // the field and the click method tied to this view.
    view = Utils.findRequiredView(source, R.id.main_wode, "field 'mMainWode' and method 'onClick'");
    // castView checks the found view against ImageView and throws on a mismatch, so changing this
    // id's widget type in the layout fails here rather than later.
    target.mMainWode = Utils.castView(view, R.id.main_wode, "field 'mMainWode'", ImageView.class);
    // Kept so unbind can detach this listener.
    wodeView = view;
    // The anonymous listener captures the final target parameter, not this.target, so it would
    // keep calling the activity even after unbind clears this.target; unbind therefore removes the
    // listener from the view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards to this same onClick with itself as the argument, so the
        // activity must tell the sources apart by the view passed in.
        target.onClick(clicked);
      }
    });
    // Same four steps as above for each clickable view: find, cast into the activity field, keep a
    // reference, attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.main_message, "field 'mMainMessage' and method 'onClick'");
    target.mMainMessage = Utils.castView(view, R.id.main_message, "field 'mMainMessage'", ImageView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Display-only bindings use findRequiredViewAsType, which does the lookup and cast in one call
    // and keeps no extra reference, since there is no listener to detach later.
    target.mZhenzhou = Utils.findRequiredViewAsType(source, R.id.zhenzhou, "field 'mZhenzhou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_share_no, "field 'mMainShareNo' and method 'onClick'");
    target.mMainShareNo = Utils.castView(view, R.id.main_share_no, "field 'mMainShareNo'", TextView.class);
    shareNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_share_yes, "field 'mMainShareYes' and method 'onClick'");
    target.mMainShareYes = Utils.castView(view, R.id.main_share_yes, "field 'mMainShareYes'", TextView.class);
    shareYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_bao_no, "field 'mMainBaoNo' and method 'onClick'");
    target.mMainBaoNo = Utils.castView(view, R.id.main_bao_no, "field 'mMainBaoNo'", TextView.class);
    baoNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_bao_yes, "field 'mMainBaoYes' and method 'onClick'");
    target.mMainBaoYes = Utils.castView(view, R.id.main_bao_yes, "field 'mMainBaoYes'", TextView.class);
    baoYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_dai_no, "field 'mMainDaiNo' and method 'onClick'");
    target.mMainDaiNo = Utils.castView(view, R.id.main_dai_no, "field 'mMainDaiNo'", TextView.class);
    daiNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The drawer is bound between clickable views; the order matters only in that an earlier
    // failure stops every later binding.
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawer'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.main_dai_yes, "field 'mMainDaiYes' and method 'onClick'");
    target.mMainDaiYes = Utils.castView(view, R.id.main_dai_yes, "field 'mMainDaiYes'", TextView.class);
    daiYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // mMainDataTv is bound without a listener; only mMainData, bound next, receives clicks.
    target.mMainDataTv = Utils.findRequiredViewAsType(source, R.id.main_data_tv, "field 'mMainDataTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_data, "field 'mMainData' and method 'onClick'");
    target.mMainData = Utils.castView(view, R.id.main_data, "field 'mMainData'", LinearLayout.class);
    dataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mMainPersonTv = Utils.findRequiredViewAsType(source, R.id.main_person_tv, "field 'mMainPersonTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_person, "field 'mMainPerson' and method 'onClick'");
    target.mMainPerson = Utils.castView(view, R.id.main_person, "field 'mMainPerson'", LinearLayout.class);
    personView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mMainPhone = Utils.findRequiredViewAsType(source, R.id.main_phone, "field 'mMainPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.main_origin, "field 'mMainOrigin' and method 'onClick'");
    target.mMainOrigin = Utils.castView(view, R.id.main_origin, "field 'mMainOrigin'", TextView.class);
    originView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_bourn, "field 'mMainBourn' and method 'onClick'");
    target.mMainBourn = Utils.castView(view, R.id.main_bourn, "field 'mMainBourn'", TextView.class);
    bournView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The commit control is cast to Button; like the others, its clicks reach the shared onClick
    // rather than a handler of its own.
    view = Utils.findRequiredView(source, R.id.main_commit, "field 'mMainCommit' and method 'onClick'");
    target.mMainCommit = Utils.castView(view, R.id.main_commit, "field 'mMainCommit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_photo, "field 'mMainPhoto' and method 'onClick'");
    target.mMainPhoto = Utils.castView(view, R.id.main_photo, "field 'mMainPhoto'", ImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These three header text views get no listener, but they are still required and must exist in
    // the tree under source when binding runs.
    target.mHeaderLogin = Utils.findRequiredViewAsType(source, R.id.header_login, "field 'mHeaderLogin'", TextView.class);
    target.mHeaderName = Utils.findRequiredViewAsType(source, R.id.header_name, "field 'mHeaderName'", TextView.class);
    target.mHeaderPhone = Utils.findRequiredViewAsType(source, R.id.header_phone, "field 'mHeaderPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_event, "field 'mMainEvent' and method 'onClick'");
    target.mMainEvent = Utils.castView(view, R.id.main_event, "field 'mMainEvent'", LinearLayout.class);
    eventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_wallet, "field 'mMainWallet' and method 'onClick'");
    target.mMainWallet = Utils.castView(view, R.id.main_wallet, "field 'mMainWallet'", LinearLayout.class);
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_ruote, "field 'mMainRuote' and method 'onClick'");
    target.mMainRuote = Utils.castView(view, R.id.main_ruote, "field 'mMainRuote'", LinearLayout.class);
    ruoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_card, "field 'mMainCard' and method 'onClick'");
    target.mMainCard = Utils.castView(view, R.id.main_card, "field 'mMainCard'", LinearLayout.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_service, "field 'mMainService' and method 'onClick'");
    target.mMainService = Utils.castView(view, R.id.main_service, "field 'mMainService'", LinearLayout.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_safe, "field 'mMainSafe' and method 'onClick'");
    target.mMainSafe = Utils.castView(view, R.id.main_safe, "field 'mMainSafe'", LinearLayout.class);
    safeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_setting, "field 'mMainSetting' and method 'onClick'");
    target.mMainSetting = Utils.castView(view, R.id.main_setting, "field 'mMainSetting'", LinearLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_guize, "field 'mMainGuize' and method 'onClick'");
    target.mMainGuize = Utils.castView(view, R.id.main_guize, "field 'mMainGuize'", LinearLayout.class);
    guizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_share, "field 'mMainShare' and method 'onClick'");
    target.mMainShare = Utils.castView(view, R.id.main_share, "field 'mMainShare'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Last clickable binding; adding another after it also needs a matching view field above and a
    // matching detach in unbind, or its listener stays attached.
    view = Utils.findRequiredView(source, R.id.main_jiameng, "field 'mMainJiameng' and method 'onClick'");
    target.mMainJiameng = Utils.castView(view, R.id.main_jiameng, "field 'mMainJiameng'", LinearLayout.class);
    jiamengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Undoes the constructor: the activity fields are nulled first, then each kept view has its
   * listener removed and its reference dropped.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target null and throws, so callers must call unbind at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding is marked unbound even if a later step
    // throws.
    this.target = null;

    // Nulls all 32 activity fields the constructor set, including the 8 bound without listeners,
    // so activity code reading them afterwards sees null.
    target.mMainWode = null;
    target.mMainMessage = null;
    target.mZhenzhou = null;
    target.mMainShareNo = null;
    target.mMainShareYes = null;
    target.mMainBaoNo = null;
    target.mMainBaoYes = null;
    target.mMainDaiNo = null;
    target.mDrawer = null;
    target.mMainDaiYes = null;
    target.mMainDataTv = null;
    target.mMainData = null;
    target.mMainPersonTv = null;
    target.mMainPerson = null;
    target.mMainPhone = null;
    target.mMainOrigin = null;
    target.mMainBourn = null;
    target.mMainCommit = null;
    target.mMainPhoto = null;
    target.mHeaderLogin = null;
    target.mHeaderName = null;
    target.mHeaderPhone = null;
    target.mMainEvent = null;
    target.mMainWallet = null;
    target.mMainRuote = null;
    target.mMainCard = null;
    target.mMainService = null;
    target.mMainSafe = null;
    target.mMainSetting = null;
    target.mMainGuize = null;
    target.mMainShare = null;
    target.mMainJiameng = null;

    // setOnClickListener(null) detaches the debouncing listener, which would otherwise keep
    // forwarding clicks to the activity it captured.
    wodeView.setOnClickListener(null);
    wodeView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    shareNoView.setOnClickListener(null);
    shareNoView = null;
    shareYesView.setOnClickListener(null);
    shareYesView = null;
    baoNoView.setOnClickListener(null);
    baoNoView = null;
    baoYesView.setOnClickListener(null);
    baoYesView = null;
    daiNoView.setOnClickListener(null);
    daiNoView = null;
    daiYesView.setOnClickListener(null);
    daiYesView = null;
    dataView.setOnClickListener(null);
    dataView = null;
    personView.setOnClickListener(null);
    personView = null;
    originView.setOnClickListener(null);
    originView = null;
    bournView.setOnClickListener(null);
    bournView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    eventView.setOnClickListener(null);
    eventView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    ruoteView.setOnClickListener(null);
    ruoteView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    safeView.setOnClickListener(null);
    safeView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    guizeView.setOnClickListener(null);
    guizeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    // Each view field is nulled right after its listener is removed, so this binding holds no
    // views once unbind returns.
    jiamengView.setOnClickListener(null);
    jiamengView = null;
  }
}
