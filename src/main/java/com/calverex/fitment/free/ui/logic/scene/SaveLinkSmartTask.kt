/*
 * Builds a linkage-rule request from the rule in the shared SmartTaskContext, rewrites the entity
 * ids of its actions and conditions, serializes it with fastjson and submits it through the
 * fitment task for context.taskId. Results come back only through the context. A success records
 * the returned id in vtToRuleIdMap under the rule's vtRuleId, and a failure appends to
 * mutableList. Both callbacks count down the optional latch once, so a caller waiting on it learns
 * that the save has finished, whichever way it ended.
 */
package com.calverex.fitment.free.ui.logic.scene

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.calverex.fitment.free.ui.activity.UnauthorizedDevicesActivity
import com.calverex.fitment.free.ui.activity.limit.LimitRoomDetailActivity
import com.calverex.fitment.free.ui.bean.LinkageRuleAddStrBean
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.home.sdk.ThingHomeSdk

class SaveLinkSmartTask(context: SmartTaskContext) : ISmartTask(context) {
    override fun run() {
        // The action and condition objects are edited in place, so after run() the rule in the
        // context also carries the rewritten ids, and those same lists are placed on the bean.
        val ruleBean = LinkageRuleAddStrBean().apply {
            isEnabled = true
            matchType = context.taskLinkageRules.matchType
            name = context.taskLinkageRules.name
            dgId = context.dgId
            taskId = context.taskLinkageRules.taskId
            ruleSource = 9
            linkageRuleType = context.taskLinkageRules.linkageRuleType
            ruleType = context.taskLinkageRules.ruleType
            vtRuleId = context.taskLinkageRules.vtRuleId
            uid = ThingHomeSdk.getUserInstance().user?.uid
            //转换actions
            context.taskLinkageRules.actions?.forEach { action ->
                val entityId = when (action.actionExecutor) {
                    "ruleTrigger" -> context.vtToRuleIdMap[action.entityId]
                    "delay" -> action.entityId
                    "deviceGroupDpIssue" -> context.vtToRuleIdMap[action.entityId]
                    "appPushTrigger" -> action.entityId
                    else -> {
                        val deviceId = findDeviceId(action.entityId, context.taskId)
                        deviceId.orEmpty()
                    }
                }
                // For ruleTrigger and deviceGroupDpIssue the id is looked up in vtToRuleIdMap,
                // which is filled by earlier successful saves; a missing entry leaves null here,
                // while a failed device lookup becomes an empty string.
                action.entityId = entityId
            }
            actions = context.taskLinkageRules.actions
            //转换conditions
            context.taskLinkageRules.conditions?.forEach { condition ->
                val entityId = findDeviceId(condition.entityId, context.taskId)
                condition.entityId = entityId.orEmpty()
            }
            conditions = context.taskLinkageRules.conditions
        }
        val ruleStr = JSON.toJSONString(ruleBean)
        val fitmentTask = createFitmentTask(context.taskId)
        fitmentTask.saveLinkagule(context.taskId, ruleStr, object : IThingFitmentResultCallback<String> {
            override fun onSuccess(result: String) {
                // The id is stored before the countdown, so a thread released by the latch can
                // already read it.
                context.vtToRuleIdMap[context.taskLinkageRules.vtRuleId] = result
                context.countDownLatch?.countDown()
                L.i("SaveLinkSmartTask", "taskId:${context.taskId}" + "result：$result")
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                // One failed save adds one or two entries: the error message when there is one,
                // then the rule name.
                errorMessage?.let { context.mutableList.add(it) }
                context.mutableList.add(context.taskLinkageRules.name)
                context.countDownLatch?.countDown()
                if (TextUtils.equals(errorCode, "10640751")) {// let the user deal with the unauthorized devices
                    val bundle = Bundle()
                    bundle.putString("BUNDLE_KEY_TASK_ID", context.taskId)
                    // context.context must be an Activity here, or the cast throws.
                    UnauthorizedDevicesActivity.start(context.context as Activity, bundle, LimitRoomDetailActivity.REQUEST_CODE_REFRESH)
                } else {
                    L.i("SaveLinkSmartTask", "taskId:${context.taskId}" + "result：$errorMessage")
                }
            }

        })
    }
}
