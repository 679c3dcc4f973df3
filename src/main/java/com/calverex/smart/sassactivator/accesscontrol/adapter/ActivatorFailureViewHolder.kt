package com.calverex.smart.sassactivator.accesscontrol.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.sassactivator.accesscontrol.R

class ActivatorFailureViewHolder(
    private val context: Context,
    private val item: View
) :
    RecyclerView.ViewHolder(item) {
    private val tvTitle: TextView?
    private val tvLook: TextView

    init {
        tvTitle = item.findViewById(R.id.G)
        tvLook = item.findViewById(R.id.I)
    }

    fun bind(
        name: String,
        position: Int,
        onItemClickListener: OnItemClickListener?
    ) {
        tvTitle!!.text = name
        // Reports the position from this bind, not the current adapter position.
        tvTitle.setOnClickListener { v: View? ->
            onItemClickListener?.onItemClick(
                position
            )
        }
        // The views are enabled for the special name and disabled for any other name,
        // so a recycled holder does not keep the state from an earlier bind.
        if (name == context.getString(R.string.p)) {
            tvTitle.isEnabled = true
            tvLook.isEnabled = true
        } else {
            tvTitle.isEnabled = false
            tvLook.isEnabled = false
        }
    }
}
