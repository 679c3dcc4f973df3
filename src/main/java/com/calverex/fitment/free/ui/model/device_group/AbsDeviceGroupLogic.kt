/*
 * Base for the device-group list logic: it holds the optional linkage rules that subclasses read,
 * and subclasses supply the scene tasks and their grouping; observing device changes does nothing
 * unless it is overridden.
 */
package com.calverex.fitment.free.ui.model.device_group

import com.calverex.fitment.interior.bean.FitmentSceneTask
import com.calverex.fitment.interior.bean.TaskLinkageRules

/**
 * @description 设备组件处理类
 *
 * 根据自身的数据情况，提供列表的数据。
 */
abstract class AbsDeviceGroupLogic(
    private val taskLinkageRules: TaskLinkageRules?
) : IDeviceGroupItemInfo {

    abstract fun getSceneTasks(): List<FitmentSceneTask>

    abstract fun groupTasksBySubCluster(): Map<String, ArrayList<FitmentSceneTask>>

    public fun getTaskLinkageRules(): TaskLinkageRules? {
        return taskLinkageRules
    }

    open fun observeDeviceChanges(entityId: String, position: Int) {

    }

}
