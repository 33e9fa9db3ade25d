/*
 * Builds a − count + stepper that keeps an amount between 1 and 6. The constructor adds three text
 * cells in left-to-right order and wires the two buttons to onClick. onClick computes the next
 * value, drops any step out of range, and otherwise updates the count text and tells the listener.
 */
package com.privimex.lscx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * − count + for the number of passengers, from 1 to 6.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {
    private static final int MIN = 1;
    private static final int MAX = 6;
    /**
     * Starts at MIN, and the count cell is created with this value.
     */
    private int amount = MIN;
    private final TextView minus;
    private final TextView plus;
    private final TextView count;
    private OnAmountChangeListener listener;

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // cell() adds each view as it is created, so this call order is the on-screen order.
        minus = cell(context, "－");
        count = cell(context, String.valueOf(amount));
        plus = cell(context, "＋");
        minus.setOnClickListener(this);
        plus.setOnClickListener(this);
    }

    private TextView cell(Context context, String text) {
        TextView cell = new TextView(context);
        cell.setText(text);
        cell.setTextSize(16);
        cell.setGravity(Gravity.CENTER);
        // 8 dp in pixels: at density 3 this is 24 px horizontally and 12 px vertically.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        cell.setPadding(pad, pad / 2, pad, pad / 2);
        addView(cell);
        return cell;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public void onClick(View v) {
        // Only minus and plus are wired to this listener, so any view other than minus counts as
        // plus.
        int next = v == minus ? amount - 1 : amount + 1;
        // A step outside the range is dropped silently, and the listener is not called. At 6,
        // tapping + computes 7 and nothing changes.
        if (next < MIN || next > MAX) {
            return;
        }
        amount = next;
        count.setText(String.valueOf(amount));
        if (listener != null) {
            listener.onAmountChange(this, amount);
        }
    }
}
