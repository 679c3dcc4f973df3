/*
 * Drives one RecyclerView adapter from a replaceable item list and a list of delegates:
 * bindRecyclerView stores the delegates and attaches the adapter, updateData swaps the items and
 * redraws, and the adapter routes each position to its delegate by index.
 */
package com.calverex.smart.uispec.list.manager

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.uispec.list.bean.IUIItemBean
import com.calverex.smart.uispec.list.delegate.BaseUIDelegate

/**
 * Binds a RecyclerView to a list of items, each shown by the first delegate that takes its type.
 */
class RecyclerViewManager {

    private val items: MutableList<IUIItemBean> = ArrayList()
    private var delegates: List<BaseUIDelegate<*, *>> = emptyList()

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // The view type is the delegate's index, e.g. with delegates [A, B] an item only B takes
        // gets 1; every item must be taken by some delegate, or the type is -1.
        override fun getItemViewType(position: Int): Int =
            delegates.indexOfFirst { it.isForViewType(items[position]) }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            delegates[viewType].onCreateViewHolder(parent)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // holder.itemViewType names the delegate that created the holder, so bind reaches that
            // same delegate.
            delegates[holder.itemViewType].bind(items[position], holder)
        }

        override fun getItemCount(): Int = items.size
    }

    fun bindRecyclerView(
        recyclerView: RecyclerView?,
        delegates: List<BaseUIDelegate<*, *>>,
        layoutManager: RecyclerView.LayoutManager
    ) {
        this.delegates = delegates
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter
    }

    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<IUIItemBean>) {
        items.clear()
        items.addAll(list)
        adapter.notifyDataSetChanged()
    }
}
