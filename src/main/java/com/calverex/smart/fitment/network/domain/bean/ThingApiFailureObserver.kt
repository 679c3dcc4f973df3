/*
 * Callback contract for receiving a failed ThingResult with its error code and message.
 */
package com.calverex.smart.fitment.network.domain.bean

interface ThingApiFailureObserver {
    /**
     * Takes only Failure, so implementers never get success data here.
     */
    fun onApiFailure(failure: ThingResult.Failure)
}
