/*
 * Title bar view that inflates a fixed layout into itself, binds its child views with ButterKnife,
 * then styles them from XML attributes: background, centre title, close icon, left and right texts
 * with their colours, and the visibility of the side texts and the bottom line. Callers reach the
 * children through getters and receive taps on the right text through an OnRightClickListener set
 * with setOnRightClickListener.
 */
package com.privimex.lscx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privimex.lscx.R;
import com.privimex.lscx.util.StringUtil;

public class TitleBar extends FrameLayout {
    /**
     * Null until setOnRightClickListener is called; while it is null, taps on the right text do
     * nothing.
     */
    private OnRightClickListener onRightClickListener;

    @BindView(R.id.title_bar_bottom_line)
    View titleBarBottomLine;
    @BindView(R.id.title_bar_close)
    ImageView titleBarClose;
    @BindView(R.id.title_bar_lin)
    RelativeLayout titleBarLin;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.title_bar_title_left)
    TextView titleBarTitleLeft;
    @BindView(R.id.title_bar_title_right)
    TextView titleBarTitleRight;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor nothing is inflated or bound, so the bound fields, and every getter
        // below, stay null there.
        if (isInEditMode()) {
            return;
        }

        // Order matters: binding looks up the inflated children by id, and the attribute styling
        // writes through the bound fields.
        inflate(getContext(), R.layout.layout_title_bar, this);
        ButterKnife.bind(this);
        initializeAttributes(context, attrs);
    }

    private void initializeAttributes(Context context, AttributeSet attrs) {
        // With no attribute set, as from the one-argument constructor, the inflated layout keeps
        // its own defaults.
        if (attrs == null) {
            return;
        }
        // Attributes are read below by index into this array; for each resource lookup the
        // fallback -1 means the attribute was not set, so that view is left as inflated.
        TypedArray styleable = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);

        int backgroundColor = styleable.getResourceId(0, -1);
        if (backgroundColor != -1) {
            titleBarLin.setBackgroundResource(backgroundColor);
        }

        titleBarTitle.setText(styleable.getText(6));
        int titleColor = styleable.getResourceId(3, -1);
        if (titleColor != -1) {
            titleBarTitle.setTextColor(getResources().getColor(titleColor));
        }

        int closeImg = styleable.getResourceId(2, -1);
        if (closeImg != -1) {
            titleBarClose.setImageResource(closeImg);
        }

        titleBarTitleRight.setText(styleable.getText(9));
        int titleRightColor = styleable.getResourceId(5, -1);
        if (titleRightColor != -1) {
            titleBarTitleRight.setTextColor(getResources().getColor(titleRightColor));
        }
        // Display attributes: "0" visible, "1" invisible, "2" gone; anything else leaves the view unchanged
        int titleRightDisplay = styleable.getResourceId(10, 2);
        // For example, a value of "1" becomes View.INVISIBLE (4), which hides the right text but
        // keeps its space. Any other string keeps the fallback 2, which equals none of VISIBLE
        // (0), INVISIBLE (4) or GONE (8), so the second switch changes nothing.
        switch (StringUtil.getString(styleable.getString(10))) {
            case "0":
                titleRightDisplay = View.VISIBLE;
                break;
            case "1":
                titleRightDisplay = View.INVISIBLE;
                break;
            case "2":
                titleRightDisplay = View.GONE;
                break;
            default:
                break;
        }
        switch (titleRightDisplay) {
            case View.VISIBLE:
                titleBarTitleRight.setVisibility(VISIBLE);
                break;
            case View.INVISIBLE:
                titleBarTitleRight.setVisibility(INVISIBLE);
                break;
            case View.GONE:
                titleBarTitleRight.setVisibility(GONE);
                break;
            default:
                break;
        }

        // The left text gets the same text, colour and "0"/"1"/"2" visibility handling as the
        // right text, read from its own indices.
        titleBarTitleLeft.setText(styleable.getText(7));

        int titleLeftColor = styleable.getResourceId(4, -1);
        if (titleLeftColor != -1) {
            titleBarTitleLeft.setTextColor(getResources().getColor(titleLeftColor));
        }
        int titleLeftDisplay = styleable.getResourceId(8, 2);
        switch (StringUtil.getString(styleable.getString(8))) {
            case "0":
                titleLeftDisplay = View.VISIBLE;
                break;
            case "1":
                titleLeftDisplay = View.INVISIBLE;
                break;
            case "2":
                titleLeftDisplay = View.GONE;
                break;
            default:
                break;
        }
        switch (titleLeftDisplay) {
            case View.VISIBLE:
                titleBarTitleLeft.setVisibility(VISIBLE);
                break;
            case View.INVISIBLE:
                titleBarTitleLeft.setVisibility(INVISIBLE);
                break;
            case View.GONE:
                titleBarTitleLeft.setVisibility(GONE);
                break;
            default:
                break;
        }

        styleable.getResourceId(1, 0);
        // Starts at -1, which matches no visibility constant, so the bottom line stays as inflated
        // unless the attribute is "0", "1" or "2".
        int bottomLine = -1;
        switch (StringUtil.getString(styleable.getString(1))) {
            case "0":
                bottomLine = View.VISIBLE;
                break;
            case "1":
                bottomLine = View.INVISIBLE;
                break;
            case "2":
                bottomLine = View.GONE;
                break;
            default:
                break;
        }
        switch (bottomLine) {
            case View.VISIBLE:
                titleBarBottomLine.setVisibility(VISIBLE);
                break;
            case View.INVISIBLE:
                titleBarBottomLine.setVisibility(INVISIBLE);
                break;
            case View.GONE:
                titleBarBottomLine.setVisibility(GONE);
                break;
            default:
                break;
        }

        // Returns the TypedArray to the framework; it must not be read after this call.
        styleable.recycle();
    }

    /**
     * These getters let callers change the bound children after construction; they return null for
     * a bar built in edit mode.
     */
    public ImageView getTitleBarClose() {
        return titleBarClose;
    }

    public TextView getTitleBarTitle() {
        return titleBarTitle;
    }

    public RelativeLayout getTitleBarLin() {
        return titleBarLin;
    }

    public TextView getTitleBarTitleRight() {
        return titleBarTitleRight;
    }

    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    /**
     * The binding class wires only the right text to this handler; the id check routes that view
     * to the listener and ignores any other.
     */
    @OnClick(R.id.title_bar_title_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_title_right:
                if (onRightClickListener != null) {
                    onRightClickListener.onRightClick(view);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives the tapped right-hand TextView.
     */
    public interface OnRightClickListener {
        void onRightClick(View view);
    }

    /**
     * Returns the same view as getTitleBarTitle.
     */
    public TextView getTitle() {
        return titleBarTitle;
    }
}
