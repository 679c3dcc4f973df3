/*
 * Answers parent, gateway and child lookups inside one fitment task by scanning that task's
 * position and device lists, which every call fetches again from FitmentTaskCache. A missing task
 * or list gives null, an empty string, false or an empty list rather than an error. Positions link
 * to a gateway by gatewayId against positionId. Devices link to a parent by parentId against a
 * position's deviceId, and findChildPositions accepts either link. The gateway name and area
 * helpers delegate to findGatewayPosition, and hasParentPosition delegates to findParentPosition.
 */
package com.calverex.fitment.free.ui.logic.position

import android.text.TextUtils
import com.calverex.fitment.sdk.ThingFitmentSDK
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean
import com.calverex.fitment.sdk.task.cache.FitmentTaskCache
import com.calverex.smart.sdk.bean.DeviceBean

/**
 * described           装修宝位置关系工具类
 */
object PositionUtil {
    /**
     * find gatewayId from positionList
     */
    fun checkGatewayPosition(
        taskId: String,
        positionBean: ThingFitmentPositionBean
    ): ThingFitmentPositionBean? {
        val fitmentTaskBean = FitmentTaskCache.getInstance().getTask(taskId)
        if (fitmentTaskBean != null && fitmentTaskBean.positionList != null) {
            for (nextPositionBean in fitmentTaskBean.positionList) {
                // The emptiness test sits inside the loop, so an empty gatewayId scans every
                // position and ends in null. On a match the caller's own bean is returned, not the
                // matched gateway entry.
                if (!TextUtils.isEmpty(positionBean.gatewayId)) {
                    if (TextUtils.equals(positionBean.gatewayId, nextPositionBean.positionId)) {
                        return positionBean
                    }
                }
            }
        }
        return null
    }

    /**
     * find gateway from positionList
     */
    fun findGatewayPosition(
        taskId: String,
        positionBean: ThingFitmentPositionBean
    ): ThingFitmentPositionBean? {
        // A position whose product type checks as gateway is cleared here, so a gateway never
        // resolves to a gateway of its own and the method returns null.
        var positionBean: ThingFitmentPositionBean? = positionBean
        if (positionBean != null) {
            if (positionBean.checkProductType("gateway")) {
                positionBean = null
            }
        }
        // Unlike checkGatewayPosition, this returns the matching task entry: a gatewayId of "g1"
        // returns the first position whose positionId is "g1".
        if (positionBean != null && positionBean.gatewayId != null && positionBean.gatewayId.length != 0) {
            val fitmentTaskBean = FitmentTaskCache.getInstance().getTask(taskId)
            if (fitmentTaskBean != null && fitmentTaskBean.positionList != null) {
                for (item in fitmentTaskBean.positionList) {
                    if (TextUtils.equals(positionBean.gatewayId, item.positionId)) {
                        return item
                    }
                }
            }
        }
        return null
    }

    /**
     * find the parent's customDeviceName by parentId
     */
    fun getParentCustomDeviceName(taskId: String, deviceBean: DeviceBean?): String? {
        // A null device gives an empty string, the same result as no match, so callers cannot tell
        // the two cases apart.
        if (deviceBean == null) {
            return ""
        }
        val fitmentTaskBean =
            FitmentTaskCache.getInstance().getTask(taskId)
        if (fitmentTaskBean != null && fitmentTaskBean.positionList != null) {
            for (item in fitmentTaskBean.positionList) {
                if (!TextUtils.isEmpty(deviceBean.parentId)) {
                    // The parent is found by comparing parentId with a position's deviceId, not
                    // its positionId, and the first match wins.
                    if (TextUtils.equals(deviceBean.parentId, item.deviceId)) {
                        return item.customDeviceName
                    }
                }
            }
        }
        return ""
    }

    /**
     * find the parent's AreaName by parentId
     */
    fun getParentAreaName(taskId: String, deviceBean: DeviceBean?): String? {
        if (deviceBean == null) {
            return ""
        }
        val fitmentTaskBean =
            FitmentTaskCache.getInstance().getTask(taskId)
        if (fitmentTaskBean != null && fitmentTaskBean.positionList != null) {
            for (item in fitmentTaskBean.positionList) {
                // This uses the same parentId-to-deviceId match as getParentCustomDeviceName but
                // returns the area name.
                if (!TextUtils.isEmpty(deviceBean.parentId)) {
                    if (TextUtils.equals(deviceBean.parentId, item.deviceId)) {
                        return item.areaName
                    }
                }
            }
        }
        return ""
    }

    /**
     * Returns null when the position is itself a gateway, has no gatewayId, or matches no task
     * position.
     */
    fun getGatewayDeviceName(taskId: String, positionBean: ThingFitmentPositionBean): String? {
        val positionBeanTemp = findGatewayPosition(taskId, positionBean)
        return positionBeanTemp?.deviceName
    }

    fun getGatewayAreaName(taskId: String, positionBean: ThingFitmentPositionBean): String? {
        val positionBeanTemp = findGatewayPosition(taskId, positionBean)
        return positionBeanTemp?.areaName
    }

    fun findChildPositions(taskId: String, positionBean: ThingFitmentPositionBean): MutableList<ThingFitmentPositionBean> {
        // This is the reverse of findGatewayPosition: only a position whose product type checks as
        // gateway is kept, so any other position gives an empty list.
        var positionBean: ThingFitmentPositionBean? = positionBean
        val list = ArrayList<ThingFitmentPositionBean>()
        if (positionBean != null) {
            if (!positionBean.checkProductType("gateway")) {
                positionBean = null
            }
        }
        if (positionBean != null && positionBean.positionId != null && positionBean.positionId.length != 0) {
            val fitmentTaskBean = FitmentTaskCache.getInstance().getTask(taskId)
            if (fitmentTaskBean != null && fitmentTaskBean.positionList != null) {
                for (item in fitmentTaskBean.positionList) {
                    val dev = ThingFitmentSDK.newFitmentTaskDataInstance().getDevice(item.deviceId)
                    // An item is a child if its device's parentId equals the gateway's deviceId,
                    // or if its own gatewayId equals the gateway's positionId. Because && binds
                    // tighter than ||, the second test still applies when dev is null, and an item
                    // matching both tests is added only once.
                    if (dev != null
                        && !TextUtils.isEmpty(dev.parentId)
                        && TextUtils.equals(positionBean.deviceId, dev.parentId)
                        || (!TextUtils.isEmpty(item.gatewayId) && item.gatewayId.equals(positionBean.positionId))
                    ) {
                        list.add(item)
                    }
                }
            }
        }
        return list
    }

    /**
     * Scans the task's device list rather than its positions and collects every device whose
     * parentId equals this devId. An empty parentId never matches.
     */
    fun findSubDevices(taskId: String, deviceBean: DeviceBean): MutableList<DeviceBean> {
        val subDeviceList = ArrayList<DeviceBean>()
        val fitmentTaskBean = FitmentTaskCache.getInstance().getTask(taskId)
        if (fitmentTaskBean != null && fitmentTaskBean.deviceList != null) {
            for (item in fitmentTaskBean.deviceList) {
                //subSet
                if (!TextUtils.isEmpty(item.parentId) && TextUtils.equals(deviceBean.devId, item.parentId)) {
                    subDeviceList.add(item)
                }
            }
        }
        return subDeviceList
    }

    /**
     * 找到其父级positionBean
     */
    fun findParentPosition(taskId: String, subDevice: DeviceBean): ThingFitmentPositionBean? {
        // Without a parentId there is nothing to look for, so null is returned at once. Otherwise
        // the first position whose deviceId equals the parentId is returned.
        if (subDevice.parentId != null && subDevice.parentId.length != 0) {
            val fitmentTaskBean =
                FitmentTaskCache.getInstance().getTask(taskId)
            if (fitmentTaskBean != null && fitmentTaskBean.positionList != null) {
                for (positionBean in fitmentTaskBean.positionList) {
                    if (TextUtils.equals(positionBean.deviceId, subDevice.parentId)) {
                        return positionBean
                    }
                }
            }
        }
        return null
    }

    fun hasParentPosition(taskId: String, subDevice: DeviceBean): Boolean {
        val positionBean = findParentPosition(taskId, subDevice)
        return positionBean != null
    }

    /**
     * 子设备的父关系对象是否在任务中
     */
    fun isParentInTask(taskId: String, deviceBean: DeviceBean): Boolean {
        // Gives the same answer as hasParentPosition through its own scan, and both return false
        // for an empty parentId or a missing task.
        val fitmentTaskBean =
            FitmentTaskCache.getInstance().getTask(taskId)
        if (fitmentTaskBean != null && fitmentTaskBean.positionList != null) {
            for (item in fitmentTaskBean.positionList) {
                if (!TextUtils.isEmpty(deviceBean.parentId)) {
                    if (TextUtils.equals(deviceBean.parentId, item.deviceId)) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
