/*
 * Extends SwipeRefreshLayout with a target setter, an app-level refresh listener type and a hide
 * delay applied in setRefreshing; the load-more flag is only stored and read back.
 */
package com.calverex.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


/**
 * Pull to refresh (over SwipeRefreshLayout) around a target view; the refresh indicator hides a
 * set delay after refreshing ends.
 */
public class SwipeToLoadLayout extends SwipeRefreshLayout {

    private long refreshCompleteDelay;
    private boolean loadMoreEnabled;

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the view inside this layout as the content to pull. */
    public void setTargetView(View target) {
        // Null, or a view already held here, changes nothing.
        if (target == null || target.getParent() == this) {
            return;
        }
        // A view may have only one parent, so it is detached first or addView would throw.
        if (target.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) target.getParent()).removeView(target);
        }
        addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setRefreshCompleteDelayDuration(long delayMs) {
        this.refreshCompleteDelay = delayMs;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setOnRefreshListener(final com.calverex.smart.uispecs.component.swipetoloadlayout.OnRefreshListener listener) {
        // Adapts the app's listener to the platform one; null clears it.
        super.setOnRefreshListener(listener == null ? null : listener::onRefresh);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Only a false request while refreshing with a positive delay is postponed, e.g. a delay
        // of 500 hides the indicator 500 ms later; super in the lambda skips this override, so the
        // delayed call isn't delayed again.
        if (!refreshing && refreshCompleteDelay > 0 && isRefreshing()) {
            postDelayed(() -> super.setRefreshing(false), refreshCompleteDelay);
            return;
        }
        super.setRefreshing(refreshing);
    }
}
