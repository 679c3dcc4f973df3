/*
 * Service implementation that opens the access-control QR code screen and forwards the data
 * instance to DataManager. The start method with a room id passes 0 and no biz id or type. The
 * method with a biz id and type passes 1 and no room id.
 */
package com.calverex.smart.sassactivator.accesscontrol

import android.content.Context
import com.calverex.smart.sassactivator.accesscontrol.api.core.AbsDataInstance
import com.calverex.smart.sassactivator.accesscontrol.api.core.SassActivatorService
import com.calverex.smart.sassactivator.accesscontrol.manager.DataManager
import com.calverex.smart.sassactivator.accesscontrol.ui.activity.AccessControlQRCodeActivity
import com.calverex.smart.thingmodule_annotation.ThingService

@ThingService
class SassActivatorServiceImp : SassActivatorService() {
    override fun startQrCodeActivity(context: Context, taskId: String, roomId: String) {
        AccessControlQRCodeActivity.startWithOldApi(context, 0, null, null, taskId, roomId)
    }

    override fun startQrCodeActivityWithBiz(context: Context, taskId: String, bizId: String, type: String) {
        AccessControlQRCodeActivity.startWithOldApi(context, 1, bizId, type, taskId, null)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setDataInstance(dataInstance: AbsDataInstance?) {
        DataManager.setDataInstance(dataInstance)
    }
}
