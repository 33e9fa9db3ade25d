/*
 * Draws the letters A to Z in equal bands down a narrow view and maps touches to a letter. While
 * the finger is down or moving, each event reports the letter under it to the listener and shows
 * it in the optional overlay. Lifting or cancelling only hides the overlay.
 */
package com.privimex.lscx.widget.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letters A to Z down the side of a city list; touching one tells the listener and shows it
 * in the overlay.
 */
public class SideLetterBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangedListener listener;
    private TextView overlay;

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity follows the user's font-size setting, so the letters scale with it.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal band, with its baseline three quarters of the way down. At a
        // height of 520, the band is 20 and A's baseline is at 15.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps the touch height onto the 26 bands. At y = 250 of 520: 250 / 520 * 26 = 12.5,
        // truncated to 12, which is "M".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Clamps a finger dragged above or below the view to A or Z.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (overlay != null) overlay.setVisibility(GONE);
        } else {
            // Runs on the down event and on every move, so the same letter is reported repeatedly
            // while the finger stays in its band.
            if (listener != null) listener.onLetterChanged(LETTERS[index]);
            if (overlay != null) {
                overlay.setVisibility(VISIBLE);
                overlay.setText(LETTERS[index]);
            }
        }
        // Claiming every event, including the down event, keeps the move and up events coming to
        // this view.
        return true;
    }
}
