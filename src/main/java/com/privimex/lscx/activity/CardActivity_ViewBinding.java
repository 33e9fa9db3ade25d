/*
 * Connects CardActivity to its layout by looking up five views by id and casting each into the
 * activity's fields. Only the back button gets a listener, which calls the activity's
 * onClick(View). unbind() nulls those fields, removes the listener, and throws if called a second
 * time.
 */
package com.privimex.lscx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CardActivity_ViewBinding implements Unbinder {
  private CardActivity target;

  /**
   * Kept so unbind() can remove the back button's listener after the activity field is cleared.
   */
  private View cardBackView;

  public CardActivity_ViewBinding(CardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardActivity_ViewBinding(final CardActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these required lookups throw, naming the
    // field in the message.
    view = Utils.findRequiredView(source, R.id.card_back, "field 'mCardBack' and method 'onClick'");
    target.mCardBack = Utils.castView(view, R.id.card_back, "field 'mCardBack'", ImageView.class);
    cardBackView = view;
    // Repeated taps arriving before the first one is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCardPb = Utils.findRequiredViewAsType(source, R.id.card_pb, "field 'mCardPb'", ProgressBar.class);
    target.mCardNull = Utils.findRequiredViewAsType(source, R.id.card_null, "field 'mCardNull'", LinearLayout.class);
    target.mCardRec = Utils.findRequiredViewAsType(source, R.id.card_rec, "field 'mCardRec'", RecyclerView.class);
    target.mQyerySmart = Utils.findRequiredViewAsType(source, R.id.qyery_smart, "field 'mQyerySmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeat call fail at the check above.
    this.target = null;

    target.mCardBack = null;
    target.mCardPb = null;
    target.mCardNull = null;
    target.mCardRec = null;
    target.mQyerySmart = null;

    cardBackView.setOnClickListener(null);
    cardBackView = null;
  }
}
