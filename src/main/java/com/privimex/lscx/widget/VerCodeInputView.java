/*
 * Provides a numeric field limited to four digits, centred and letter-spaced. A TextWatcher checks
 * the length after every edit and passes the text to the listener whenever it is exactly four
 * characters long.
 */
package com.privimex.lscx.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry for a 4-digit verification code; tells the listener once all four digits are in.
 */
public class VerCodeInputView extends AppCompatEditText {
    private static final int LENGTH = 4;
    private OnCompleteListener listener;

    public interface OnCompleteListener {
        void onComplete(String code);
    }

    public VerCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Longer input, including a paste, is cut to four characters before the watcher sees it.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setGravity(Gravity.CENTER);
        // Letter spacing is in ems, so 1f adds one character width between digits.
        setLetterSpacing(1f);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit that leaves four characters. Deleting the last digit and
                // typing it again calls the listener a second time.
                if (s.length() == LENGTH && listener != null) {
                    listener.onComplete(s.toString());
                }
            }
        });
    }

    /** The boxes share the view's width. */
    public void setAutoWidth() {
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }
}
