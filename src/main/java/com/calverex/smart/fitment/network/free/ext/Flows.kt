package com.calverex.smart.fitment.network.free.ext

import com.calverex.smart.fitment.network.domain.bean.ThingApiFailureObserver
import com.calverex.smart.fitment.network.domain.bean.ThingResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Reports every [ThingResult.Failure] passing through the flow to [observer] and re-emits all values.
 */
fun <T> Flow<T>.apiFailureObserver(observer: ThingApiFailureObserver): Flow<T> = flow {
    collect { value ->
        if (value is ThingResult.Failure) {
            // Runs before emit, so the observer sees each failure before downstream collectors.
            observer.onApiFailure(value)
        }
        // Failures stay in the stream.
        emit(value)
    }
}
