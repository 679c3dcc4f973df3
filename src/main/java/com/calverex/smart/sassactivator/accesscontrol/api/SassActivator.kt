/*
 * Singleton entry point that forwards start requests and the data source to a
 * SassActivatorService. The service is looked up once, by its interface name, through
 * MicroServiceManager.
 */
package com.calverex.smart.sassactivator.accesscontrol.api

import android.content.Context
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.sassactivator.accesscontrol.api.core.AbsDataInstance
import com.calverex.smart.sassactivator.accesscontrol.api.core.ISassActivator
import com.calverex.smart.sassactivator.accesscontrol.api.core.QrConfigCallback
import com.calverex.smart.sassactivator.accesscontrol.api.core.SassActivatorService

object SassActivator : ISassActivator {

    /**
     * The lookup runs on first use. If the result is null or of another type, the cast throws.
     */
    private val sassActivatorService: SassActivatorService by lazy {
        MicroServiceManager.getInstance().findServiceByInterface(SassActivatorService::class.java.name) as SassActivatorService
    }

    /**
     * Only stored here for other code to read; nothing in this object calls it.
     */
    var qrConfigCallback: QrConfigCallback? = null

    override fun startWithRoom(context: Context, taskId: String, roomId: String) {
        sassActivatorService.startQrCodeActivity(context, taskId, roomId)
    }

    /**
     * Kept for older callers; it starts the flow by biz id and type instead of by room.
     */
    @Deprecated("待废弃")
    override fun startWithBiz(context: Context, taskId: String, bizId: String, type: String) {
        sassActivatorService.startQrCodeActivityWithBiz(context, taskId, bizId, type)
    }

    override fun setDataInstance(dataInstance: AbsDataInstance?) {
        sassActivatorService.setDataInstance(dataInstance)
    }
}
