/*
 * Binds FreeGatewayInfoBean rows for a gateway list, showing an icon, a name, a room, a sub-device
 * count and a check box. In select mode a row may show a share-flag header. The header always
 * appears on the first row, and after that only where the flag differs from the row before. A tap
 * on the row or on the check box reports the position (adapterPosition minus Q()) and the new
 * checked state to the listener set through setOnCheckedChangeListener, then toggles the box.
 * setSelectMode only stores the flag, so the change shows on the next bind.
 */
package com.calverex.smart.fitment.network.free.adapter

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.calverex.smart.fitment.network.free.R
import com.calverex.smart.fitment.network.free.bean.FreeGatewayInfoBean
import com.calverex.smart.fitment.ui.base.adapter.BaseQuickAdapter
import com.calverex.smart.fitment.ui.base.adapter.viewholder.BaseViewHolder
import com.calverex.smart.uispecs.component.CheckBoxWithAnim

class GatewayManagerAdapter(data: MutableList<FreeGatewayInfoBean>?) :
        BaseQuickAdapter<FreeGatewayInfoBean, BaseViewHolder>(R.layout.item_gateway_manager, data) {

    private var selectMode = false
    private var checkedChangeListener: ((Int, Boolean) -> Unit)? = null

    override fun D(holder: BaseViewHolder, bean: FreeGatewayInfoBean) {
        val shareFlag = holder.getView<TextView>(R.id.tv_share_flag)
        if (selectMode) {
            shareFlag.visibility = View.VISIBLE
            // Index zero, after subtracting Q(), always gets the header because there is no
            // earlier item to compare with.
            if (holder.adapterPosition - Q() == 0) {
                shareFlag.bindShareFlag(bean)
            } else if (holder.adapterPosition - Q() > 0) {
                // Show the share flag header only where it differs from the previous item
                val position = holder.adapterPosition - Q() - 1
                val flag1 = bean.gatewayInfoBean?.shareFlag
                // Example: a previous flag of 1 and a current flag of 1 hides the header, while a
                // previous 1 and a current 2 shows it with the label for 2. Two null flags also
                // count as equal, so the header is hidden.
                if ((L().get(position) as FreeGatewayInfoBean).gatewayInfoBean?.shareFlag == flag1) {
                    shareFlag.visibility = View.GONE
                } else {
                    shareFlag.visibility = View.VISIBLE
                    shareFlag.bindShareFlag(bean)
                }
            }
        } else {
            shareFlag.visibility = View.GONE
        }
        holder.getView<SimpleDraweeView>(R.id.iv_gateway_icon).setImageURI(bean.gatewayInfoBean?.icon)
        holder.getView<TextView>(R.id.tv_gateway_name).text = bean.gatewayInfoBean?.deviceName
        holder.getView<TextView>(R.id.tv_room_address).text = bean.gatewayInfoBean?.roomAddress
        holder.getView<TextView>(R.id.tv_sub_device_count).text = "${bean.gatewayInfoBean?.subDeviceNum}${K().getString(R.string.sub_device_count_suffix)}"

        val checkBox = holder.getView<CheckBoxWithAnim>(R.id.cb_gateway_check)
        checkBox.let {
            it.v(bean.isCheck, false)
            it.setOnClickListener {
                toggleItemCheck(checkBox, holder)
            }
        }
        holder.itemView.setOnClickListener {
            toggleItemCheck(checkBox, holder)
        }
    }

    private fun toggleItemCheck(checkBox: CheckBoxWithAnim, holder: BaseViewHolder) {
        // The listener gets the state the box is about to take, worked out before the toggle, so
        // it sees the new value and not the old one.
        checkedChangeListener?.invoke(holder.adapterPosition - Q(), !checkBox.isChecked)
        checkBox.v(!checkBox.isChecked, true)
    }

    private fun TextView.bindShareFlag(bean: FreeGatewayInfoBean) {
        // Only flags 1 and 2 have labels. Any other value, including null, sets the text to empty
        // so a reused view does not keep an earlier label.
        when (bean.gatewayInfoBean?.shareFlag) {
            1 -> {
                this.text = this.context.getString(R.string.gateway_share_flag_1)
            }
            2 -> {
                this.text = this.context.getString(R.string.gateway_share_flag_2)
            }
            else -> {
                this.text = ""
            }
        }
    }

    fun setOnCheckedChangeListener(l: ((Int, Boolean) -> Unit)?) {
        this.checkedChangeListener = l
    }

    fun setSelectMode(selectMode:Boolean){
        this.selectMode = selectMode
    }
}
