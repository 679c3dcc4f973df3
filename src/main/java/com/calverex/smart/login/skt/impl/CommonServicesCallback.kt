/*
 * Passes a common-config result on to an ILoginSdkCallback, but drops both outcomes once the
 * owning ThingDefaultUrlApi has been destroyed; api must be set before either method runs, or the
 * flag lookup throws.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.android.user.api.ICommonConfigCallback
import com.calverex.smart.android.user.bean.CommonConfigBean
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException

/**
 * 通用服务配置 API 回调处理
 *
 * @see ThingDefaultUrlApi
 */
internal class CommonServicesCallback : ICommonConfigCallback {
    /**
     * 回调函数
     */
    var callback: ILoginSdkCallback<CommonConfigBean>? = null

    /**
     * 回调所属API，可以检查API实例是否被销毁
     * @see ThingDefaultUrlApi
     */
    lateinit var api: ThingDefaultUrlApi

    /**
     * The config bean is handed on unchanged, null included.
     */
    override fun onSuccess(configBean: CommonConfigBean?) {
        if (ThingDefaultUrlApi.getDestroyedFlag(api).get()) return

        (callback)?.onSuccess(configBean)
    }

    override fun onError(code: String?, error: String?) {
        if (ThingDefaultUrlApi.getDestroyedFlag(api).get()) return
        (callback)?.onError(ThingLoginSdkException(code, error))
    }
}
