/*
 * Config-ex operations: a gateway call named gatewayDddDg, device removal, and fetching the config
 * type list for a task, each reporting its result asynchronously through a listener or callback.
 */
package com.calverex.fitment.sdk.api.hasnet.manager

import com.calverex.smart.android.network.Business
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.api.IThingDevice

interface IConfigEx {
    fun gatewayDddDg(deviceId: String?, taskId: String, listener: Business.ResultListener<Boolean>?)


    /**
     * 移除设备
     */
    fun removeDevice(devId: String?, device: IThingDevice?, callback: IResultCallback?)

    /**
     * 获取配网类型列表
     */
    fun requestConfigTypeList(
        taskId: String?, listener: Business.ResultListener<ArrayList<Map<*, *>>>?
    )

}
