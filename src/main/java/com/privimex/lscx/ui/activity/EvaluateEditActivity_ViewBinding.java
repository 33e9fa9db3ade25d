/*
 * Connects EvaluateEditActivity's annotated view fields to views found by id under a root view. It
 * also wires the image view's click to onViewClicked through a debouncing listener. The
 * one-argument constructor uses the window's decor view as the root, so the content layout must
 * already be set when it runs. unbind may run only once: it clears the target reference, every
 * bound field and the stored view's click listener, and a second call throws
 * IllegalStateException.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.privimex.lscx.widget.MyRatingBar;
import com.privimex.lscx.widget.TitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EvaluateEditActivity_ViewBinding implements Unbinder {
  private EvaluateEditActivity target;

  /**
   * This keeps the clicked image view, so unbind can still remove its listener after the target's
   * fields have been cleared.
   */
  private View view2131230963;

  public EvaluateEditActivity_ViewBinding(EvaluateEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateEditActivity_ViewBinding(final EvaluateEditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description when the id is missing or the
    // view has a different type.
    target.evaluateEditTitleBar = Utils.findRequiredViewAsType(source, R.id.evaluate_edit_title_bar, "field 'evaluateEditTitleBar'", TitleBar.class);
    target.evaluateEditTvSiteOrigin = Utils.findRequiredViewAsType(source, R.id.evaluate_edit_tv_site_origin, "field 'evaluateEditTvSiteOrigin'", TextView.class);
    target.evaluateEditTvSiteTerminus = Utils.findRequiredViewAsType(source, R.id.evaluate_edit_tv_site_terminus, "field 'evaluateEditTvSiteTerminus'", TextView.class);
    target.evaluateEditTvCarNumber = Utils.findRequiredViewAsType(source, R.id.evaluate_edit_tv_car_number, "field 'evaluateEditTvCarNumber'", TextView.class);
    target.evaluateEditTvStartTime = Utils.findRequiredViewAsType(source, R.id.evaluate_edit_tv_start_time, "field 'evaluateEditTvStartTime'", TextView.class);
    target.evaluateEditRatingBar = Utils.findRequiredViewAsType(source, R.id.evaluate_edit_rating_bar, "field 'evaluateEditRatingBar'", MyRatingBar.class);
    target.evaluateEditFlowLayout = Utils.findRequiredViewAsType(source, R.id.evaluate_edit_flow_layout, "field 'evaluateEditFlowLayout'", TagFlowLayout.class);
    target.evaluateEditEtContext = Utils.findRequiredViewAsType(source, R.id.evaluate_edit_et_context, "field 'evaluateEditEtContext'", EditText.class);
    // One lookup serves both the image field and the click handler, which is why the description
    // names the field and the method.
    view = Utils.findRequiredView(source, R.id.evaluate_edit_iv_image, "field 'evaluateEditIvImage' and method 'onViewClicked'");
    target.evaluateEditIvImage = Utils.castView(view, R.id.evaluate_edit_iv_image, "field 'evaluateEditIvImage'", ImageView.class);
    view2131230963 = view;
    // The debouncing listener collapses rapid repeated taps, so one burst of taps opens only one
    // photo picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateEditActivity target = this.target;
    // The guard makes a second unbind fail loudly instead of clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluateEditTitleBar = null;
    target.evaluateEditTvSiteOrigin = null;
    target.evaluateEditTvSiteTerminus = null;
    target.evaluateEditTvCarNumber = null;
    target.evaluateEditTvStartTime = null;
    target.evaluateEditRatingBar = null;
    target.evaluateEditFlowLayout = null;
    target.evaluateEditEtContext = null;
    target.evaluateEditIvImage = null;

    // The listener is removed before the reference is dropped, so the view stops calling into the
    // activity.
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
  }
}
