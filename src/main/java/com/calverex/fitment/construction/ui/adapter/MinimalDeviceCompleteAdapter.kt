/*
 * Shows task areas as titled groups, each with its own nested vertical list of positions. setData
 * copies the given areas into areaData and redraws everything. onBindViewHolder then builds a new
 * LimitRoomPositionAdapter for each bound group and passes it the area's positions and name, with
 * the task id given at construction. Only the first group uses the dedicated first-title margin
 * dimension, while every other group restores the margin captured from the layout when its holder
 * was created.
 */
package com.calverex.fitment.construction.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calverex.fitment.construction.R
import com.calverex.fitment.free.ui.adapter.LimitRoomPositionAdapter
import com.calverex.fitment.sdk.bean.ThingFitmentTaskAreaBean

/**
 * 完工列表界面的设备分组
 */
class MinimalDeviceCompleteAdapter(private val mContext: Context?, private val mTaskId: String?) :
    RecyclerView.Adapter<MinimalDeviceCompleteAdapter.ViewHolder>() {
    /**
     * The adapter's own backing list, filled only by setData; elements are copied in, so the
     * caller's list object is not kept.
     */
    private val areaData: ArrayList<ThingFitmentTaskAreaBean> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(mContext).inflate(
            R.layout.item_minimal_device_complete,
            parent, false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return areaData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = areaData[position]
        // count feeds the title; for example, an area "Kitchen" with 3 positions reads "Kitchen
        // (3)".
        val count = bean.positions.size
        val positionList = bean.positions
        // 分组标题
        holder.titleView.setText("${bean.areaName} ($count)")
        // 生成分组的设备列表
        val adapter = LimitRoomPositionAdapter(mContext, mTaskId)
        holder.deviceListView.layoutManager = LinearLayoutManager(mContext)
        holder.deviceListView.adapter = adapter
        adapter.setData(positionList, bean.areaName)
        // 首分组的标题
        if (position == 0) {
            val params: LinearLayout.LayoutParams =
                holder.titleView.layoutParams as LinearLayout.LayoutParams
            params.topMargin = mContext?.resources?.getDimension(R.dimen.group_title_first_top_margin)!!.toInt()
            holder.titleView.layoutParams = params
        } else {
            (holder.titleView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // A reused holder may have shown the first group, so non-first groups reset to the
                // margin saved in the holder instead of keeping the first-group value.
                it.topMargin = holder.defaultTitleTopMargin
                holder.titleView.layoutParams = it
            }
        }
    }

    /**
     * ViewHolder
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_group_title)
        val deviceListView: RecyclerView = itemView.findViewById(R.id.rv_group_device)
        /**
         * Read in the constructor, before any bind changes it, so it holds the layout's own
         * margin, or 0 when the params are not margin params.
         */
        val defaultTitleTopMargin: Int =
            (titleView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    }

    /**
     * 设置列表数据源
     */
    fun setData(list: List<ThingFitmentTaskAreaBean>?) {
        // A null list returns early and keeps the groups already shown.
        if (list == null) return
        // The clear and refill happen under a lock on areaData, and then a single
        // notifyDataSetChanged redraws every group.
        synchronized(areaData) {
            areaData.clear()
            list.forEach {
                areaData.add(it)
            }
        }
        notifyDataSetChanged()
    }
}
