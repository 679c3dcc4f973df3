package com.calverex.smart.sassactivator.accesscontrol.api.core

import android.content.Context
import com.calverex.smart.api.service.MicroService

/**
 * The access-control activation service other parts look up by this type's name.
 */
abstract class SassActivatorService : MicroService() {

    abstract fun startQrCodeActivity(context: Context, taskId: String, roomId: String)

    abstract fun startQrCodeActivityWithBiz(context: Context, taskId: String, bizId: String, type: String)

    abstract fun setDataInstance(dataInstance: AbsDataInstance?)
}
