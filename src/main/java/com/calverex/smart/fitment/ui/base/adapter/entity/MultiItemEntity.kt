package com.calverex.smart.fitment.ui.base.adapter.entity

/**
 * An adapter entry that names its own view type.
 */
interface MultiItemEntity {

    fun getItemType(): Int
}
