package com.zenlanex.smart.gzlminiapp.core.resource.manage

/**
 * A resource job's failure.
 */
class ResourceJobException @JvmOverloads constructor(message: String, cause: Throwable? = null) : Exception(message, cause)
