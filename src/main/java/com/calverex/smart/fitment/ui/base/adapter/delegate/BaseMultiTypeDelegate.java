package com.calverex.smart.fitment.ui.base.adapter.delegate;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;

import java.util.List;

/**
 * Tells the view type of an entry (c) and holds the row layout of each type (a adds one).
 */
public abstract class BaseMultiTypeDelegate<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    public abstract int c(List<T> data, int position);

    public BaseMultiTypeDelegate<T> a(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    @LayoutRes
    public int getLayoutId(int viewType) {
        int layout = layouts.get(viewType, -1);
        if (layout == -1) {
            throw new IllegalArgumentException("ViewType: " + viewType + " found layoutResId，please use addItemType() first!");
        }
        return layout;
    }
}
