/*
 * Holds only the destroyed flag for registration; onDestroy sets it and RegisterCallback reads it
 * through getDestroyedFlag, which returns the same AtomicBoolean instance, so a later onDestroy is
 * seen by callbacks already in flight.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.login.skt.api.IThingRegisterApi
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 注册能力默认实现
 *
 * @see IThingRegisterApi
 */
internal class ThingDefaultRegisterApi : IThingRegisterApi {

    /**
     * API 是否被销毁，如果已经销毁了，所有callback将不再回调。有效避免界面已经销毁的回调
     * 通过getDestroyedFlag(api: ThingDefaultRegisterApi)获取
     * @see ThingDefaultRegisterApi.Companion.getDestroyedFlag
     */
    private val destroyed: AtomicBoolean = AtomicBoolean(false)

    override fun onDestroy() {
        this.destroyed.set(true)
    }

    internal companion object {
        fun getDestroyedFlag(api: ThingDefaultRegisterApi): AtomicBoolean {
            return api.destroyed
        }
    }
}
