/*
 * Wraps the scene service's callback-based action API in suspend functions, each of which suspends
 * until its callback resumes it once. The public methods either add the current home id read from
 * the action service, or add state cached in this instance. getAddServiceList pairs each service
 * with the support-security flag stored by getSupportSecurity, so that call must run first or
 * every pair carries the initial false. Extend-list results are also kept in an in-memory actions
 * flow. Failures are thrown as exceptions that carry only the error message, except in
 * getSMSLeftTimes, which returns them inside a Result.
 */
package com.calverex.smart.scene.repository.repository

import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.api.ISceneService
import com.calverex.smart.scene.model.action.ActionItem
import com.calverex.smart.scene.model.action.SMSServiceInfo
import com.calverex.smart.scene.model.action.ServiceInfo
import com.calverex.smart.scene.model.action.ServiceLeftTime
import com.calverex.smart.scene.model.action.VoiceServiceInfo
import com.calverex.smart.scene.model.ext.ExtendItem
import com.calverex.smart.scene.repository.api.ActionRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * There is one instance per component, so the cached flag and the actions list are shared by
 * everything that injects this repository.
 */
@Singleton
internal class DefaultActionRepository @Inject constructor(
    private val sceneService: ISceneService,
) : ActionRepository {

    /**
     * Holds the last fetched support-security value. It starts as false and is only updated by
     * getSupportSecurity.
     */
    private val supportSecurity = MutableStateFlow(false)

    /**
     * Holds the latest extend list. It is written in the callback and written again after the
     * suspend call returns.
     */
    private val actions = MutableStateFlow<List<ActionItem>>(emptyList())

    private suspend fun getActionSupportSecurity() = suspendCoroutine<Boolean> {
        sceneService.getActionService().a(ActionSupportSecurityCallback(it))
    }

    /**
     * Stores the fetched flag before returning it, so that later getAddServiceList calls pair
     * their results with this value.
     */
    suspend fun getSupportSecurity() = getActionSupportSecurity().also {
        supportSecurity.emit(it)
    }

    private suspend fun getActionsExtendList(ecode: String) = suspendCoroutine<List<ActionItem>> { continuation ->
        sceneService.getActionService().a(ecode, object : IResultCallback<List<ExtendItem>> {
            // A null result becomes an empty list rather than an error.
            override fun onSuccess(result: List<ExtendItem>?) {
                // Every extend item is wrapped in an enabled "clientCommon" action
                actions.value = result?.map { item ->
                    ActionItem(-1, -1, "clientCommon", true).apply {
                        disable = false
                        extendItem = item
                    }
                } ?: emptyList()
                // Resumes with the list just stored, so the caller and the flow hold the same list
                // object.
                continuation.resume(actions.value)
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                continuation.resumeWithException(Exception(errorMessage))
            }
        })
    }

    /**
     * Replaces the flow value with a mutable copy of the list the callback already stored; the
     * contents stay the same.
     */
    suspend fun getExtendList(code: String) = getActionsExtendList(code).also {
        actions.value = it.toMutableList()
    }

    /**
     * categoryCodes and countryCodes default to null and are passed to the service unchanged,
     * while homeId is required.
     */
    private suspend fun getAddServiceAll(
        categoryCodes: String? = null,
        countryCodes: String? = null,
        homeId: String,
    ) =
        suspendCoroutine<List<ServiceInfo>> { continuation ->
            val callback = object : IResultCallback<List<ServiceInfo>> {
                override fun onSuccess(result: List<ServiceInfo>?) {
                    // A null list resumes as an empty list, so callers never receive null here.
                    continuation.resume(result ?: emptyList())
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            }
            sceneService.getActionService()
                .a(categoryCodes, countryCodes, homeId, callback)
        }

    suspend fun getAddServiceList(
        categoryCodes: String? = null,
        countryCodes: String? = null,
        homeId: String
    ) =
        getAddServiceAll(categoryCodes, countryCodes, homeId)
            .map {
                // Uses the cached flag at call time without fetching it again. For example, with
                // the flag true, services s1 and s2 give [(s1, true), (s2, true)].
                it to supportSecurity.value
            }


    /**
     * Unlike the list calls, a null result is passed through, so callers must handle a missing
     * VoiceServiceInfo.
     */
    private suspend fun getMobileInfo(
        mobile: String,
        type: Int,
        homeId: String
    ): VoiceServiceInfo? =
        suspendCoroutine { continuation ->
            val callback = object : IResultCallback<VoiceServiceInfo> {
                override fun onSuccess(result: VoiceServiceInfo?) {
                    continuation.resume(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            }
            sceneService.getActionService().a(mobile, type, homeId, callback)
        }

    /**
     * Reads the current home id before suspending and delegates to the private overload.
     */
    suspend fun getMobileInfo(mobile: String, type: Int) =
        getMobileInfo(mobile, type, sceneService.getActionService().getCurrentHomeId())

    private suspend fun getMobileLeftTimes(homeId: String) = suspendCoroutine<ServiceLeftTime?> { continuation ->
        val callback = object : IResultCallback<ServiceLeftTime> {
            override fun onSuccess(result: ServiceLeftTime?) {
                continuation.resume(result)
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                continuation.resumeWithException(Exception(errorMessage))
            }
        }
        sceneService.getActionService().a(homeId, callback)
    }

    /**
     * The home id is read at call time, so a change of home between calls is picked up.
     */
    suspend fun getMobileLeftTimes() = getMobileLeftTimes(sceneService.getActionService().getCurrentHomeId())

    private suspend fun getSMSInfo(
        mobile: String,
        content: String,
        type: Int,
        homeId: String
    ) = suspendCoroutine<SMSServiceInfo?> { continuation ->
        val callback = object : IResultCallback<SMSServiceInfo> {
            override fun onSuccess(result: SMSServiceInfo?) {
                continuation.resume(result)
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                continuation.resumeWithException(Exception(errorMessage))
            }
        }
        sceneService.getActionService().a(mobile, content, type, homeId, callback)
    }

    suspend fun getSMSInfo(mobile: String, content: String, type: Int) =
        getSMSInfo(mobile, content, type, sceneService.getActionService().getCurrentHomeId())

    /**
     * Has the same shape as getMobileLeftTimes but goes through b instead of a.
     */
    private suspend fun getSMSLeftTimes(homeId: String) = suspendCoroutine<ServiceLeftTime?> { continuation ->
        val callback = object : IResultCallback<ServiceLeftTime> {
            override fun onSuccess(result: ServiceLeftTime?) {
                continuation.resume(result)
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                continuation.resumeWithException(Exception(errorMessage))
            }
        }
        sceneService.getActionService().b(homeId, callback)
    }

    /**
     * runCatching turns service errors, and any failure while reading the home id, into a failed
     * Result instead of a throw. A null ServiceLeftTime becomes a successful Result holding null.
     */
    suspend fun getSMSLeftTimes() = runCatching {
        getSMSLeftTimes(sceneService.getActionService().getCurrentHomeId()).apply {
            return@runCatching this
        }
    }

    companion object
}
