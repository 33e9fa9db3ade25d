/*
 * ButterKnife binding for TitleBar: the constructor finds each child by id in the source view,
 * casts it and stores it in the target's package-visible fields, then routes clicks on the right
 * text to onViewClicked. If a required view is missing, construction fails. unbind reverses this
 * exactly once, clearing the fields and the click listener.
 */
package com.privimex.lscx.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class TitleBar_ViewBinding implements Unbinder {
  private TitleBar target;

  /**
   * Kept so that unbind can detach the click listener even after the target's own field has been
   * cleared.
   */
  private View titleBarTitleRightView;

  /**
   * Binds against the title bar's own children, the case that ButterKnife.bind(this) uses.
   */
  public TitleBar_ViewBinding(TitleBar target) {
    this(target, target);
  }

  public TitleBar_ViewBinding(TitleBar target, View source) {
    this.target = target;

    target.titleBarClose = Utils.findRequiredViewAsType(source, R.id.title_bar_close, "field 'titleBarClose'", ImageView.class);
    target.titleBarTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_bar_title_left, "field 'titleBarTitleLeft'", TextView.class);
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.title_bar_title_right, "field 'titleBarTitleRight' and method 'onViewClicked'");
    target.titleBarTitleRight = Utils.castView(view, R.id.title_bar_title_right, "field 'titleBarTitleRight'", TextView.class);
    titleBarTitleRightView = view;
    // The debouncing listener ignores further clicks on ButterKnife-debounced views until its
    // posted re-enable runs, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarLin = Utils.findRequiredViewAsType(source, R.id.title_bar_lin, "field 'titleBarLin'", RelativeLayout.class);
    target.titleBarBottomLine = Utils.findRequiredView(source, R.id.title_bar_bottom_line, "field 'titleBarBottomLine'");
  }

  @Override
  public void unbind() {
    TitleBar target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarClose = null;
    target.titleBarTitleLeft = null;
    target.titleBarTitle = null;
    target.titleBarTitleRight = null;
    target.titleBarLin = null;
    target.titleBarBottomLine = null;

    titleBarTitleRightView.setOnClickListener(null);
    titleBarTitleRightView = null;
  }
}
