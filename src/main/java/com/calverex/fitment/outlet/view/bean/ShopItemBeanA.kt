/*
 * Shop item that reports the constructor-supplied itemType as its multi-item list view type.
 */
package com.calverex.fitment.outlet.view.bean

import com.calverex.smart.fitment.ui.base.adapter.entity.MultiItemEntity

/**
 * 购物子项，类型由itemType决定
 */
class ShopItemBeanA(private val itemType: Int) : ShopItemBean(),
    MultiItemEntity {
    override fun getItemType(): Int {
        return itemType
    }

}
