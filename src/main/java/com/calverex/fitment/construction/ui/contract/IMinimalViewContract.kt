package com.calverex.fitment.construction.ui.contract

import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean

/**
 * 模板基础流程UI回调
 *
 */
interface IMinimalViewContract {
    /**
     * 设备切换
     *
     * @param devId
     */
    fun onDeviceIdChanged(devId: String?)

    /**
     * 已设置联动加载
     *
     * @param alreadyConfigList
     */
    fun onAlreadyConfigLoaded(alreadyConfigList: List<ThingFitmentPositionBean>)

    /**
     * 余通过设备数
     *
     * @param count
     */
    fun onUnConfigNet(count: Int = 0)
}
