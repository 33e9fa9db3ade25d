/*
 * An AppCompatEditText subclass that adds nothing and passes its XML attributes straight to the
 * parent.
 */
package com.privimex.lscx.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's input field.
 */
public class GeneralEditText extends AppCompatEditText {
    public GeneralEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
