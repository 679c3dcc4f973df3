package com.calverex.smart.fitment.ui.base.adapter;

import androidx.annotation.Nullable;

import com.calverex.smart.fitment.ui.base.adapter.delegate.BaseMultiTypeDelegate;
import com.calverex.smart.fitment.ui.base.adapter.viewholder.BaseViewHolder;

/**
 * An adapter whose view type and row layout per type come from a BaseMultiTypeDelegate
 * (D0 sets it, C0 returns it).
 */
public abstract class BaseDelegateMultiAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    private BaseMultiTypeDelegate<T> delegate;

    public BaseDelegateMultiAdapter() {
        super(0, null);
    }

    public void D0(BaseMultiTypeDelegate<T> delegate) {
        this.delegate = delegate;
    }

    @Nullable
    public BaseMultiTypeDelegate<T> C0() {
        return delegate;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return delegate.c(getData(), position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return delegate.getLayoutId(viewType);
    }
}
