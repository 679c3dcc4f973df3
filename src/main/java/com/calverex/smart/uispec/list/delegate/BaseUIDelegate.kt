/*
 * Recognizes, creates a holder for and fills one kind of list item for RecyclerViewManager.
 */
package com.calverex.smart.uispec.list.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.uispec.list.bean.IUIItemBean

/**
 * Shows one kind of list item (B) in its holder (VH).
 */
abstract class BaseUIDelegate<B : IUIItemBean, VH : RecyclerView.ViewHolder> {

    abstract fun isForViewType(item: IUIItemBean): Boolean

    abstract fun onCreateViewHolder(parent: ViewGroup): VH

    abstract fun onBindViewHolder(item: B, holder: VH)

    /**
     * The casts are unchecked; they hold only if isForViewType took the item and the holder came
     * from this delegate's onCreateViewHolder, else the subclass's bind fails with a
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun bind(item: IUIItemBean, holder: RecyclerView.ViewHolder) {
        onBindViewHolder(item as B, holder as VH)
    }
}
