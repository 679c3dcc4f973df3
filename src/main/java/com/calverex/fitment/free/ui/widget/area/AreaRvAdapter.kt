/*
 * A RecyclerView adapter with one row per AreaBean, each showing its locationName. Row clicks go
 * to the single listener set by setOnItemClickListener, and setItems swaps the whole list and
 * refreshes every row.
 */
package com.calverex.fitment.free.ui.widget.area

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calverex.fitment.outlet.R
import com.calverex.fitment.outlet.view.widget.area.bean.AreaBean

class AreaRvAdapter(private val context: Context) :
        RecyclerView.Adapter<AreaRvAdapter.AddressViewHolder>() {

    private var items = ArrayList<AreaBean>()
    private var itemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
       return items.size
    }

    /**
     * Copies the given rows into the adapter's own list, so later changes to the caller's list are
     * not shown.
     */
    fun setItems(list: List<AreaBean>) {
        items?.clear()
        items?.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.textView?.text = items[position].locationName
        // The position is captured at bind time. setItems always does a full refresh, so every row
        // rebinds whenever the list changes. Without a listener, clicks do nothing.
        holder.itemView.setOnClickListener {
            itemClickListener?.let { OnItemClickListener -> OnItemClickListener.onItemClick(it,position, items[position]) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.a, parent, false)
        return AddressViewHolder(view)
    }

    class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView? = itemView.findViewById(R.id.H)
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, bean: AreaBean?)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }
}
