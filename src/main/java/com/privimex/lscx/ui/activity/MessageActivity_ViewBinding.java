/*
 * Binds MessageActivity's list, refresh layout and empty-view fields to their ids under the decor
 * view, or under a given source view. Each lookup goes through Utils.findRequiredViewAsType, which
 * fails if the view is absent or of another type. unbind nulls all three fields.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.messageRecyclerView = Utils.findRequiredViewAsType(source, R.id.message_recycler_view, "field 'messageRecyclerView'", RecyclerView.class);
    target.messageSmart = Utils.findRequiredViewAsType(source, R.id.message_smart, "field 'messageSmart'", SmartRefreshLayout.class);
    target.messageNull = Utils.findRequiredViewAsType(source, R.id.message_null, "field 'messageNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind is caught by the null check
    // above and throws IllegalStateException.
    this.target = null;

    target.messageRecyclerView = null;
    target.messageSmart = null;
    target.messageNull = null;
  }
}
