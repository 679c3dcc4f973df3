/*
 * Contract for locking or unlocking a gateway's group in a home, with the answer reported through
 * a listener.
 */
package com.calverex.fitment.activator.dg.api

interface IThingDeviceGroupActive {
    fun lockGroup(homeId: Long, gwId: String, listener: DgLockResultListener<Boolean?>?)

    fun unlockGroup(
        homeId: Long,
        gwId: String,
        listener: DgLockResultListener<Boolean?>?
    )
}
