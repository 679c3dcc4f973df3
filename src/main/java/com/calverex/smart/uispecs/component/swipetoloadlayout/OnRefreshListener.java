package com.calverex.smart.uispecs.component.swipetoloadlayout;

/**
 * A pull-to-refresh was made.
 */
public interface OnRefreshListener {
    void onRefresh();
}
