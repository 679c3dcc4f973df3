package com.calverex.smart.fitment.ui.base.adapter.viewholder

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row that finds its child views by id once and keeps them.
 */
open class BaseViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {

    private val views: SparseArray<View> = SparseArray()

    /** The child of the row with this id; throws when the row has none. */
    @Suppress("UNCHECKED_CAST")
    open fun <T : View> getView(@IdRes viewId: Int): T {
        var view = views.get(viewId)
        if (view == null) {
            view = itemView.findViewById(viewId)
                ?: throw IllegalStateException("No view found with id $viewId")
            views.put(viewId, view)
        }
        return view as T
    }
}
