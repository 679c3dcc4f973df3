package com.calverex.fitment.outlet.view.widget.area;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * The level tabs above the area pages: one tab per page title, shown up to the level reached
 * (showTab); a tap on a tab goes to its page and tells the listener.
 */
public class AreaPagerTab extends LinearLayout {

    public interface OnItemTabClickListener {
        void onItemTabClick(int position);
    }

    private ViewPager viewPager;
    private OnItemTabClickListener listener;
    private int indicatorMode;

    public AreaPagerTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setVisibility(i == 0 ? VISIBLE : GONE);
            tab.setOnClickListener(v -> {
                viewPager.setCurrentItem(position, true);
                if (listener != null) listener.onItemTabClick(position);
            });
            addView(tab);
        }
    }

    public void setIndicatorMode(int mode) {
        indicatorMode = mode;
    }

    public void setOnItemTabClickListener(OnItemTabClickListener listener) {
        this.listener = listener;
    }

    /** Shows the tabs up to position and hides the deeper ones. */
    public void showTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i <= position ? VISIBLE : GONE);
        }
    }
}
