/*
 * Shared base for scene list adapters that bind NetRoomSceneBean rows into the given layout, plus
 * an editable flag that callers set through setEditable.
 */
package com.calverex.fitment.free.ui.adapter

import androidx.annotation.LayoutRes
import com.calverex.fitment.free.ui.bean.NetRoomSceneBean
import com.calverex.smart.fitment.ui.base.adapter.BaseQuickAdapter
import com.calverex.smart.fitment.ui.base.adapter.viewholder.BaseViewHolder

abstract class AbstractSmartAdapter(@LayoutRes private val layoutRes: Int) : BaseQuickAdapter<NetRoomSceneBean,BaseViewHolder>(layoutRes) {
    private var editable = false
    fun setEditable(isEdit: Boolean){
        editable=isEdit
    }
}
