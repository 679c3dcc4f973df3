/*
 * Toggles the first switch LED of the device behind a rule's first action, both in the local DP
 * model and through a cluster command for that rule.
 */
package com.calverex.fitment.free.ui.model

import com.calverex.fitment.free.ui.bean.NetRoomSceneBean
import com.calverex.fitment.free.ui.logic.dp.DpControlModel
import org.json.JSONObject

/**
 * execute the device cluster
 *
 */
internal suspend fun executeDeviceCluster(
    rulelinkbean: NetRoomSceneBean,
    smartViewModel: SmartViewModel
) {
    val ruleaction = rulelinkbean.metadata ?: return
    val entityId = ruleaction.actions?.get(0)?.entityId
    val thingBean = entityId?.let { smartViewModel.getDeviceByEntity(it) }
    val ls = smartViewModel.getSwitchLed(thingBean)
    if (ls.isNotEmpty()) {
        val uiBean = ls[0]
        DpControlModel.getInstance().toggleDp(uiBean.parentId, uiBean.id)
        smartViewModel.executeClusterCommand(
            ruleaction.ruleId,
            JSONObject().also {
                // The command carries the inverted state, so a bean with isEnable true sends its
                // id mapped to false.
                it.put(uiBean.id, !uiBean.isEnable)
            }.toString()
        )
    }
}
