/*
 * Connects CallPoliceActivity to its inflated layout. The constructor looks up eleven views by id
 * and stores each in the matching activity field. Seven of them also get a click listener that
 * forwards to the activity's single onClick(View). unbind() reverses this by nulling the activity
 * fields and detaching those listeners. The constructor must run after the activity's layout is in
 * its window, because every lookup is required and fails if the id is absent, and unbind() may be
 * called once only.
 */
package com.privimex.lscx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class CallPoliceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, which is how a second unbind() is detected.
   */
  private CallPoliceActivity target;

  /**
   * Each clickable view is kept here as well as in the activity, so unbind() can still detach its
   * listener after the activity field has been nulled.
   */
  private View callPoliceBackView;

  private View callHelpView;

  private View callPoliceView;

  private View callAidView;

  private View callServiceView;

  private View callContactView;

  private View safeUpdateView;

  public CallPoliceActivity_ViewBinding(CallPoliceActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CallPoliceActivity_ViewBinding(final CallPoliceActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is missing from the
    // layout; castView on the next line throws likewise if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.call_police_back, "field 'mCallPoliceBack' and method 'onClick'");
    target.mCallPoliceBack = Utils.castView(view, R.id.call_police_back, "field 'mCallPoliceBack'", ImageView.class);
    callPoliceBackView = view;
    // DebouncingOnClickListener ignores further clicks, on any debounced view, until the main
    // thread has handled the current one, so a quick double tap reaches onClick once; since all
    // seven listeners share one onClick, the activity must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_help, "field 'mCallHelp' and method 'onClick'");
    target.mCallHelp = Utils.castView(view, R.id.call_help, "field 'mCallHelp'", Button.class);
    callHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.mSafeStart = Utils.findRequiredViewAsType(source, R.id.safe_start, "field 'mSafeStart'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.call_police, "field 'mCallPolice' and method 'onClick'");
    target.mCallPolice = Utils.castView(view, R.id.call_police, "field 'mCallPolice'", LinearLayout.class);
    callPoliceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_aid, "field 'mCallAid' and method 'onClick'");
    target.mCallAid = Utils.castView(view, R.id.call_aid, "field 'mCallAid'", LinearLayout.class);
    callAidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_service, "field 'mCallService' and method 'onClick'");
    target.mCallService = Utils.castView(view, R.id.call_service, "field 'mCallService'", LinearLayout.class);
    callServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_contact, "field 'mCallContact' and method 'onClick'");
    target.mCallContact = Utils.castView(view, R.id.call_contact, "field 'mCallContact'", LinearLayout.class);
    callContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSafeSelect = Utils.findRequiredViewAsType(source, R.id.safe_select, "field 'mSafeSelect'", LinearLayout.class);
    // mSafeTime is typed as a Chronometer, so the safe_time view in the layout must be one or this
    // lookup throws.
    target.mSafeTime = Utils.findRequiredViewAsType(source, R.id.safe_time, "field 'mSafeTime'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.safe_update, "field 'mSafeUpdate' and method 'onClick'");
    target.mSafeUpdate = Utils.castView(view, R.id.safe_update, "field 'mSafeUpdate'", Button.class);
    safeUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSafeEnd = Utils.findRequiredViewAsType(source, R.id.safe_end, "field 'mSafeEnd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CallPoliceActivity target = this.target;
    // Clearing target first makes any later call throw here instead of touching the already nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCallPoliceBack = null;
    target.mCallHelp = null;
    target.mSafeStart = null;
    target.mCallPolice = null;
    target.mCallAid = null;
    target.mCallService = null;
    target.mCallContact = null;
    target.mSafeSelect = null;
    target.mSafeTime = null;
    target.mSafeUpdate = null;
    target.mSafeEnd = null;

    // Removing the listeners drops the anonymous classes that reference the activity, so the views
    // no longer keep it reachable.
    callPoliceBackView.setOnClickListener(null);
    callPoliceBackView = null;
    callHelpView.setOnClickListener(null);
    callHelpView = null;
    callPoliceView.setOnClickListener(null);
    callPoliceView = null;
    callAidView.setOnClickListener(null);
    callAidView = null;
    callServiceView.setOnClickListener(null);
    callServiceView = null;
    callContactView.setOnClickListener(null);
    callContactView = null;
    safeUpdateView.setOnClickListener(null);
    safeUpdateView = null;
  }
}
