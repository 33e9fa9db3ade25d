/*
 * Binds MineTicketActivity's title bar, RecyclerView, refresh layout and empty-state view by id
 * from a root view, and clears them on unbind. A missing or wrongly typed view fails at bind time,
 * and the error names the field in quotes.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.privimex.lscx.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineTicketActivity_ViewBinding implements Unbinder {
  private MineTicketActivity target;

  public MineTicketActivity_ViewBinding(MineTicketActivity target) {
    // Without an explicit root, lookups search the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MineTicketActivity_ViewBinding(MineTicketActivity target, View source) {
    this.target = target;

    target.mineTicketTitleBar = Utils.findRequiredViewAsType(source, R.id.mine_ticket_title_bar, "field 'mineTicketTitleBar'", TitleBar.class);
    target.mineTicketRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_ticket_recycler_view, "field 'mineTicketRecyclerView'", RecyclerView.class);
    target.mineTicketSmart = Utils.findRequiredViewAsType(source, R.id.mine_ticket_smart, "field 'mineTicketSmart'", SmartRefreshLayout.class);
    target.mineTicketNull = Utils.findRequiredViewAsType(source, R.id.mine_ticket_null, "field 'mineTicketNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineTicketActivity target = this.target;
    // A second unbind throws, because target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are nulled so the views are no longer referenced from the activity after
    // unbind.
    target.mineTicketTitleBar = null;
    target.mineTicketRecyclerView = null;
    target.mineTicketSmart = null;
    target.mineTicketNull = null;
  }
}
