/*
 * Supplies device-group list data for a task id. An entity id is matched to one of the task's
 * cached positions to get a device id. The SDK task data resolves that id to a device bean, which
 * gives the name, icon and online state, while the location comes from the position itself. The
 * task data and the positions are fetched lazily, once each. Per-row listeners forward dp and
 * status changes to the two constructor callbacks, along with the row position.
 */
package com.calverex.fitment.free.ui.model.device_group

import com.calverex.fitment.free.R
import com.calverex.fitment.free.ui.logic.position.TemplatePositionCache
import com.calverex.fitment.interior.bean.FitmentSceneTask
import com.calverex.fitment.interior.bean.TaskLinkageRules
import com.calverex.fitment.sdk.ThingFitmentSDK
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean
import com.calverex.smart.fitment.ui.base.device.DeviceManager

class NetDeviceGroupLogic(
    private val taskId: String,
    taskLinkageRules: TaskLinkageRules?,
    private val onStatusChangeBlock: (devId: String, pos: Int) -> Unit,
    private val onDpChangeBlock: (devId: String, pos: Int) -> Unit
) : AbsDeviceGroupLogic(taskLinkageRules) {

    private val taskData: IThingFitmentTaskData by lazy {
        ThingFitmentSDK.newFitmentTaskDataInstance()
    }

    private val positions: MutableList<ThingFitmentPositionBean> by lazy {
        TemplatePositionCache.getInstance().getPositions(taskId)
    }

    override fun getDefaultIconRes(): Int {
        return R.drawable.fitment_device_default
    }

    override fun getDeviceName(entityId: String): String {
        return getDeviceBean(entityId)?.name ?: ""
    }

    override fun getIconUrl(entityId: String) = getDeviceBean(entityId)?.iconUrl

    override fun getLocationName(entityId: String): String {
        val bean = findPositionBean(entityId) ?: return ""
        // Joins area and position with a hyphen, so "Kitchen" and "Wall" give "Kitchen-Wall"; with
        // no position name only the area is used, and a null area then yields "".
        return (if (bean.positionName.isNullOrEmpty()) bean.areaName else "${bean.areaName}-${bean.positionName}") ?: ""
    }

    override fun getSceneTasks() = getTaskLinkageRules()?.actions ?: ArrayList()

    override fun groupTasksBySubCluster():
            MutableMap<String, ArrayList<FitmentSceneTask>> {
        val taskActions = getTaskLinkageRules()?.actions
        val map = mutableMapOf<String, ArrayList<FitmentSceneTask>>()
        taskActions?.forEach {
            // Actions whose entity resolves to no device are left out, so the groups can hold
            // fewer tasks than getSceneTasks returns.
            getDeviceBean(it.entityId) ?: return@forEach
            // Groups keep action order, so actions A(sub 1), B(sub 2) and C(sub 1) give {1: [A,
            // C], 2: [B]}; keys come out in first-seen order because mutableMapOf keeps insertion
            // order.
            if (map.containsKey(it.subClusterId)) {
                map[it.subClusterId]?.add(it)
            } else {
                val list = ArrayList<FitmentSceneTask>()
                list.add(it)
                map[it.subClusterId] = list
            }
        }
        return map
    }

    override fun observeDeviceChanges(entityId: String, position: Int) {
        // Nothing is registered when the entity has no device. Each call adds another listener,
        // and the captured position is what every callback reports.
        val devBean = getDeviceBean(entityId)
        devBean?.let {
            DeviceManager.registerDeviceListener(
                it,
                object : DeviceManager.OnDeviceChangeListener {
                    override fun onDevInfoUpdate(devId: String?) {

                    }

                    override fun onDpUpdate(devId: String?, dpStr: String?) {
                        devId ?: return
                        onDpChangeBlock.invoke(devId, position)
                    }

                    override fun onStatusChanged(devId: String?, online: Boolean) {
                        devId ?: return
                        onStatusChangeBlock.invoke(devId, position)
                    }
                }
            )
        }
    }

    /**
     * Linear scan in which the first matching position wins; when none matches, an empty string
     * rather than null is returned and handed to the device lookup.
     */
    fun getDeviceId(entityId: String): String? {
        for (positionBean in getPositionBeans()) {
            if (positionBean.positionId == entityId) {
                return positionBean.deviceId
            }
        }
        return ""
    }

    override fun isOnline(entityId: String): Boolean {
        return getDeviceBean(entityId)?.isOnline ?: false
    }

    private fun getDeviceBean(entityId: String) =
        getFitmentTaskData().getDevice(getDeviceId(entityId))

    private fun getFitmentTaskData(): IThingFitmentTaskData {
        return taskData
    }

    private fun findPositionBean(entityId: String): ThingFitmentPositionBean? {
        for (positionBean in getPositionBeans()) {
            if (positionBean.positionId == entityId) {
                return positionBean
            }
        }
        return null
    }

    private fun getPositionBeans(): MutableList<ThingFitmentPositionBean> {
        return positions
    }

    fun getTaskId(): String {
        return taskId
    }

    fun getOnStatusChangeBlock(): (devId: String, pos: Int) -> Unit {
        return onStatusChangeBlock
    }

    fun getOnDpChangeBlock(): (devId: String, pos: Int) -> Unit {
        return onDpChangeBlock
    }

}
