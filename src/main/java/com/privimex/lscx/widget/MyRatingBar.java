/*
 * Draws five star glyphs in a row and keeps an integer rating. Tapping star n calls setRating(n),
 * which colours the first n stars orange and the rest grey, and then tells the listener. setRating
 * can also be called directly and does not notify the listener.
 */
package com.privimex.lscx.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five stars; a tap on the n-th star rates n.
 */
public class MyRatingBar extends LinearLayout {
    private static final int STARS = 5;
    private OnRatingChangeListener listener;
    /**
     * Zero until a star is tapped or setRating is called.
     */
    private int rating;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < STARS; i++) {
            // A final copy of the 1-based position so each click handler keeps its own star
            // number.
            final int stars = i + 1;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(26);
            star.setTextColor(Color.LTGRAY);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The rating is stored before the listener runs, so getRating() inside the
                    // callback already returns the new value.
                    setRating(stars);
                    if (listener != null) {
                        listener.onRatingChange(stars);
                    }
                }
            });
            addView(star);
        }
    }

    public void setRating(int stars) {
        rating = stars;
        // For stars = 3, children 0 to 2 turn orange and 3 to 4 turn grey. A value of 0 greys them
        // all.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < stars ? Color.parseColor("#FF7200") : Color.LTGRAY);
        }
    }

    public int getRating() {
        return rating;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }
}
