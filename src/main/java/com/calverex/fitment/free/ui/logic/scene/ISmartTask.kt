/*
 * Base class for smart tasks: it holds the shared SmartTaskContext and gives subclasses a
 * position-to-device lookup and SDK task creation.
 */
package com.calverex.fitment.free.ui.logic.scene

import com.calverex.fitment.free.ui.logic.position.TemplatePositionCache
import com.calverex.fitment.sdk.ThingFitmentSDK
import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask

abstract class ISmartTask(
    val context: SmartTaskContext
) : ITask {

    /**
     * 通过定位id查找设备id
     */
    fun findDeviceId(entityId: String, taskId: String): String? {
        // Linear scan of this task's cached positions; the first matching positionId wins, and
        // null means no position matched.
        for (bean in TemplatePositionCache.getInstance().getPositions(taskId)) {
            if (bean.positionId == entityId) {
                return bean.deviceId
            }
        }
        return null
    }

    /**
     * 创建 [IThingFitmentSmartTask]
     */
    fun createFitmentTask(taskId: String): IThingFitmentSmartTask {
        // Each call asks the SDK for a new task instance for the given taskId.
        return ThingFitmentSDK.newFitmentTaskInstance(taskId)
    }
}
