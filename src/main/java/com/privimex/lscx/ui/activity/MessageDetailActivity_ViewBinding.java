/*
 * Binds MessageDetailActivity's title, time and detail text fields to their view ids, searching
 * the decor view when no source view is given. unbind copies the target to a local, clears the
 * field and then nulls the three views.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.messageDetailTitle = Utils.findRequiredViewAsType(source, R.id.message_detail_title, "field 'messageDetailTitle'", TextView.class);
    target.messageDetailTime = Utils.findRequiredViewAsType(source, R.id.message_detail_time, "field 'messageDetailTime'", TextView.class);
    target.messageDetailDetail = Utils.findRequiredViewAsType(source, R.id.message_detail_detail, "field 'messageDetailDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target null, any repeated unbind throws at the check above instead of touching the
    // activity again.
    this.target = null;

    target.messageDetailTitle = null;
    target.messageDetailTime = null;
    target.messageDetailDetail = null;
  }
}
