package com.calverex.smart.activator.core.kit.active.chains

/**
 * A step of an activation chain: handles the request, then proceed passes it to the next step.
 */
abstract class AbsInterceptor {

    var next: AbsInterceptor? = null

    abstract fun intercept(request: IRequest)

    open fun cancel() {
        next?.cancel()
    }

    fun proceed(request: IRequest) {
        next?.intercept(request)
    }
}
