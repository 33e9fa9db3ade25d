/*
 * Binds seven views of the message screen to MessageActivity's fields, and sends debounced clicks
 * on the back image and the read-all text to its onClick. Either constructor resolves each id
 * under a root view, which is the window's decor view by default, and fails if a view is missing
 * or has another type. unbind may run once: it nulls every field and detaches both listeners
 * through the two views kept here.
 */
package com.privimex.lscx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * The two clickable views are stored so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View view7f08010c;

  private View view7f08010b;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.message_back, "field 'mMessageBack' and method 'onClick'");
    target.mMessageBack = Utils.castView(view, R.id.message_back, "field 'mMessageBack'", ImageView.class);
    view7f08010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views, including the progress bar and the refresh layout, are bound without
    // listeners; the activity sets its refresh listener itself.
    target.mBindNameBack = Utils.findRequiredViewAsType(source, R.id.bind_name_back, "field 'mBindNameBack'", RelativeLayout.class);
    target.mNull = Utils.findRequiredViewAsType(source, R.id.message_null, "field 'mNull'", LinearLayout.class);
    target.mMessageRec = Utils.findRequiredViewAsType(source, R.id.message_rec, "field 'mMessageRec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.message_all_read, "field 'mMessageAllRead' and method 'onClick'");
    target.mMessageAllRead = Utils.castView(view, R.id.message_all_read, "field 'mMessageAllRead'", TextView.class);
    view7f08010b = view;
    // Both listeners call the same onClick, which switches on the view id to either finish the
    // screen or start marking all messages read.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMessagePb = Utils.findRequiredViewAsType(source, R.id.message_pb, "field 'mMessagePb'", ProgressBar.class);
    target.mMessageSmart = Utils.findRequiredViewAsType(source, R.id.message_smart, "field 'mMessageSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // Throws on a second call, since target and the stored views are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageBack = null;
    target.mBindNameBack = null;
    target.mNull = null;
    target.mMessageRec = null;
    target.mMessageAllRead = null;
    target.mMessagePb = null;
    target.mMessageSmart = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    view7f08010c.setOnClickListener(null);
    view7f08010c = null;
    view7f08010b.setOnClickListener(null);
    view7f08010b = null;
  }
}
