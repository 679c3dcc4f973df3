/*
 * Holds activation results in process-wide state. updateDevices stores copies of the device and
 * failure lists and pushes them to the current IDeviceResultListener, and a listener that is set
 * later receives the stored lists at once. saveState and restoreState carry these lists across a
 * Bundle; devices are stored as ids and looked up again through ThingOSDevice on restore. reset
 * clears the lists and the result listener and sets isInitial back to true, but it keeps the
 * device listener.
 */
package com.calverex.fitment.activator.nonenet

import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.calverex.fitment.activator.nonenet.api.IResultListener
import com.calverex.fitment.activator.nonenet.interface_.IDeviceResultListener
import com.calverex.sdk.os.ThingOSDevice
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.sdk.bean.DeviceBean

object DeviceManager {
    private var isInitial = true

    private var resultListener: IResultListener? = null
    private var deviceListener: IDeviceResultListener? = null

    private var activeDevices: List<DeviceBean>? = null
    private var failureList: List<ThingDeviceActiveLimitBean>? = null

    fun isInitial(): Boolean {
        return isInitial
    }

    @JvmStatic
    fun notifyResult(isPanelOpen: Boolean, failDevs: List<String>) {
        // The call goes through only when a result listener is set; otherwise it is dropped.
        resultListener?.onDevicesResult(isPanelOpen, failDevs)
    }

    @JvmStatic
    fun reset() {
        this.resultListener = null
        this.activeDevices = null
        this.failureList = null
        this.isInitial = true
    }

    /**
     * Devices are saved as ids only, even when there are none; the failure list is saved whole,
     * even when empty.
     */
    @JvmStatic
    fun saveState(outState: Bundle) {
        activeDevices?.map { it.devId }?.let {
            outState.putString("DeviceIdList", JSON.toJSONString(it))
        }

        failureList?.let {
            outState.putString("FailureList", JSON.toJSONString(it))
        }
    }

    @JvmStatic
    fun updateDevices(
        deviceList: List<DeviceBean>,
        failureList: List<ThingDeviceActiveLimitBean>
    ) {
        // The copies keep the stored lists separate from any later changes to the caller's lists.
        val dList = ArrayList(deviceList)
        val fList = ArrayList(failureList)
        this.activeDevices = dList
        this.failureList = fList
        deviceListener?.onResult(dList, fList)
    }

    @JvmStatic
    fun setDeviceResultListener(deviceResultListener: IDeviceResultListener?) {
        this.deviceListener = deviceResultListener
        // Both lists must be present, so a listener that is attached before updateDevices or after
        // reset gets nothing until the next update.
        if (activeDevices != null && failureList != null) {
            deviceListener?.onResult(activeDevices!!, failureList!!)
        }
    }

    fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            val failureData = savedInstanceState.getString("FailureList")
            val deviceIdList = JSON.parseArray(
                savedInstanceState.getString("DeviceIdList"),
                String::class.java
            )
            // Missing saved ids leave activeDevices unchanged, and ids with no local bean are
            // dropped.
            if (deviceIdList != null) {
                activeDevices = ArrayList<DeviceBean>().apply {
                    deviceIdList.forEach { devId ->
                        ThingOSDevice.getDeviceBean(devId)?.let { add(it) }
                    }
                }
            }

            // Unlike the device ids, failureList is assigned whatever this parse returns, even
            // when the FailureList key is absent.
            failureList = JSON.parseArray(failureData, ThingDeviceActiveLimitBean::class.java)
        }
    }

}
