package com.calverex.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ViewPager that pages only through setCurrentItem, never by swiping.
 */
public class NoScrollViewPager extends ScrollViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
        setScrollable(false);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScrollable(false);
    }
}
