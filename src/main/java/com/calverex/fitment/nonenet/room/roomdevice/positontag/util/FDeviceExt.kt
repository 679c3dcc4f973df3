/*
 * Extension helpers on FDeviceBean: position tag lookup by device id and a product type check.
 */
package com.calverex.fitment.nonenet.room.roomdevice.positontag.util

import android.text.TextUtils
import com.calverex.fitment.nonenet.room.roomdevice.positontag.logic.PositionTagManager
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean
import com.calverex.fitment.sdk.api.nonenet.bean.PositionTag

/**
 * 获取设备的位置标签
 */
fun FDeviceBean.getPositionTags(): ArrayList<PositionTag> {
    return PositionTagManager.getPositionTags(devId) as ArrayList<PositionTag>
}

/**
 * True only when a config bean exists and its productType is exactly compound_scene_switch; a null
 * productType gives false.
 */
fun FDeviceBean.isCompoundSceneSwitch(): Boolean {
    return deviceConfigBean != null && TextUtils.equals(
        deviceConfigBean.productType,
        "compound_scene_switch"
    )
}
