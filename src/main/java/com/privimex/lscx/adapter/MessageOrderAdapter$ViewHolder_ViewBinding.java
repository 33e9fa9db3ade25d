/*
 * Binds the five views of a MessageOrderAdapter row, two images and three texts, into
 * MessageOrderAdapter.ViewHolder by resource id, and clears them again on unbind. All lookups
 * happen in the constructor, so a missing or mistyped view fails as soon as the holder is made. A
 * second unbind throws IllegalStateException.
 */
package com.privimex.lscx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class MessageOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageOrderAdapter.ViewHolder target;

  public MessageOrderAdapter$ViewHolder_ViewBinding(MessageOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each call needs the view to be present with the given class.
    target.adapterMessageIvType = Utils.findRequiredViewAsType(source, R.id.adapter_message_iv_type, "field 'adapterMessageIvType'", ImageView.class);
    target.adapterMessageTvTitle = Utils.findRequiredViewAsType(source, R.id.adapter_message_tv_title, "field 'adapterMessageTvTitle'", TextView.class);
    target.adapterMessageTvPeople = Utils.findRequiredViewAsType(source, R.id.adapter_message_tv_people, "field 'adapterMessageTvPeople'", TextView.class);
    target.adapterMessageTvTime = Utils.findRequiredViewAsType(source, R.id.adapter_message_tv_time, "field 'adapterMessageTvTime'", TextView.class);
    target.adapterMessageIvRead = Utils.findRequiredViewAsType(source, R.id.adapter_message_iv_read, "field 'adapterMessageIvRead'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above rejects a repeated call.
    this.target = null;

    target.adapterMessageIvType = null;
    target.adapterMessageTvTitle = null;
    target.adapterMessageTvPeople = null;
    target.adapterMessageTvTime = null;
    target.adapterMessageIvRead = null;
  }
}
