/*
 * Binds the password screen's views into AmendPwdActivity's fields and routes taps on the back,
 * get-code and submit views to its onClick. The one-argument constructor looks views up from the
 * window's decor view. unbind undoes every assignment and listener.
 */
package com.privimex.lscx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class AmendPwdActivity_ViewBinding implements Unbinder {
  private AmendPwdActivity target;

  private View mUpdatePwdBackView;

  private View mGetPwdCodeView;

  private View mPwdCommitView;

  /**
   * Uses the whole window as the lookup root, so the content view must be set before binding.
   */
  public AmendPwdActivity_ViewBinding(AmendPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AmendPwdActivity_ViewBinding(final AmendPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.update_pwd_back, "field 'mUpdatePwdBack' and method 'onClick'");
    target.mUpdatePwdBack = Utils.castView(view, R.id.update_pwd_back, "field 'mUpdatePwdBack'", ImageView.class);
    mUpdatePwdBackView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat taps before doClick passes the
    // view on to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPwdCall = Utils.findRequiredViewAsType(source, R.id.pwd_call, "field 'mPwdCall'", EditText.class);
    target.mPwdCode = Utils.findRequiredViewAsType(source, R.id.pwd_code, "field 'mPwdCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_pwd_code, "field 'mGetPwdCode' and method 'onClick'");
    target.mGetPwdCode = Utils.castView(view, R.id.get_pwd_code, "field 'mGetPwdCode'", Button.class);
    mGetPwdCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNewPwd1 = Utils.findRequiredViewAsType(source, R.id.new_pwd1, "field 'mNewPwd1'", EditText.class);
    target.mNewPwd2 = Utils.findRequiredViewAsType(source, R.id.new_pwd2, "field 'mNewPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pwd_commit, "field 'mPwdCommit' and method 'onClick'");
    target.mPwdCommit = Utils.castView(view, R.id.pwd_commit, "field 'mPwdCommit'", Button.class);
    mPwdCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AmendPwdActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUpdatePwdBack = null;
    target.mPwdCall = null;
    target.mPwdCode = null;
    target.mGetPwdCode = null;
    target.mNewPwd1 = null;
    target.mNewPwd2 = null;
    target.mPwdCommit = null;

    // Listeners are removed from the kept view references so the views no longer hold the
    // anonymous listeners, which reference the activity.
    mUpdatePwdBackView.setOnClickListener(null);
    mUpdatePwdBackView = null;
    mGetPwdCodeView.setOnClickListener(null);
    mGetPwdCodeView = null;
    mPwdCommitView.setOnClickListener(null);
    mPwdCommitView = null;
  }
}
