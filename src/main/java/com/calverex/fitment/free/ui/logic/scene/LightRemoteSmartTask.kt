/*
 * Saves a light-remote configuration, taking the remote device from the first condition's
 * position. Action positions are resolved to device ids and grouped by sub-cluster id into
 * SubCluster entries. The bean goes to the SDK's saveLightRemote as fastjson text. Both callbacks
 * count down the shared latch, and an error adds only the rule name to failures.
 */
package com.calverex.fitment.free.ui.logic.scene

import com.alibaba.fastjson.JSON
import com.calverex.fitment.free.ui.bean.LightRemoteBean
import com.calverex.fitment.free.ui.bean.SubCluster
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback
import java.util.LinkedHashMap

class LightRemoteSmartTask(
    context: SmartTaskContext
) : ISmartTask(context) {

    override fun run() {
        //联动规则中只存在一个控制设备
        val positionId = context.taskLinkageRules.conditions[0].entityId
        val deviceId = findDeviceId(positionId, context.taskId)

        // When no device is found, run returns before any SDK call, latch count-down or failure
        // entry.
        if (deviceId.isNullOrEmpty()) {
            return
        }

        val lightRemoteBean = LightRemoteBean()
        //集合id
        lightRemoteBean.vtClusterId = context.taskLinkageRules.vtRuleId
        lightRemoteBean.remoteDeviceId = deviceId
        //控制设备个数
        lightRemoteBean.linkageRuleType = context.taskLinkageRules.linkageRuleType

        // LinkedHashMap keeps first-seen order, so actions in sub-clusters A, B, A give A with two
        // ids, then B with one; actions without a device are dropped.
        val actionMap: MutableMap<String?, MutableList<String?>?> = LinkedHashMap()
        context.taskLinkageRules.actions?.forEach {
            val actionId = findDeviceId(it.entityId, context.taskId)

            if (actionId != null) {
                val ids =
                    actionMap[it.subClusterId] ?: mutableListOf()
                ids.add(actionId)
                actionMap[it.subClusterId] = ids
            }

        }
        // 子集合
        for (map in actionMap) {
            lightRemoteBean.subClusters
                .add(SubCluster(map.key, map.value))
        }

        val json = JSON.toJSONString(lightRemoteBean)
        createFitmentTask(context.taskId)
            .saveLightRemote(
                context.taskId,
                json,
                object : IThingFitmentResultCallback<String?> {
                    override fun onSuccess(result: String?) {
                        context.countDownLatch?.countDown()
                    }

                    override fun onError(errorCode: String?, errorMessage: String) {
                        context.failures.add(context.taskLinkageRules.name)
                        context.countDownLatch?.countDown()
                    }
                })
    }
}
