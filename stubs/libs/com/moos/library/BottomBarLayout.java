// Stand-in for the unserved library com.moos.library (BottomBarLayout): a horizontal bar of
// equal-width BottomTabViews; a tap selects a tab and tells the listener, setCurrentTab only marks.
package com.moos.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BottomBarLayout extends LinearLayout {
    private final List<BottomTabView> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int current = -1;

    public interface OnTabSelectedListener {
        void onTabSelected(BottomTabView tab);

        void onTabUnselected(BottomTabView tab);

        void onTabReselected(BottomTabView tab);
    }

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public BottomBarLayout addTab(BottomTabView tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        return this;
    }

    /** Shows the added tabs with tab 0 selected; the listener hears of taps only. */
    public void create(OnTabSelectedListener listener) {
        this.listener = listener;
        removeAllViews();
        for (final BottomTabView tab : tabs) {
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tab.setOnClickListener(v -> tapped(tab));
        }
        setCurrentTab(0);
    }

    /** Marks the tab selected and the others not, without telling the listener. */
    public void setCurrentTab(int position) {
        if (position < 0 || position >= tabs.size()) return;
        current = position;
        for (BottomTabView tab : tabs) tab.mark(tab.position == position);
    }

    private void tapped(BottomTabView tab) {
        if (tab.position == current) {
            if (listener != null) listener.onTabReselected(tab);
            return;
        }
        BottomTabView old = current >= 0 ? tabs.get(current) : null;
        setCurrentTab(tab.position);
        if (listener == null) return;
        if (old != null) listener.onTabUnselected(old);
        listener.onTabSelected(tab);
    }
}
