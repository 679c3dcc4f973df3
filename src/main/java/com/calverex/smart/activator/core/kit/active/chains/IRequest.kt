package com.calverex.smart.activator.core.kit.active.chains

import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder

/**
 * One activation going through the interceptor chain.
 */
interface IRequest {
    fun getBuilder(): ThingDeviceActiveBuilder
}
