/*
 * Tracks only whether the URL API has been destroyed; CommonServicesCallback reads the shared
 * AtomicBoolean via getDestroyedFlag as each config result arrives, so results after onDestroy are
 * dropped.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.login.skt.api.IThingUrlApi
import java.util.concurrent.atomic.AtomicBoolean

/**
 * URL能力默认实现
 * @see IThingUrlApi
 */
internal class ThingDefaultUrlApi : IThingUrlApi{

    /**
     * API 是否被销毁，如果已经销毁了，所有callback将不再回调。有效避免界面已经销毁的回调
     * 通过getDestroyedFlag(api: ThingDefaultUrlApi)获取
     * @see ThingDefaultUrlApi.Companion.getDestroyedFlag
     */
    private val destroyed: AtomicBoolean = AtomicBoolean(false)

    override fun onDestroy() {
        this.destroyed.set(true)
    }

    internal companion object {

        fun getDestroyedFlag(api: ThingDefaultUrlApi): AtomicBoolean {
            return api.destroyed
        }
    }
}
