/*
 * Supplies device-group list data by resolving each entity id to a device bean through a
 * micro-service, which is looked up by interface name on first use. The name, location and icon
 * URL come from that bean, with the icon taken from its product config. No device is ever reported
 * online, and observing changes keeps the base class's empty behaviour.
 */
package com.calverex.fitment.free.ui.model.device_group

import com.calverex.fitment.free.R
import com.calverex.fitment.interior.bean.FitmentSceneTask
import com.calverex.fitment.interior.bean.TaskLinkageRules
import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService
import com.calverex.smart.api.service.MicroServiceManager

class NoneNetDeviceGroupLogic(taskLinkageRules: TaskLinkageRules?) :
    AbsDeviceGroupLogic(taskLinkageRules) {

    private val noneNetService: AbsNoneNetFitmentService by lazy {
        MicroServiceManager.getInstance()
            .findServiceByInterface(AbsNoneNetFitmentService::class.java.name) as AbsNoneNetFitmentService
    }

    override fun getDefaultIconRes(): Int {
        return R.drawable.fitment_nonenet_device_other
    }

    override fun getDeviceName(entityId: String): String {
        return getFDeviceBean(entityId)?.name ?: ""
    }

    override fun getIconUrl(entityId: String): String? {
        return getFDeviceBean(entityId)?.productConfigBean?.iconUrl
    }

    override fun getLocationName(entityId: String): String {
        val bean = getFDeviceBean(entityId) ?: return ""
        // Room and place detail are joined with a hyphen, so "Hall" and "Shelf" give "Hall-Shelf";
        // with no detail only the room is used, and a null room yields "".
        return (if (bean.placeDetail.isNullOrEmpty())
            bean.room else "${bean.room}-${bean.placeDetail}") ?: ""
    }

    override fun getSceneTasks(): List<FitmentSceneTask> {
        return getTaskLinkageRules()?.actions ?: ArrayList()
    }

    override fun groupTasksBySubCluster(): Map<String, ArrayList<FitmentSceneTask>> {
        val taskActions = getTaskLinkageRules()?.actions
        val map = mutableMapOf<String, ArrayList<FitmentSceneTask>>()
        // Unlike NetDeviceGroupLogic, this groups every action, whether or not its device can be
        // found.
        taskActions?.forEach {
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

    override fun isOnline(entityId: String): Boolean {
        return false
    }

    private fun getFDeviceBean(entityId: String) =
        getFitmentService()?.getFitmentManager()?.getFDeviceBeanByFDevId(entityId)
            ?: getFitmentService()?.getFitmentManager()?.getFDeviceBeanByRealDevId(entityId)

    private fun getFitmentService(): AbsNoneNetFitmentService {
        return noneNetService
    }


}
