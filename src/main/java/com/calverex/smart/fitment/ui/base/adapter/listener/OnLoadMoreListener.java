package com.calverex.smart.fitment.ui.base.adapter.listener;

/**
 * Asked for the next page when the list reaches its end.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
