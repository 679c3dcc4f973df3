/*
 * Lists strings through ListAdapter, which diffs each submitted list on a background thread before
 * updating rows. Each row is an ActivatorFailureViewHolder that receives the string, its position
 * and the adapter's listener. The holder's context is cached from the first parent it is created
 * for.
 */
package com.calverex.smart.sassactivator.accesscontrol.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.calverex.smart.sassactivator.accesscontrol.R

class ActivatorFailureAdapter protected constructor(

      ) :
    ListAdapter<String, ActivatorFailureViewHolder>(object : DiffUtil.ItemCallback<String>() {
        /**
         * Identity and content are both plain string equality, so an edited string diffs as a
         * removal plus an insertion. For example, ["a","b"] to ["a","c"] removes "b" and inserts
         * "c".
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }) {
    /**
     * Taken from the parent when the first holder is created, if not already assigned, because
     * onCreateViewHolder dereferences it with !!.
     */
    private var context: Context? = null

    private var onItemClickListener: OnItemClickListener? = null
    override fun onBindViewHolder(holder: ActivatorFailureViewHolder, position: Int) {
        holder.bind(getItem(position), position, onItemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivatorFailureViewHolder {
        if (context == null) context = parent.context
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout params.
        val view = LayoutInflater.from(context!!).inflate(R.layout.o, parent, false)
        return ActivatorFailureViewHolder(context!!, view)
    }
}
