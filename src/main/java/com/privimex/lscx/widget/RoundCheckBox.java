/*
 * An AppCompatCheckBox subclass that adds nothing and passes its XML attributes straight to the
 * parent.
 */
package com.privimex.lscx.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Agreement tick box.
 */
public class RoundCheckBox extends AppCompatCheckBox {
    public RoundCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
