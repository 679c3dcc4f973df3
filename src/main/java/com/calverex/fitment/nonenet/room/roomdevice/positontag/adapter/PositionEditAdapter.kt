/*
 * Adapter for a list of selectable tags that limits how many can be selected at once. Each row is
 * styled by its item's selected flag, and a tap toggles that flag. On each tap the selected count
 * is recounted from the adapter data and reported through selectCountCall. A tap that would go
 * over maxSelectCount changes nothing and fires onMaxSelectReached instead.
 */
package com.calverex.fitment.nonenet.room.roomdevice.positontag.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calverex.fitment.nonenet.R
import com.calverex.smart.fitment.ui.base.adapter.BaseQuickAdapter
import com.calverex.smart.fitment.ui.base.adapter.viewholder.BaseViewHolder

class PositionEditAdapter(
    // 最大可选标签数（默认4个）
    private val maxSelectCount: Int = 4,
    // 选中数量变化回调：(已选数量, 最大可选数)
    private var selectCountCall: ((Int, Int) -> Unit)? = null,
    // 主构造参数：接收初始标签数据
    tagData: List<TagPickBean>? = null
) : BaseQuickAdapter<TagPickBean, BaseViewHolder>(R.layout.F, tagData) {

    // 选择数量达到上限时通知外部
    private var onMaxSelectReached: (() -> Unit)? = null

    /**
     * Reports the starting count once, and only when the initial data is non-empty and a count
     * callback was given. For example, 2 of 6 tags pre-selected with the default limit reports (2,
     * 4).
     */
    init {
        // 初始化后立即触发一次回调，显示初始值
        if (!tagData.isNullOrEmpty() && selectCountCall != null) {
            val max = maxSelectCount
            val count = tagData.count { it.isSelected() }
            selectCountCall?.invoke(count, max)
        }
    }


    override fun convert(holder: BaseViewHolder, item: TagPickBean) {
        val tvItem = holder.getView<TextView>(R.id.M0)
        tvItem.text = item.getTagName()
        // 根据选中状态设置样式（填充背景+标记状态）
        if (item.isSelected()) {
            tvItem.background = ContextCompat.getDrawable(getContext(), R.drawable.shape_item_tag_select)
            tvItem.setTextColor(ContextCompat.getColor(getContext(), R.color.s))
        } else {
            tvItem.background = ContextCompat.getDrawable(getContext(), R.drawable.shape_item_tag_un_select)
            tvItem.setTextColor(ContextCompat.getColor(getContext(), R.color.p))
        }

        // 点击事件
        tvItem.setOnClickListener {
            //getSelectedCount统计已选中的标签数量
            val currentSelectCount = getSelectedCount()
            // 条件1：如果当前标签未选中 → 需校验是否超过上限
            if (!item.isSelected()) {
                // 已选数量达到或超过最大限制 → 提示并拒绝选择
                if (currentSelectCount >= maxSelectCount) {
                    // 触发“达到上限”回调，通知外部
                    onMaxSelectReached?.invoke()
                    return@setOnClickListener // 终止后续逻辑
                }
            }
            // 条件2：未达到上限 → 允许切换选中状态（选/反选）
            item.setSelected(!item.isSelected())

            selectCountCall?.invoke(getSelectedCount(), maxSelectCount)
            // 刷新当前Item显示
            notifyItemChanged(holder.getAdapterPosition())
        }
    }

    // 获取当前选中数量（外部可调用）
    fun getSelectedCount(): Int {
        return getData().count { it.isSelected() }
    }

    // 配置“达到上限”回调
    fun setMaxReachedCallback(callback: (() -> Unit)?) {
        this.onMaxSelectReached = callback
    }


}
