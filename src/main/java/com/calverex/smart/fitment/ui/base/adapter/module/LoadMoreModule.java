package com.calverex.smart.fitment.ui.base.adapter.module;

/**
 * An adapter that implements this gets a BaseLoadMoreModule (getLoadMoreModule()).
 */
public interface LoadMoreModule {
}
