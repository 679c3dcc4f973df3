/*
 * Besides opening the panel, implementers check the latest version of a device by id and remove a
 * device, reporting back through the given listener or result callback.
 */
package com.calverex.fitment.expand.device.detail.api

import android.content.Context

import com.calverex.fitment.expand.device.detail.api.callback.OnGetLatestVersionListener
import com.calverex.smart.sdk.api.IResultCallback

/**
 * @desc 跳转拓展板详情接口
 */
interface IFitmentExpandDeviceDetail {
    /**
     * 打开拓展板设备面板
     */
    fun openDeviceDetail(context: Context)
    fun checkLatestVersion(activity: Context, devId: String, callback: OnGetLatestVersionListener)
    fun removeDevice(devId: String, callback: IResultCallback)
}
