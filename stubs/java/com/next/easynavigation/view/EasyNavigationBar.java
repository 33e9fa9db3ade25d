/*
 * Stand-in for the EasyNavigation library's bottom bar (com.next.easynavigation), which no
 * registry serves: a page area above a row of tabs (icon and title); a tap asks the listener and,
 * unless it returns true, shows that tab's fragment.
 */
package com.next.easynavigation.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {
    private final FrameLayout pages;
    private final LinearLayout tabs;
    private String[] titles = new String[0];
    private int[] normalIcons = new int[0];
    private int[] selectIcons = new int[0];
    private List<Fragment> fragments = new ArrayList<>();
    private int normalColor = Color.GRAY;
    private int selectColor = Color.BLUE;
    private FragmentManager fragmentManager;
    private OnTabClickListener listener;
    private int current = -1;

    public interface OnTabClickListener {
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pages = new FrameLayout(context);
        pages.setId(View.generateViewId());
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabs = new LinearLayout(context);
        tabs.setBackgroundColor(Color.WHITE);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Changes nothing, while the library's version resets the bar's settings to their defaults.
     */
    public EasyNavigationBar defaultSetting() {
        return this;
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        titles = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] icons) {
        normalIcons = icons;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] icons) {
        selectIcons = icons;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> list) {
        fragments = list;
        return this;
    }

    public EasyNavigationBar normalTextColor(int color) {
        normalColor = color;
        return this;
    }

    public EasyNavigationBar selectTextColor(int color) {
        selectColor = color;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager manager) {
        fragmentManager = manager;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener tabClickListener) {
        listener = tabClickListener;
        return this;
    }

    /**
     * Ignored, since pages here sit in a plain frame switched by tab taps, not in the library's
     * swipeable pager.
     */
    public EasyNavigationBar smoothScroll(boolean smooth) {
        return this;
    }

    /**
     * Ignored for the same reason, so pages can never be swiped.
     */
    public EasyNavigationBar canScroll(boolean scroll) {
        return this;
    }

    /**
     * Ignored: only plain tabs are drawn, never the library's centre add button.
     */
    public EasyNavigationBar mode(int mode) {
        return this;
    }

    public EasyNavigationBar build() {
        tabs.removeAllViews();
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, pad, 0, pad);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == current) {
                        if (listener != null) listener.onTabReSelectEvent(v, position);
                    } else if (listener == null || !listener.onTabSelectEvent(v, position)) {
                        selectTab(position, false);
                    }
                }
            });
            tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        selectTab(0, false);
        return this;
    }

    public void selectTab(int position, boolean smooth) {
        // Without a fragment manager, or for a position past the fragment list, only the tab
        // colours and icons change and no page is shown.
        if (fragmentManager != null && position < fragments.size()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                Fragment f = fragments.get(i);
                if (i == position) {
                    // Fragments are added on their first selection and later only shown or hidden,
                    // instead of being held by a pager adapter.
                    if (f.isAdded()) ft.show(f); else ft.add(pages.getId(), f);
                } else if (f.isAdded()) {
                    ft.hide(f);
                }
            }
            ft.commitAllowingStateLoss();
        }
        current = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            boolean on = i == position;
            int[] icons = on ? selectIcons : normalIcons;
            tab.setCompoundDrawablesWithIntrinsicBounds(0, i < icons.length ? icons[i] : 0, 0, 0);
            tab.setTextColor(ColorStateList.valueOf(on ? selectColor : normalColor));
        }
    }
}
