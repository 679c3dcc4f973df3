/*
 * Fills the shared batchMap from template position ids to unrelated device ids so they can be
 * repositioned in one batch. Positions and devices are paired only through product ids that occur
 * exactly once on each side. matchBatchDevices counts gateways, finds those product ids and clears
 * the map, then adds each pair through addBatchMapping.
 */
package com.calverex.fitment.construction.manager

import android.text.TextUtils
import com.calverex.fitment.free.ui.logic.position.PositionUtil
import com.calverex.fitment.free.ui.logic.position.TemplatePositionCache
import com.calverex.fitment.free.ui.logic.position.isConfigurableDevice
import com.calverex.fitment.sdk.ThingFitmentSDK
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean
import com.calverex.smart.android.common.utils.L
import java.util.HashMap
import java.util.HashSet

object BatchPitManager {
    private const val TAG = "BatchPitManager"

    /**
     * 批量改位，key为positionId，value为deviceId
     */
    val batchMap = HashMap<String, String>()

    private val mFitmentTaskData by lazy { ThingFitmentSDK.newFitmentTaskDataInstance() }

    /**
     * A Zigbee sub-device is mapped only when there is at most one gateway, when the position
     * names no gateway, or when the device's parent is the device at the position's gateway. Every
     * other device is always mapped.
     */
    private fun addBatchMapping(gateWayCount: Int, mTaskId: String?, positionBean: ThingFitmentPositionBean, relationBean: ThingFitmentPositionBean) {
        val device = ThingFitmentSDK.newFitmentTaskDataInstance().getDevice(relationBean.deviceId)
        if (device?.isZigBeeSubDev == true) {
            when {
                gateWayCount <= 1 -> {
                    batchMap[positionBean.positionId] = relationBean.deviceId
                }
                !TextUtils.isEmpty(positionBean.gatewayId) -> {
                    // Throws if mTaskId is null when a Zigbee device whose position names a
                    // gateway sits among several gateways.
                    val gatewayPosition = PositionUtil.findGatewayPosition(mTaskId!!, positionBean)
                    if (gatewayPosition != null && device.parentId == gatewayPosition.deviceId) {
                        batchMap[positionBean.positionId] = relationBean.deviceId
                    }
                }
                else -> {
                    batchMap[positionBean.positionId] = relationBean.deviceId
                }
            }
        } else {
            batchMap[positionBean.positionId] = relationBean.deviceId
        }

        L.i(TAG, "batchMap:$batchMap")
    }

    fun matchBatchDevices(mTaskId: String?, noRelationDeviceList: List<ThingFitmentPositionBean>?) {
        val allProductIdSet = HashSet<String>()
        val allExistProductIdSet = HashSet<String>()

        val noRelationProductIdSet = HashSet<String>()
        val noRelationExistProductIdSet = HashSet<String>()

        // This return and the one for a null list both happen before batchMap is cleared, so the
        // previous mapping stays in place.
        val secondaryPositions = TemplatePositionCache.getInstance().getSecondaryPositions(mTaskId) ?: return

        // 获取网关数量
        var gateWayCount = 0
        // gateWayCount counts the secondary positions whose device is configurable.
        secondaryPositions.forEach {
            val device = mFitmentTaskData?.getDevice(it.deviceId)
            if (device != null && device.isConfigurableDevice()) {
                gateWayCount++
            }
        }

        // 获取所有设备的产品id集合，去除重复的产品id, 即新的产品id集合
        secondaryPositions.forEach {
            // Set.add returns false for a repeat, so repeated ids go into allExistProductIdSet.
            // Removing them keeps only the ids seen exactly once: for example, A, A, B leaves {B}.
            if (!TextUtils.isEmpty(it.productId) && allProductIdSet.add(it.productId).not()) {
                allExistProductIdSet.add(it.productId)
            }
        }
        allProductIdSet.removeAll(allExistProductIdSet)

        if (noRelationDeviceList == null) {
            return
        }

        // 获取无关联设备的产品id集合
        noRelationDeviceList.forEach {
            // Empty product ids are not skipped here, but they can never match because
            // allProductIdSet holds none.
            if (noRelationProductIdSet.add(it.productId).not()) {
                noRelationExistProductIdSet.add(it.productId)
            }
        }
        noRelationProductIdSet.removeAll(noRelationExistProductIdSet)

        // 求两个集合的交集, 获取可以批量改位的产品id集合
        val commonProductIdSet = allProductIdSet intersect noRelationProductIdSet
        L.i(TAG, "commonProductIdSet:$commonProductIdSet")

        // If the intersection is empty, the method returns after this line with batchMap left
        // empty.
        batchMap.clear()

        // 获取批量改位的设备id和位置id
        if (commonProductIdSet.isEmpty()) {
            return
        }
        // Each qualifying product id has one position and one device, so every id maps at most one
        // pair.
        commonProductIdSet.forEach { productId ->
            secondaryPositions.forEach { positionBean ->
                if (productId == positionBean.productId) {
                    noRelationDeviceList.forEach { relationBean ->
                        if (productId == relationBean.productId) {
                            addBatchMapping(gateWayCount, mTaskId, positionBean, relationBean)
                        }
                    }
                }
            }
        }
    }

}
