package com.calverex.fitment.activator.curtains.api.core

import android.content.Context
import com.calverex.fitment.activator.curtains.api.bean.ShareGatewayTaskBean
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean

/**
 * @description Holder that processes gateway logic
 */
interface IZigbeeSubActivatorGatewayLogicHolder {

    /**
     * Gateway lookup processing logic
     * @param context
     * @param levelThirdBean Sub-device three-level category info
     * @param cableGateway cable gateway three-level category info
     * @param wifiGateway wifi gateway three-level category info
     * @param gwId Gateway ID
     * @param shareGatewau Gateway share information
     * @param customHolder Custom gateway logic holder
     */
    fun onGateWayPickLogic(
        context: Context?,
        levelThirdBean: CategoryLevelThirdBean?,
        cableGateway: CategoryLevelThirdBean?,
        wifiGateway: CategoryLevelThirdBean?,
        gwId: String?,
        isFinish: Boolean,
        shareGatewau: ShareGatewayTaskBean?,
        customHolder: IZigbeeSubActivatorGatewayLogicHolder? = null
    )
}
