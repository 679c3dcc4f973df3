/*
 * Shows shops in one of two row layouts, fixed at construction. With isMoveShop true every row is
 * a selectable shop with a check mark; otherwise every row is a shop summary with device counts.
 * The delegate set in init maps every position to type 1 or 2, and D binds views by that type.
 * Type 1 rows report their position and current choice to the listener, and type 2 rows report the
 * tapped shop.
 */
package com.calverex.fitment.outlet.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.calverex.fitment.outlet.R
import com.calverex.fitment.outlet.view.bean.ShopItemBean
import com.calverex.smart.fitment.ui.base.adapter.BaseDelegateMultiAdapter
import com.calverex.smart.fitment.ui.base.adapter.delegate.BaseMultiTypeDelegate
import com.calverex.smart.fitment.ui.base.adapter.module.LoadMoreModule
import com.calverex.smart.fitment.ui.base.adapter.viewholder.BaseViewHolder
import com.calverex.smart.widget.ThingImageView
import com.calverex.smart.widget.ThingTextView

class ShopAdapter(isMoveShop: Boolean) : BaseDelegateMultiAdapter<ShopItemBean, BaseViewHolder>(), LoadMoreModule {
    private var listener: OnAdapterItemClickListener? = null

    init {
        D0(object : BaseMultiTypeDelegate<ShopItemBean>() {
            override fun c(data: List<ShopItemBean>, position: Int): Int {
                // The result ignores data and position, so one adapter never mixes the two
                // layouts, and the captured isMoveShop cannot change later.
                return if (isMoveShop) 1 else 2
            }
        })
        // The numbers 1 and 2 paired with layouts here must match the numbers the delegate returns
        // and the branches in D.
        C0()
            ?.a(1, R.layout.k)
            ?.a(2, R.layout.n)
    }

    override fun D(holder: BaseViewHolder, bean: ShopItemBean) {
        when (holder.itemViewType) {
            1 -> {
                val shopName: ThingTextView = holder.getView(R.id.Z)
                shopName.text = bean.shopName

                val shopAddress: ThingTextView = holder.getView(R.id.U)
                shopAddress.text = bean.address

                val ivCheck: ImageView = holder.getView(R.id.e)
                if (bean.isChoose) {
                    ivCheck.setBackgroundResource(R.drawable.thing_task_home_select)
                } else {
                    ivCheck.setBackgroundResource(R.drawable.thing_task_home_unselect)
                }
                holder.itemView.setOnClickListener {
                    // Sends bean.isChoose as it is at tap time, not its inverse, with the position
                    // also read at tap time; the listener decides the new choice.
                    listener?.onCheckChanged(holder.adapterPosition, bean.isChoose)
                }
            }
            2 -> {
                val shopName: ThingTextView = holder.getView(R.id.Z)
                shopName.text = bean.shopName

                val shopAddress: ThingTextView = holder.getView(R.id.U)
                shopAddress.text = bean.locationName + bean.address

                var deviceNum: TextView = holder.getView(R.id.Q)
                deviceNum.text =
                    String.format(K().resources.getString(R.string.D), bean.deviceNum)

                val notUploadIcon: ThingImageView = holder.getView(R.id.m)
                val notUploadNum: ThingTextView = holder.getView(R.id.T)
                deviceNum = holder.getView(R.id.T)
                // Only exactly 0 hides the icon and the count; any other number, e.g. 3, shows
                // both with the text "3".
                if (bean.noSubmitDeviceNum == 0) {
                    notUploadIcon.visibility = View.GONE
                    notUploadNum.visibility = View.GONE
                } else {
                    notUploadIcon.visibility = View.VISIBLE
                    notUploadNum.visibility = View.VISIBLE
                    notUploadNum.text = bean.noSubmitDeviceNum.toString()
                }

                holder.itemView.setOnClickListener {
                    listener?.onShopSelected(bean)
                }
            }
        }
    }

    fun getSelectedItem(): ShopItemBean? {
        // Returns the first chosen shop in L() order; if none is chosen, it returns a new
        // ShopItemBean() rather than null.
        for (bean in L()) {
            if (bean.isChoose) {
                return bean
            }
        }
        return ShopItemBean()
    }


    fun setListener(listener: OnAdapterItemClickListener?) {
        this.listener = listener
    }

    interface OnAdapterItemClickListener {
        fun onCheckChanged(layoutPosition: Int, checked: Boolean)
        fun onShopSelected(data: ShopItemBean?)
    }
}
