package com.calverex.fitment.activator.usecase.curtains.interceptor.release

import com.calverex.fitment.activator.dg.api.ThingDeviceGroupActiveManager
import com.calverex.fitment.activator.usecase.curtains.interceptor.abs.AbsDgLockInterceptor
import com.calverex.smart.activator.core.kit.active.chains.AbsInterceptor
import com.calverex.smart.activator.core.kit.active.chains.IRequest
import com.calverex.smart.activator.ui.kit.utils.SDKOperateManager

/**
 * Description: 释放分组锁拦截器
 */
open class DgReleaseLockInterceptor(private var lockInterceptor: AbsDgLockInterceptor?) : AbsInterceptor() {
    /**
     * Read fresh from SDKOperateManager on every call, so the check and the unlock each read it
     * separately.
     */
    private fun getHomeId() = SDKOperateManager.getCurrentHomeId()

    override fun intercept(request: IRequest) {
        // The group is unlocked only when a home id is set and the lock interceptor holds a
        // gateway id; otherwise nothing happens.
        if (getHomeId() > 0 && !lockInterceptor?.gwId.isNullOrEmpty()) {
            // The gwId check above ensures lockInterceptor is non-null here.
            ThingDeviceGroupActiveManager.unlockGroup(
                getHomeId(), lockInterceptor!!.gwId, null
            )
        }
    }
}
