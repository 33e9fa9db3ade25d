/* Stand-in for the ShadowLayout library (com.lihang), which no registry serves: a FrameLayout with a plain elevation shadow. */
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ignores the layout's shadow attributes and always uses a 4dp elevation, unlike the
        // library, which draws its own configurable shadow.
        setElevation(4 * context.getResources().getDisplayMetrics().density);
    }
}
