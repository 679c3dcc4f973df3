/*
 * Sends the two gateway lock requests, try and release, as asynchronous session-bound calls scoped
 * to a home. Each carries only the gateway id and reports a Boolean to the caller's listener.
 */
package com.calverex.fitment.activator.curtains.core.business

import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business

class FitmentDeviceActiveBusiness : Business() {
    fun tryLock(
        homeId: Long,
        gwId: String?,
        resultListener: Business.ResultListener<Boolean?>,
    ) {
        val apiParams = ApiParams(
            "thing.m.sub.device.lock.try",
            "1.0"
        )
        // Marked as requiring a session, and gid is set to the home id so the call applies to that
        // home.
        apiParams.setSessionRequire(true)
        apiParams.putPostData("gwId", gwId)
        apiParams.gid = homeId
        this.asyncRequest(apiParams, Boolean::class.java, resultListener)
    }

    /**
     * Mirror of tryLock that differs only in the API name, so any change to its parameters must be
     * made in both methods.
     */
    fun releaseLock(
        homeId: Long,
        gwId: String?,
        resultListener: Business.ResultListener<Boolean?>,
    ) {
        val apiParams = ApiParams(
            "thing.m.sub.device.lock.release",
            "1.0"
        )
        apiParams.setSessionRequire(true)
        apiParams.putPostData("gwId", gwId)
        apiParams.gid = homeId
        this.asyncRequest(apiParams, Boolean::class.java, resultListener)
    }

}
