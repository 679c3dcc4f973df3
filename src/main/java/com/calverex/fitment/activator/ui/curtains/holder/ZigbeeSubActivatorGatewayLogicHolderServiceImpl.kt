/*
 * Decides where a Zigbee sub-device's gateway pick goes next. A supplied custom holder takes over
 * the whole decision. Otherwise the cable gateway, the category bean and the shared-gateway task
 * IDs are packed into a Bundle and routed to the free gateway manage page. The class keeps no
 * state, so each call depends only on its arguments.
 */
package com.calverex.fitment.activator.ui.curtains.holder

import android.content.Context
import android.os.Bundle
import com.calverex.fitment.activator.curtains.api.bean.ShareGatewayTaskBean
import com.calverex.fitment.activator.curtains.api.core.IZigbeeSubActivatorGatewayLogicHolder
import com.calverex.fitment.activator.curtains.api.service.IZigbeeSubActivatorGatewayLogicHolderService
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean
import com.calverex.smart.api.router.UrlRouter
import com.calverex.smart.thingmodule_annotation.ThingService

@ThingService
class ZigbeeSubActivatorGatewayLogicHolderServiceImpl : IZigbeeSubActivatorGatewayLogicHolderService() {

    override fun onGateWayPickLogic(
        context: Context?,
        levelThirdBean: CategoryLevelThirdBean?,
        cableGateway: CategoryLevelThirdBean?,
        wifiGateway: CategoryLevelThirdBean?,
        gwId: String?,
        isFinish: Boolean,
        shareGateway: ShareGatewayTaskBean?,
        customHolder: IZigbeeSubActivatorGatewayLogicHolder?
    ) {
        // A non-null holder handles the pick itself, and the return leaves the whole method, so
        // the routing below never also runs.
        customHolder?.let {
            it.onGateWayPickLogic(context,levelThirdBean,cableGateway,wifiGateway,gwId,isFinish,null)
            return
        }
        // With neither a holder nor a context, nothing is opened.
        context?.let {
            val bundle = Bundle()
            bundle.putSerializable("cableGateway",cableGateway)
            bundle.putSerializable("cable_zigbee",levelThirdBean)
            // Without a share task, groupId is stored as -1 and the three string IDs below are
            // stored as null.
            bundle.putLong("groupId", shareGateway?.groupId ?: -1)
            bundle.putString("roomId", shareGateway?.roomId)
            bundle.putString("recordId", shareGateway?.recordId)
            bundle.putString("taskId", shareGateway?.taskId)

            UrlRouter.execute(UrlRouter.makeBuilder(it, "ROUTER_FREE_GATEWAY_MANAGE_PAGE", bundle))
        }
    }

}
