/* Stand-in for the percent-support library's PercentRelativeLayout (com.zhy.android.percent), which no registry serves: a RelativeLayout. */
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Percent layout attributes are ignored, so children size as in a plain RelativeLayout.
 */
public class PercentRelativeLayout extends RelativeLayout {
    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
