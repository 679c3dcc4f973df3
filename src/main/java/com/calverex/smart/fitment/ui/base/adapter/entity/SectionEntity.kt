package com.calverex.smart.fitment.ui.base.adapter.entity

/**
 * An entry of a sectioned list: a header or an item under it, told apart by their view types.
 */
interface SectionEntity : MultiItemEntity {

    val isHeader: Boolean

    override fun getItemType(): Int = if (isHeader) HEADER_TYPE else NORMAL_TYPE

    companion object {
        const val HEADER_TYPE = -99
        const val NORMAL_TYPE = -100
    }
}
