/*
 * Binds a scene-switch button to a linkage rule by filling a BindStrBean from the first condition
 * and first action of the context's rule. The bean is serialized with fastjson and passed to the
 * SDK task for this taskId. Either callback path counts the shared latch down once, and errors
 * also append to the shared failures list, so a caller waiting on the latch can then read what
 * failed.
 */
package com.calverex.fitment.free.ui.logic.scene

import com.alibaba.fastjson.JSON
import com.calverex.fitment.free.ui.bean.BindStrBean
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback

class BindSceneSwitchSmartTask(
    context: SmartTaskContext
) : ISmartTask(context) {

    override fun run() {
        val bindStrBean = BindStrBean()
        // A non-null but empty conditions list makes get(0) below throw; a null list falls through
        // orEmpty to empty strings.
        bindStrBean.vtRuleId = context.taskLinkageRules.vtRuleId
        //设备id
        bindStrBean.devId = findDeviceId(context.taskLinkageRules.conditions?.get(0)?.entityId.orEmpty(), context.taskId).orEmpty()
        //按键
        bindStrBean.btnId = context.taskLinkageRules.conditions?.get(0)?.entitySubIds.orEmpty()

        // The target rule id is looked up in vtToRuleIdMap, keyed by the first action's entity id.
        bindStrBean.ruleId =
                context.vtToRuleIdMap[context.taskLinkageRules.actions?.get(0)?.entityId.orEmpty()].toString()

        // dpId carries the same entitySubIds value as btnId.
        bindStrBean.dpId = context.taskLinkageRules.conditions?.get(0)?.entitySubIds.orEmpty()

        bindStrBean.dpValue = "scene"

        val json = JSON.toJSONString(bindStrBean)
        createFitmentTask(context.taskId)
            .bindLinkagerule(
                context.taskId,
                json,
                object : IThingFitmentResultCallback<String> {
                    override fun onSuccess(result: String?) {
                        context.countDownLatch?.countDown()
                    }

                    // Each error adds two entries to failures: the message, then the rule name.
                    override fun onError(errorCode: String?, errorMessage: String) {
                        context.failures.add(errorMessage)
                        context.failures.add(context.taskLinkageRules.name)
                        context.countDownLatch?.countDown()
                    }
                })
    }
}
