/*
 * Connects AboutActivity's annotated fields and its click handler to views in the activity's
 * window. The constructor looks up each required view by id and casts it. Back-button clicks are
 * routed to target.onClick through a debouncing listener. unbind reverses all of this, and it can
 * succeed only once.
 */
package com.privimex.lscx.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View aboutBackView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // When no root view is given, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent. The description string, which names the field
    // and the method, is used in the error.
    view = Utils.findRequiredView(source, R.id.about_back, "field 'mAboutBack' and method 'onClick'");
    target.mAboutBack = Utils.castView(view, R.id.about_back, "field 'mAboutBack'", ImageView.class);
    aboutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAboutWeb = Utils.findRequiredViewAsType(source, R.id.about_web, "field 'mAboutWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was already cleared by
    // the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAboutBack = null;
    target.mAboutWeb = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    aboutBackView.setOnClickListener(null);
    aboutBackView = null;
  }
}
