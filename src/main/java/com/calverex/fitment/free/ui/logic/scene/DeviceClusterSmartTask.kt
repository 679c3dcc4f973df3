/*
 * Saves a device cluster by putting the rule ids and name into a DeviceClusterSaveBean. Every
 * action's position id is resolved to a device id through the cached template positions. The bean
 * is sent as fastjson text to the SDK's saveDeviceCluser for this taskId. Both callbacks count the
 * shared latch down, and an error first records the message and the rule name in failures.
 */
package com.calverex.fitment.free.ui.logic.scene

import com.alibaba.fastjson.JSON
import com.calverex.fitment.free.ui.bean.DeviceClusterSaveBean
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback

class DeviceClusterSmartTask(
    context: SmartTaskContext
) : ISmartTask(context) {

    override fun run() {
        val deviceClusterSaveBean = DeviceClusterSaveBean()
        //设备集合Id
        deviceClusterSaveBean.vtClusterId = context.taskLinkageRules.vtRuleId
        // 设备集合的ruleId
        deviceClusterSaveBean.clusterId = context.taskLinkageRules.ruleId
        // 集合名称
        deviceClusterSaveBean.clusterName = context.taskLinkageRules.name
        // 设备id集合
        val deviceIdList = arrayListOf<String>()
        // Actions whose position has no cached device are skipped, so three actions with one
        // unmatched position give a two-element deviceIds list.
        context.taskLinkageRules.actions.forEach {
            findDeviceId(
                it.entityId,
                context.taskId
            )?.let { id -> deviceIdList.add(id) }
        }
        // 设备id集合
        deviceClusterSaveBean.deviceIds = deviceIdList
        val json = JSON.toJSONString(deviceClusterSaveBean)
        createFitmentTask(context.taskId)
            .saveDeviceCluser(
                context.taskId,
                json,
                object : IThingFitmentResultCallback<String?> {
                    override fun onSuccess(result: String?) {
                        context.countDownLatch?.countDown()
                    }

                    override fun onError(errorCode: String?, errorMessage: String) {
                        context.failures.add(errorMessage)
                        context.failures.add(context.taskLinkageRules.name)
                        context.countDownLatch?.countDown()
                    }
                })
    }
}
