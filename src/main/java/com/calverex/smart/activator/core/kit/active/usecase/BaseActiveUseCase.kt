/*
 * Runs device activation as interceptor steps in a request chain. intercept saves the incoming
 * request and passes its builder to the subclass's startActive, and resumeLastRequest later hands
 * that saved request on through proceed, so the chain moves on only when a subclass calls it.
 * Subclasses share helpers to build error and limit beans, and a token step that fetches a token
 * into the builder only when it is empty and then runs the caller's continuation. Two first-wins
 * caches of limited and activated devices are kept by id, and clearCache empties both. cancel runs
 * the subclass stop before release.
 */
package com.calverex.smart.activator.core.kit.active.usecase

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.active.chains.AbsInterceptor
import com.calverex.smart.activator.core.kit.active.chains.IRequest
import com.calverex.smart.activator.core.kit.active.inter.IDeviceActiveUseCase
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveErrorBean
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.logDebug
import com.calverex.smart.activator.core.kit.utils.logError
import com.calverex.smart.activator.core.kit.utils.logInfo
import com.calverex.smart.android.ble.api.ConfigErrorBean
import com.calverex.smart.sdk.api.IThingActivatorGetToken
import com.calverex.smart.sdk.bean.DeviceBean

abstract class BaseActiveUseCase : AbsInterceptor(),
    IDeviceActiveUseCase {

    //暂存被拦截的请求
    private var currentRequest: IRequest? = null
    /**
     * Limit beans keyed by uuid, or by id when uuid is empty, so each device is stored once; only
     * addLimitBean fills it.
     */
    private val limitBeans = HashMap<String, ThingDeviceActiveLimitBean>()
    /**
     * Activated devices keyed by devId; addDeviceBean rejects a second entry with the same key.
     */
    private val deviceBeans = HashMap<String, DeviceBean>()

    override fun intercept(request: IRequest) {
        // Saved before startActive so that resumeLastRequest can later pass this same request down
        // the chain.
        currentRequest = request
        startActive(request.getBuilder())
    }

    override fun cancel() {
        // stop runs before release.
        stop()
        release()
    }

    /**
     * 构建配网失败的 errorBean
     */
    fun checkErrorBean(
        errorCode: String?,
        errorMsg: String?,
        mode: ThingDeviceActiveModeEnum,
        uuid: String? = null,
        canRetry: Boolean = false
    ): ThingDeviceActiveErrorBean {
        // A new bean is built on each call; uuid and canRetry default to null and false, so
        // callers that omit them report an error that cannot be retried and has no device id.
        return ThingDeviceActiveErrorBean().apply {
            this.errCode = errorCode
            this.errMsg = errorMsg
            this.mode = mode
            this.id = uuid
            this.canRetry = canRetry
        }
    }

    /**
     * 比较errorcode，判断是否是同一个errorCode
     */
    fun isSameErrorCode(
        fixedErrorCode: String,
        inputErrorCode: String?
    ): Boolean {
        // Plain string equality, so a null input never matches; for example ("132", null) gives
        // false.
        return fixedErrorCode == inputErrorCode
    }

    /**
     * 获取到接头的device保存起来
     */
    fun addLimitBean(limitBean: ThingDeviceActiveLimitBean): Boolean {
        // The key falls back to id when uuid is empty; for example uuid null and id "d1" stores
        // the bean under "d1".
        var uuid = limitBean.uuid
        if (TextUtils.isEmpty(uuid)) {
            uuid = limitBean.id
        }
        // If neither uuid nor id is present, nothing is cached and false is returned.
        if (TextUtils.isEmpty(uuid)) {
            return false
        }
        // A repeated key keeps the first bean and returns false, so only the first report of a
        // device counts as new.
        if (limitBeans.containsKey(uuid)) {
            return false
        } else {
            limitBeans[uuid] = limitBean
        }
        return true
    }

    /**
     * 获取到接头的device保存起来
     */
    fun addDeviceBean(deviceBean: DeviceBean): Boolean {
        // Same first-wins rule as addLimitBean, keyed by devId.
        if (deviceBeans.containsKey(deviceBean.devId)) {
            return false
        } else {
            deviceBeans[deviceBean.devId] = deviceBean
        }
        return true
    }

    /**
     * After this, every id counts as new again for addLimitBean and addDeviceBean.
     */
    fun clearCache() {
        limitBeans.clear()
        deviceBeans.clear()
    }

    /**
     * 构建出接头对象
     */
    fun buildLimitBean(
        configErrorBean: ConfigErrorBean,
        uuid: String?,
        mode: ThingDeviceActiveModeEnum
    ): ThingDeviceActiveLimitBean? {
        val limitBean = ThingDeviceActiveLimitBean()
        // relyCloud is set only when the error bean flags it and also carries both an icon URL and
        // a name.
        if (configErrorBean.relyCloud && !TextUtils.isEmpty(configErrorBean.iconUrl) && !TextUtils.isEmpty(
                configErrorBean.name
            )
        ) {
            limitBean.setRelyCloud(true)
        }
        // A bean is returned only for the two binding error codes or the relyCloud case above; any
        // other error gives null. For example, DEVICE_ALREADY_BIND returns a bean even with no
        // icon.
        if (TextUtils.equals(configErrorBean.errorCode, "DEVICE_ALREADY_BIND") || TextUtils.equals(
                configErrorBean.errorCode,
                "GUEST_NOT_SUPPORT_STRONG_BIND"
            ) || limitBean.relyCloud
        ) {
            limitBean.errorCode = configErrorBean.errorCode
            limitBean.errorMsg = configErrorBean.errorMsg
            limitBean.iconUrl = configErrorBean.iconUrl
            limitBean.id = configErrorBean.devId
            limitBean.name = configErrorBean.name
            // The uuid from the error bean takes priority; the uuid argument is used only when
            // that value is null.
            limitBean.uuid = configErrorBean.uuid ?: uuid
            limitBean.mode = mode
            return limitBean
        }
        return null
    }


    /**
     * If the builder already holds a token, successCallBack runs at once. Otherwise a token is
     * fetched for homeId, stored with setToken, and only then is the callback run. A failure or an
     * empty token sends GET_TOKEN_FAILURE with an empty message to the builder's listener, and the
     * callback is not run.
     */
    fun getOrCreateToken(
        builder: ThingDeviceActiveBuilder,
        mode: ThingDeviceActiveModeEnum,
        pid: String = "",
        successCallBack: () -> Unit
    ) {
        val token = builder.token

        val homeId = builder.homeId
        val listener = builder.listener

        // Logs only whether a token exists and masks its value.
        logDebug("BaseActiveUseCase --- getOrCreateToken --- current Token = ${if (TextUtils.isEmpty(token)) "" else "***"}")
        if (TextUtils.isEmpty(token)) {
            // With a pid, the request sends the ext JSON {"supportProductReplace":1}; an empty
            // pid, the default, uses the overload that takes only homeId.
            if (!TextUtils.isEmpty(pid)){
                val jsonObject = JSONObject()
                jsonObject["supportProductReplace"] = 1
                val ext = jsonObject.toString()
                ThingActivatorDeviceCoreKit.getActivatorInstance().getActivatorToken(
                    homeId,
                    pid,
                    ext,
                    object : IThingActivatorGetToken {
                        override fun onFailure(errorCode: String?, errorMsg: String?) {
                            logError("onFailure --- errorCode = $errorCode , errorMsg = $errorMsg")
                            listener.onActiveError(
                                checkErrorBean(
                                    ThingDeviceActiveErrorCode.GET_TOKEN_FAILURE.errorCode,
                                    "",
                                    mode
                                )
                            )
                        }

                        override fun onSuccess(token: String?) {
                            if (TextUtils.isEmpty(token)) {
                                logError("onSuccess --- token is null")
                                listener.onActiveError(
                                    checkErrorBean(
                                        ThingDeviceActiveErrorCode.GET_TOKEN_FAILURE.errorCode,
                                        "",
                                        mode
                                    )
                                )
                            } else {
                                // The token is stored in the builder before the callback runs, so
                                // later steps read it from there.
                                builder.setToken(token)
                                successCallBack.invoke()
                            }
                        }
                    }
                )
            }else{
                ThingActivatorDeviceCoreKit.getActivatorInstance().getActivatorToken(
                    homeId,
                    object : IThingActivatorGetToken {
                        override fun onFailure(errorCode: String?, errorMsg: String?) {
                            logError("onFailure --- errorCode = $errorCode , errorMsg = $errorMsg")
                            listener.onActiveError(
                                checkErrorBean(
                                    ThingDeviceActiveErrorCode.GET_TOKEN_FAILURE.errorCode,
                                    "",
                                    mode
                                )
                            )
                        }

                        override fun onSuccess(token: String?) {
                            if (TextUtils.isEmpty(token)) {
                                logError("onSuccess --- token is null")
                                listener.onActiveError(
                                    checkErrorBean(
                                        ThingDeviceActiveErrorCode.GET_TOKEN_FAILURE.errorCode,
                                        "",
                                        mode
                                    )
                                )
                            } else {
                                builder.setToken(token)
                                successCallBack.invoke()
                            }
                        }
                    }
                )
            }
        } else {
            successCallBack.invoke()
        }
    }


    /**
     * Passes the request saved by intercept to the next interceptor; does nothing if intercept has
     * not run.
     */
    fun resumeLastRequest() {
        currentRequest?.let {
            proceed(it)
        }
    }

    fun logActiveError(msg: String) {
        logInfo("activeStep --- $msg", javaClass.simpleName)
    }

    fun logActiveStep(msg: String) {
        logInfo("activeStep --- $msg", javaClass.simpleName)
    }

}
