/*
 * Process-wide holder for the results of a device activation: the list of activated devices, the
 * list of failed activations, and the listeners that receive them. setResults stores copies and
 * pushes them to the device listener, and setDeviceResultListener replays stored results at once,
 * so either call may come first. saveState and restoreState carry the results across an Android
 * Bundle, keeping only device ids and looking each device up again on restore. reset clears the
 * stored results and the result listener.
 */
package com.calverex.smart.sassactivator.accesscontrol

import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.sassactivator.accesscontrol.api.IDeviceResultListener
import com.calverex.smart.sassactivator.accesscontrol.api.IResultListener
import com.calverex.smart.sdk.bean.DeviceBean

object DeviceManager {

    private var resultListener: IResultListener? = null
    private var deviceResultListener: IDeviceResultListener? = null

    private var deviceList: List<DeviceBean>? = null
    private var failureList: List<ThingDeviceActiveLimitBean>? = null

    private var firstRun = true

    @JvmStatic
    fun reset() {
        resultListener = null
        deviceList = null
        failureList = null
        firstRun = true
    }

    fun isFirstRun() = firstRun

    @JvmStatic
    fun saveState(outState: Bundle) {
        // Only device ids are saved, as a JSON array, and an absent or empty device list writes no
        // DeviceIdList key. The failure list is saved whole, even when it is empty.
        deviceList?.map {
            it.devId
        }.apply {
            if (this != null && this.isNotEmpty()) {
                outState.putString("DeviceIdList", JSON.toJSONString(this))
            }
        }
        failureList?.let {
            outState.putString("FailureList", JSON.toJSONString(it))
        }
    }

    fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            var failureListStr = savedInstanceState.getString("FailureList")

            // Each saved id is looked up in the activator data instance, and ids it no longer
            // knows are dropped, so two saved ids with one unknown restore a one-element list.
            // With no saved ids, deviceList keeps its current value.
            JSON.parseArray(savedInstanceState.getString("DeviceIdList"), String::class.java)
                .apply {
                    if (this == null || this.isEmpty()) {
                        return@apply
                    }

                    val list = mutableListOf<DeviceBean>()
                    this@apply.forEach {
                        val bean = ThingActivatorDeviceCoreKit.getDataInstance().getDev(it)
                        bean?.let { it1 ->
                            list.add(it1)
                        }
                    }
                    this@DeviceManager.deviceList = list
                }
            // Overwrites failureList with whatever is parsed from the saved string.
            failureList = JSON.parseArray(failureListStr, ThingDeviceActiveLimitBean::class.java)
        }
    }

    @JvmStatic
    fun setResults(deviceList: List<DeviceBean>, failureList: List<ThingDeviceActiveLimitBean>) {
        // Copying into new lists means later changes to the caller's lists don't alter the stored
        // results.
        val list = mutableListOf<DeviceBean>()
        list.addAll(deviceList)
        val failList = mutableListOf<ThingDeviceActiveLimitBean>()
        failList.addAll(failureList)

        this.deviceList = list
        this.failureList = failList

        deviceResultListener?.onDevicesResult(this.deviceList!!, this.failureList!!)
    }

    @JvmStatic
    fun setDeviceResultListener(deviceResultListener: IDeviceResultListener?) {
        this.deviceResultListener = deviceResultListener

        // Replays results stored before this listener was registered, but only when both lists are
        // present.
        if (deviceList != null && failureList != null && (deviceResultListener != null)) {
            deviceResultListener.onDevicesResult(deviceList!!, failureList!!)
        }
    }

    @JvmStatic
    fun notifyResult(isPanelOpen: Boolean, failDevs: List<String>) {
        // Does nothing when no result listener is set.
        resultListener?.apply {
            this.onResult(isPanelOpen, failDevs)
        }
    }

    fun getResultListener(): IResultListener? {
        return resultListener
    }


}
