/*
 * Lists devices with a check mark on each row for choosing which to delete, keeping the choice in
 * each bean's isChoose flag. A row tap leaves the flag unchanged and only reports the requested
 * state and the position to the listener. In this adapter the flag changes only through
 * setItemChoose or setAllChoose, which also refresh the affected rows.
 */
package com.calverex.fitment.outlet.view.adapter

import android.view.View
import android.widget.ImageView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.calverex.fitment.outlet.R
import com.calverex.fitment.outlet.view.bean.DeviceDetailBean
import com.calverex.smart.fitment.ui.base.adapter.BaseQuickAdapter
import com.calverex.smart.fitment.ui.base.adapter.viewholder.BaseViewHolder
import com.calverex.smart.widget.ThingTextView

class DeviceDeleteAdapter : BaseQuickAdapter<DeviceDetailBean, BaseViewHolder>(R.layout.h) {

    private var listener: onItemCheckListener? = null
    override fun D(holder: BaseViewHolder, item: DeviceDetailBean) {
        val name : ThingTextView = holder.getView(R.id.P)
        name.text = item.deviceName

        val location : ThingTextView = holder.getView(R.id.M)
        if (item.address.isNullOrEmpty()) {
            location.visibility = View.GONE
        } else {
            location.visibility = View.VISIBLE
            location.text = item.address
        }

        val drawee : SimpleDraweeView = holder.getView(R.id.y)
        val sc = Fresco.newDraweeControllerBuilder()
            .setUri(item.icon)
            .build()
        drawee.controller = sc

        val ivCheck : ImageView = holder.getView(R.id.e)
        if (item.isChoose) {
            ivCheck.setBackgroundResource(R.drawable.thing_task_home_select)
        } else {
            ivCheck.setBackgroundResource(R.drawable.thing_task_home_unselect)
        }

        holder.itemView.setOnClickListener {
            // The position is read at tap time, not bind time, so it follows rows that have moved;
            // the inverted flag is the state being asked for.
            listener?.onItemChecked(!item.isChoose, holder.adapterPosition)
        }
    }

    /**
     * An empty list counts as all chosen.
     */
    fun isAllChoose(): Boolean {
        for (item in L()) {
            if (!item.isChoose) {
                return false
            }
        }
        return true
    }

    fun setAllChoose(isChoose : Boolean) {
        // Items are copied out before L() is cleared, because clearing first would leave nothing
        // to re-add; the same bean objects go back in with the new flag.
        val realData = mutableListOf<DeviceDetailBean>()
        for (item in L()) {
            item.isChoose = isChoose
            realData.add(item)
        }
        L().clear()
        L().addAll(realData)
        this.notifyDataSetChanged()
    }

    fun getSelectedItems(): List<DeviceDetailBean> = L().filter { it.isChoose }

    fun setDataList(list: List<DeviceDetailBean>) {
        s0(list)
    }

    fun setCheckListener(listener: onItemCheckListener?) {
        this.listener = listener
    }

    fun setItemChoose(position: Int, isCheck: Boolean) {
        // position must index an existing item of L(), or the access throws; only that one row is
        // rebound.
        L()[position].isChoose = isCheck
        this.notifyItemChanged(position)
    }

    interface onItemCheckListener {
        fun onItemChecked(isChecked : Boolean, position: Int)
    }
}
