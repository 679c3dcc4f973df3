package com.calverex.smart.common.ktx

import com.calverex.smart.api.MicroContext
import com.calverex.smart.api.service.MicroService

/** The service registered for the abstract type T, null when none is. */
inline fun <reified T : MicroService> serviceOf(): T? = MicroContext.findService<T>(T::class.java.name)
