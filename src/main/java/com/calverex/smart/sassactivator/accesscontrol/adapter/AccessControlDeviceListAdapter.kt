/*
 * Shows entrance products as rows, each with the bean's icon loaded into a SimpleDraweeView and
 * its productName as text, and reports row taps to a listener. Each holder gets its click handler
 * once, when it is created. The handler reads the holder's position only when tapped, so it stays
 * correct after rows move. The public data list is read live by getItemCount and onBindViewHolder,
 * so callers must notify the adapter after changing it.
 */
package com.calverex.smart.sassactivator.accesscontrol.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.calverex.smart.sassactivator.accesscontrol.R
import com.calverex.smart.sassactivator.accesscontrol.api.bean.VisibleEntranceProductBean

class AccessControlDeviceListAdapter(val data: MutableList<VisibleEntranceProductBean>) : RecyclerView.Adapter<AccessControlDeviceListAdapter.VH>() {

    interface OnItemClickListener {
        fun onItemClick(adapter: AccessControlDeviceListAdapter?, view: View?, position: Int)
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            fun create(parent: ViewGroup): VH {
                return VH(LayoutInflater.from(parent.context).inflate(R.layout.r, parent, false))
            }
        }
    }

    /**
     * Must be assigned before any row is tapped, because reading an unassigned lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var onItemClickListener: OnItemClickListener

    private fun bindClickListener(viewHolder: VH?) {
        viewHolder ?: return
        val item = viewHolder.itemView
        item.setOnClickListener {
            val position = viewHolder.bindingAdapterPosition
            // NO_POSITION appears while the holder is being removed or awaiting layout, so such a
            // tap is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }
            val listener = this@AccessControlDeviceListAdapter.onItemClickListener ?: return@setOnClickListener
            listener.onItemClick(this@AccessControlDeviceListAdapter, item, position)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Both views are looked up on every bind, since VH keeps no references to them.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val bean = data[position]
        holder.itemView.findViewById<SimpleDraweeView>(R.id.c).setImageURI(bean.icon)
        holder.itemView.findViewById<TextView>(R.id.G).text = bean.productName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH.create(parent).also { bindClickListener(it) }
    }
}
