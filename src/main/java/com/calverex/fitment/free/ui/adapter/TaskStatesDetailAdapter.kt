/*
 * Shows task-state rows, each a single text made by joining a record's stateName and stateCount
 * with no separator. setStateRecords replaces the backing list and redraws every row, and
 * getItemCount and binding read that same list.
 */
package com.calverex.fitment.free.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calverex.fitment.free.databinding.LayoutListItemTaskStateBinding
import com.calverex.fitment.free.ui.data.TaskStateRecord

class TaskStatesDetailAdapter(
    private val context: Context,
) : RecyclerView.Adapter<TaskStatesDetailAdapter.ViewHolder>() {

    private val layoutInflater by lazy {
        LayoutInflater.from(context)
    }

    class ViewHolder(val vb: LayoutListItemTaskStateBinding) :
        RecyclerView.ViewHolder(vb.root)

    private var stateRecords: MutableList<TaskStateRecord> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutListItemTaskStateBinding.inflate(layoutInflater, parent, false))
    }

    override fun getItemCount(): Int {
        return stateRecords.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = stateRecords[position]
        val tag = item.stateName + item.stateCount
        holder.vb.statusText.text = tag
    }

    /**
     * A null argument is ignored and the current rows stay, while an empty list clears them. The
     * records are copied into stateRecords before the full redraw.
     */
    fun setStateRecords(data: List<TaskStateRecord>?) {
        if (data != null) {
            stateRecords.clear()
            stateRecords.addAll(data)
            notifyDataSetChanged()
        }
    }
}
