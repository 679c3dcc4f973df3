package com.calverex.smart.call.module.api

import com.calverex.smart.api.MicroContext
import com.calverex.smart.api.service.MicroService
import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.ui.ICallInterface

/** The call module: its service, which keeps the pages of the calls going on. */
object ThingCallSDK {

    abstract class AbsCallModelService : MicroService() {
        abstract fun launchUISuccess(call: ThingCall, callInterface: ICallInterface)

        abstract fun addCallInterface(call: ThingCall, callInterface: ICallInterface)

        abstract fun removeCallInterface(call: ThingCall, callInterface: ICallInterface)
    }

    /** Null while no part registers the call service (the call module belongs to the larger app). */
    fun getCallModelService(): AbsCallModelService? = MicroContext.findService(AbsCallModelService::class.java.name)
}
