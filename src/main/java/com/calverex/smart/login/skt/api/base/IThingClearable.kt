package com.calverex.smart.login.skt.api.base

/**
 * An API whose callbacks stop once its owner is destroyed.
 */
interface IThingClearable {
    fun onDestroy() {}
}
