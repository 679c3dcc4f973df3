/*
 * Base for chain interceptors that take a group id, call unlockGroup and then lockGroup on
 * ThingDeviceGroupActiveManager for the current home, and let the request continue down the chain
 * only when lockGroup reports true. Subclasses implement intercept, assign gwId and pass it to
 * activateGroup. Every failure path ends in reportError, which sends a fixed error bean, tagged
 * with the subclass's mode, to the request builder's listener.
 */
package com.calverex.fitment.activator.usecase.curtains.interceptor.abs

import com.calverex.fitment.activator.dg.api.DgLockResultListener
import com.calverex.fitment.activator.dg.api.ThingDeviceGroupActiveManager
import com.calverex.smart.activator.core.kit.active.chains.AbsInterceptor
import com.calverex.smart.activator.core.kit.active.chains.IRequest
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveErrorBean
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.ui.kit.utils.SDKOperateManager

/**
 * 子设备分组锁定拦截器
 */
abstract class AbsDgLockInterceptor : AbsInterceptor() {

    /**
     * Declared lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException; each subclass assigns it just before calling
     * activateGroup.
     */
    lateinit var gwId: String //网关Id（Mesh 下为 meshId）

    /**
     * Re-read from SDKOperateManager on every access, so activateGroup and verifyGroupLock each
     * use the current home id rather than a value cached when the object was built.
     */
    val homeId: Long
        get() = SDKOperateManager.getCurrentHomeId()

    abstract fun getActiveMode(): ThingDeviceActiveModeEnum //当前激活模式

    private fun buildErrorBean(
        errorCode: String,
        errorMsg: String,
        mode: ThingDeviceActiveModeEnum,
        uuid: String? = null,
        canRetry: Boolean = false
    ): ThingDeviceActiveErrorBean {
        val bean = ThingDeviceActiveErrorBean()
        bean.errCode = errorCode
        bean.errMsg = errorMsg
        bean.mode = mode
        bean.id = uuid
        bean.canRetry = canRetry
        return bean
    }

    /**
     * 上报激活失败
     */
    fun reportError(request: IRequest) {
        // The error is not retryable and has no message or device id, and its code is the same for
        // every failure cause, so the listener cannot tell a lookup, unlock or lock failure apart.
        request.getBuilder().listener.onActiveError(buildErrorBean("10004", "", getActiveMode(), null, false))
    }

    /**
     * 群组锁定
     */
    fun activateGroup(request: IRequest, groupId: String) {
        // A non-positive home id or an empty group id goes straight to g without any group call.
        if (homeId <= 0 || groupId.isEmpty()) {
            proceed(request)
            return
        }
        // The unlock outcome is ignored: success, a false or null result, and onFailure all
        // continue to verifyGroupLock, so only the lock step decides the result.
        ThingDeviceGroupActiveManager
            .unlockGroup(homeId, groupId, object : DgLockResultListener<Boolean?> {
                override fun onSuccess(isSuccess: Boolean?) {
                    //无论结果如何，均查询锁定状态
                    verifyGroupLock(request, groupId)
                }

                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    verifyGroupLock(request, groupId)
                }

            })
    }

    /**
     * 群组锁定状态确认
     */
    fun verifyGroupLock(request: IRequest, groupId: String) {
        ThingDeviceGroupActiveManager
            .lockGroup(homeId, groupId, object : DgLockResultListener<Boolean?> {
                override fun onSuccess(isSuccess: Boolean?) {
                    // A null or false result is treated like onFailure and reported as an error.
                    if (isSuccess == true) {
                        proceed(request)
                    } else {
                        reportError(request)
                    }
                }

                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    reportError(request)
                }

            })
    }

}
