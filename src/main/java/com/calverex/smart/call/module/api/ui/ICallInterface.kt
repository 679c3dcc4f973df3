package com.calverex.smart.call.module.api.ui

import com.calverex.smart.call.module.api.bean.ThingCall

/** A call's page as the call module sees it: told of updates, a cancel and the timeout. */
interface ICallInterface {
    var call: ThingCall?
    var interfaceListener: ICallInterfaceListener?

    fun onCallUpdate(call: ThingCall)

    fun callCancel(call: ThingCall)

    fun timeout()
}
