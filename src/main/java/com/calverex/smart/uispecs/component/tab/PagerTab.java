/*
 * Keeps a row of TextView tabs inside a horizontal scroller in step with a ViewPager. setViewPager
 * moves the page listener from the old pager to the new one and rebuilds the tabs through x();
 * each page change then calls select, which restyles the tab at that index and scrolls it into
 * view. The row does not observe the adapter, so a change in pages or titles shows only after x()
 * runs again.
 */
package com.calverex.smart.uispecs.component.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tabs over a ViewPager: one tab per page title of its adapter; a click pages to the tab, paging
 * marks the tab (bold and coloured, underlined when the indicator is on).
 */
public class PagerTab extends HorizontalScrollView {

    /** A tab was clicked. */
    public interface OnItemTabClickListener {
        void onItemTabClick(int position);
    }

    private final LinearLayout row;
    private ViewPager viewPager;
    private boolean hasIndicator;
    private OnItemTabClickListener itemTabClickListener;
    /**
     * One listener instance is kept so the very same object can be removed from a replaced pager.
     */
    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public PagerTab(Context context) {
        this(context, null);
    }

    public PagerTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // With fillViewport the row is at least as wide as the scroller, even when the tabs are
        // few.
        setFillViewport(true);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
        }
        x();
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        // Restyles at once when a pager is set; before that the flag waits for x() to apply it.
        if (viewPager != null) {
            select(viewPager.getCurrentItem());
        }
    }

    public void setOnItemTabClickListener(OnItemTabClickListener listener) {
        this.itemTabClickListener = listener;
    }

    /** Rebuilds the tabs from the adapter (after its data changed). */
    public void x() {
        row.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(v -> {
                // The pager is read at click time; setViewPager(null) empties the row through x(),
                // so no tab remains to click then.
                viewPager.setCurrentItem(position);
                if (itemTabClickListener != null) {
                    itemTabClickListener.onItemTabClick(position);
                }
            });
            row.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Marks the current page now, because onPageSelected fires only on a later page change.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView tab = (TextView) row.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            tab.setTextColor(selected ? Color.parseColor("#1E6FFF") : Color.parseColor("#8A8E99"));
            // The underline bit is set or cleared without touching the other paint flags; a tab
            // keeps it only while selected with the indicator on.
            tab.setPaintFlags(selected && hasIndicator
                    ? tab.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG
                    : tab.getPaintFlags() & ~android.graphics.Paint.UNDERLINE_TEXT_FLAG);
        }
        // getChildAt gives null for an index outside the row, so no scroll happens then.
        View selectedTab = row.getChildAt(position);
        if (selectedTab != null) {
            // Puts the selected tab's left edge a third of the view width from the left, e.g. a
            // tab at 600 px in a 900 px scroller scrolls to 300; near the start it clamps to 0.
            smoothScrollTo(Math.max(0, selectedTab.getLeft() - getWidth() / 3), 0);
        }
    }
}
