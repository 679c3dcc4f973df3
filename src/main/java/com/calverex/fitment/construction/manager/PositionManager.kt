/*
 * Keeps three shared lists of fitment positions in one process-wide object and rebuilds them from
 * a task detail. buildDevicePositions turns the task's devices into position beans and copies in
 * data from task positions bound to the same device id. filterPositionsByTask then reads that
 * device list to pick the task positions whose product ids the devices do not already cover, and
 * getPositions hands back that result. buildNoRelationPositions works on its own, turning task
 * devices whose product id no task position uses into new positions. Each build clears its list
 * first, so results reflect only the latest call.
 */
package com.calverex.fitment.construction.manager

import android.text.TextUtils
import com.calverex.fitment.free.ui.logic.position.PositionsBeanFactory
import com.calverex.fitment.free.ui.logic.position.isConfigurableDevice
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean
import com.calverex.smart.sdk.bean.DeviceBean

object PositionManager {


    /**
     * Result of the last filterPositionsByTask call; getPositions returns this same list object,
     * so changes made by callers show up here.
     */
    private lateinit var positions: MutableList<ThingFitmentPositionBean>

    private lateinit var noRelationPositions: MutableList<ThingFitmentPositionBean>

    /**
     * Filled by buildDevicePositions and read by filterPositionsByTask, so that build has to run
     * first or the filter sees an empty or stale device list.
     */
    private lateinit var devicePositions: MutableList<ThingFitmentPositionBean>

    private val TAG = "PositionManager"

    init {
        positions = ArrayList()
        noRelationPositions = ArrayList()
        devicePositions = ArrayList()
    }

    private fun isSameDevice(
        positionBean: ThingFitmentPositionBean,
        configBean: ThingFitmentPositionBean
    ): Boolean {
        // Only the first argument's deviceId is tested for emptiness; two positions that both lack
        // a device id never count as the same device.
        return !TextUtils.isEmpty(positionBean.deviceId)
                && TextUtils.equals(positionBean.deviceId, configBean.deviceId)
    }

    /**
     * 根据product id过滤组织架构中已经存在的数据
     */
    fun filterPositionsByTask(
        fitmentTask: ThingFitmentTaskDetailBean?
    ): List<ThingFitmentPositionBean> {
        positions.clear()
        val devicePidList = ArrayList<String>()
        val groupPidList = ArrayList<String>()
        /**
         * 根据productId过滤设备列表
         */
        devicePositions.forEach {
            devicePidList.add(it.productId)
        }
        fitmentTask?.positionList?.forEach {
            groupPidList.add(it.productId)
        }
        // Each pid taken from devicePidList drops one matching occurrence from groupPidList; for
        // task pids [A, A, B] and device pids [A], groupPidList ends as [A, B].
        val iterator = devicePidList.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (devicePidList.contains(next)) {
                iterator.remove()
                groupPidList.remove(next)
            }
        }
        // A position is added once per remaining pid equal to its productId, so duplicates can
        // appear here; they are removed by positionId at the end.
        fitmentTask?.positionList?.forEach {
            for (pid in groupPidList) {
                if (pid == it.productId) {
                    positions.add(it)
                }
            }
        }
        /**
         *  通过比较已有的positionId信息和设备列表中的positionId信息，获取重复列表
         */
        val repeatPositionList = ArrayList<ThingFitmentPositionBean>()
        // devicePositions carry a positionId only when buildDevicePositions matched them to a task
        // position by device id, so this collects filtered positions already bound to a device.
        devicePositions.forEach { devicePosition ->
            positions.forEach {
                if (TextUtils.equals(devicePosition.positionId, it.positionId)) {
                    repeatPositionList.add(it)
                }
            }
        }
        /**
         * 通过重复列表和positions列表获取无关联的列表信息。
         */
        val noRelationPositions = ArrayList<ThingFitmentPositionBean>()
        // An original position can be added once per repeat entry it differs from; if none
        // qualify, positions keeps the filtered list.
        positions.forEach { originPosition ->
            repeatPositionList.forEach { repeatPosition ->
                if (!TextUtils.equals(
                        originPosition.customDeviceName,
                        repeatPosition.customDeviceName
                    ) && TextUtils.isEmpty(originPosition.deviceId)
                ) {
                    noRelationPositions.add(originPosition)
                }
            }
        }
        /**
         * 无关联列表大于0，positions取无关联列表。
         */
        if (noRelationPositions.size > 0) {
            positions = noRelationPositions
        }
        /**
         * 通过positionId对List进行去重
         */
        val noRepeatMap = positions.associateBy({ it.positionId }, { it })
        positions = ArrayList(noRepeatMap.values)
        return positions
    }

    /**
     * 构建无关联
     */
    fun buildNoRelationPositions(fitmentTask: ThingFitmentTaskDetailBean?): List<ThingFitmentPositionBean>? {
        noRelationPositions.clear()
        val noRelationDevices = ArrayList<DeviceBean>()
        val noRelationDevicesPids = ArrayList<String>()
        /**
         * 通过任务中的device构建无关联设备列表
         */
        fitmentTask?.deviceList?.let {
            noRelationDevices.addAll(it)
        }

        /**
         * 根据组织架构pid列表获取需要过滤的数据
         */
        fitmentTask?.positionList?.forEach {
            if (!TextUtils.isEmpty(it.productId)) {
                noRelationDevicesPids.add(it.productId)
            }
        }

        /**
         * 已有的结构中存在的需要过滤
         */
        val iter = noRelationDevices.iterator()
        while (iter.hasNext()) {
            if (noRelationDevicesPids.contains(iter.next().productId)) {
                iter.remove()
            }
        }
        /**
         * 通过无关联设备信息构建组织架构数据
         */
        val iterator = noRelationDevices.iterator()
        while (iterator.hasNext()) {
            val deviceBean = iterator.next()
            val positionBean = PositionsBeanFactory.createPositionBean(deviceBean)
            noRelationPositions.add(positionBean)
        }

        /**
         * 通过customName进行去重
         */
        val noRepeatMap = noRelationPositions.associateBy({ it.customDeviceName }, { it })
        noRelationPositions = ArrayList(noRepeatMap.values)

        return noRelationPositions
    }

    /**
     * 构建设备列表数据
     */
    fun buildDevicePositions(
        fitmentTask: ThingFitmentTaskDetailBean?
    ): MutableList<ThingFitmentPositionBean>? {
        devicePositions.clear()
        /**
         * 获取组装示例
         */
        var tempPb = ThingFitmentPositionBean()
        fitmentTask?.deviceList?.let {
            for (deviceBean in it) {
                val cloneBean = tempPb.clone() as ThingFitmentPositionBean
                cloneBean.category = deviceBean.deviceCategory
                cloneBean.customDeviceName = deviceBean.uiName
                cloneBean.deviceId = deviceBean.devId
                // Marks the device as unbound; this stays unless a matching task position has a
                // non-empty placeDetail.
                cloneBean.placeDetail = "NO_RELATION"
                cloneBean.deviceName = deviceBean.name
                cloneBean.icon = deviceBean.iconUrl
                cloneBean.productId = deviceBean.productId
                // Configurable devices are inserted at index 0, so they come first in reverse
                // order: devices [c1, n1, c2] with c1 and c2 configurable give [c2, c1, n1].
                if (deviceBean.isConfigurableDevice()) {
                    devicePositions.add(0, cloneBean)
                } else {
                    devicePositions.add(cloneBean)
                }
            }
        }
        for (position in devicePositions) {
            /**
             * 根据已有组织架构，给正在操作的设备并且为已有数据的设备重新赋值
             */
            fitmentTask?.positionList?.forEach {
                // If several task positions share the device id, the fields from the last one win.
                if (isSameDevice(it, position)) {
                    position.apply {
                        positionId = it.positionId
                        positionName = it.positionName
                        category = it.category
                        areaName = it.areaName
                        categoryCode = it.categoryCode
                        checkList = it.checkList
                        checkRepair = it.checkRepair
                        deviceCopyStatus = it.deviceCopyStatus
                        deviceRepairStatus = it.deviceRepairStatus
                        isDpTrigger = it.isDpTrigger
                        gatewayId = it.gatewayId
                        networkConfig = it.networkConfig
                        originDeviceId = it.originDeviceId
                        presetDpValues = it.presetDpValues
                        productId = it.productId
                        productType = it.productType
                        subDevices = it.subDevices
                        if (!TextUtils.isEmpty(it.placeDetail)) {
                            placeDetail = it.placeDetail
                        }
                    }
                }
            }
        }
        return devicePositions
    }

    /**
     * 获取最终的真实有效组织架构数据，通过过滤、去重等操作来进行组织架构返回。
     */
    fun getPositions(): MutableList<ThingFitmentPositionBean> {
        // Empty until filterPositionsByTask runs.
        return positions
    }

}
