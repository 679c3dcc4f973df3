package com.zenlanex.smart.gzlminiapp.core.resource.manage

/**
 * How a resource is got: FORCE_REQUEST always asks the cloud; CACHE_FIRST answers from the cache
 * when it holds the resource; CACHE_FIRST_AND_REQUEST also refreshes the cache from the cloud;
 * AUTO works as CACHE_FIRST_AND_REQUEST.
 */
enum class ResourcePolicy {
    AUTO,
    CACHE_FIRST,
    CACHE_FIRST_AND_REQUEST,
    FORCE_REQUEST
}
