package com.calverex.smart.activator.ui.kit.constant

import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean

/**
 * What the activation pages share while one activation runs: the product (third-level category)
 * being activated.
 */
object ActivatorContext {

    private var categoryLevelThirdBean: CategoryLevelThirdBean? = null

    /** The room the activation adds devices to; 0 for none. */
    private var roomId = 0L

    @JvmStatic
    fun setRoomId(id: Long) {
        roomId = id
    }

    @JvmStatic
    fun getRoomId() = roomId

    @JvmStatic
    fun setCategoryLevelThirdBean(bean: CategoryLevelThirdBean?) {
        categoryLevelThirdBean = bean
    }

    @JvmStatic
    fun getCategoryLevelThirdBean(): CategoryLevelThirdBean? = categoryLevelThirdBean

    private var trackData: Map<String, Any?>? = null

    /** The tracking data of the activation, sent once by the bind-success page. */
    @JvmStatic
    fun f(): Map<String, Any?>? = trackData

    @JvmStatic
    fun n(data: Map<String, Any?>?) {
        trackData = data
    }
}
