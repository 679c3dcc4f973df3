package com.calverex.smart.call.module.api.ui

/** What a call's page tells the call module: ringing, answered, hung up, connected or not. */
interface ICallInterfaceListener {
    fun ring()

    fun accept()

    fun hangUp()

    fun onConnectResult(success: Boolean)

    fun onDisconnect()
}
