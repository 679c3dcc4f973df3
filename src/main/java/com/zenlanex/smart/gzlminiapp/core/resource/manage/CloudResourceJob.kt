package com.zenlanex.smart.gzlminiapp.core.resource.manage

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.android.network.ThingApiParams

/**
 * A resource job answered by a cloud API, with the resource manager's cache: the policy decides
 * whether the cache answers, and whether the cloud is asked after it.
 */
internal abstract class CloudResourceJob<K : ResourceJob.Key, R, T : Any>(
    key: K,
    private val cache: MutableMap<ResourceJob.Key, Any>,
    private val resultType: Class<R>,
) : BaseResourceJob<K, T>(key) {

    /** The API call for the key. */
    abstract fun apiParams(): ThingApiParams

    /** The resource made from the API's result (null or invalid: throws). */
    abstract fun toArtifact(result: R?): T

    override fun onStart(policy: ResourcePolicy) {
        @Suppress("UNCHECKED_CAST")
        val cached = cache[getJobKey()] as T?
        if (cached != null && policy != ResourcePolicy.FORCE_REQUEST) {
            setSuccessResult(cached)
            if (policy == ResourcePolicy.CACHE_FIRST) {
                return
            }
            request(refreshOnly = true)
        } else {
            request(refreshOnly = false)
        }
    }

    private fun request(refreshOnly: Boolean) {
        val params = apiParams()
        Business().asyncRequest(params, resultType, object : Business.ResultListener<R> {
            override fun onSuccess(bizResponse: BusinessResponse, bizResult: R?, apiName: String) {
                val artifact = try {
                    toArtifact(bizResult)
                } catch (e: Exception) {
                    if (!refreshOnly) setErrorResult(ResourceJobException("$apiName: ${e.message}", e))
                    return
                }
                cache[getJobKey()] = artifact
                if (!refreshOnly) setSuccessResult(artifact)
            }

            override fun onFailure(bizResponse: BusinessResponse, bizResult: R?, apiName: String) {
                if (!refreshOnly) {
                    setErrorResult(ResourceJobException("$apiName: ${bizResponse.errorCode} ${bizResponse.errorMsg}"))
                }
            }
        })
    }
}
