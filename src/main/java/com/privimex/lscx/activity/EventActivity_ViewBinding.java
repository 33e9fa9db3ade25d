/*
 * Connects EventActivity to its layout. It finds the back button and the WebView by id, stores
 * them in the activity's fields, and routes back-button clicks to onClick(View). unbind() nulls
 * both fields, removes the listener, and throws if called twice.
 */
package com.privimex.lscx.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class EventActivity_ViewBinding implements Unbinder {
  private EventActivity target;

  /**
   * Held separately so the listener can still be removed after the activity field is nulled.
   */
  private View eventBackView;

  public EventActivity_ViewBinding(EventActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EventActivity_ViewBinding(final EventActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.event_back, "field 'mEventBack' and method 'onClick'");
    target.mEventBack = Utils.castView(view, R.id.event_back, "field 'mEventBack'", ImageView.class);
    eventBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Throws if event_web is missing or is not a WebView.
    target.mEventWeb = Utils.findRequiredViewAsType(source, R.id.event_web, "field 'mEventWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    EventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEventBack = null;
    target.mEventWeb = null;

    eventBackView.setOnClickListener(null);
    eventBackView = null;
  }
}
