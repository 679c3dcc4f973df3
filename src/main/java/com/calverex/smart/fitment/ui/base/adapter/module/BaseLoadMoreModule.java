package com.calverex.smart.fitment.ui.base.adapter.module;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.fitment.ui.base.adapter.BaseQuickAdapter;
import com.calverex.smart.fitment.ui.base.adapter.listener.OnLoadMoreListener;

/**
 * Asks its listener for the next page when the last row is bound, once until the page is
 * complete (loadMoreComplete / loadMoreFail) and no more after loadMoreEnd, until new data is set.
 */
public class BaseLoadMoreModule {

    private final BaseQuickAdapter<?, ?> adapter;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean enableLoadMoreIfNotFullPage = true;
    private boolean loading;
    private boolean end;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setOnLoadMoreListener(@Nullable OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** With false, no page is asked for while the rows do not fill the list (nothing to scroll). */
    public void setEnableLoadMoreIfNotFullPage(boolean enable) {
        enableLoadMoreIfNotFullPage = enable;
    }

    public void autoLoadMore(int position) {
        if (onLoadMoreListener == null || loading || end || position < adapter.getItemCount() - 1) {
            return;
        }
        RecyclerView list = adapter.getRecyclerView();
        if (!enableLoadMoreIfNotFullPage
                && (list == null || !(list.canScrollVertically(1) || list.canScrollVertically(-1)))) {
            return;
        }
        loading = true;
        new Handler(Looper.getMainLooper()).post(onLoadMoreListener::onLoadMore);
    }

    public void loadMoreComplete() {
        loading = false;
    }

    public void loadMoreFail() {
        loading = false;
    }

    public void loadMoreEnd() {
        loading = false;
        end = true;
    }

    public void reset() {
        loading = false;
        end = false;
    }
}
