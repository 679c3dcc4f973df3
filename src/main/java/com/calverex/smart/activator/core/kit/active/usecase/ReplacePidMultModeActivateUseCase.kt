/*
 * Runs a multi-mode device activation that replaces a product id, and reports each outcome through
 * the listener held by the builder. startActive checks the input and resolves the scanned device.
 * When both pid values are present it checks their relation first, then gets a token through
 * getOrCreateToken. After that, realActivate starts the multi-mode activator and turns its
 * callbacks into success, limit, error or pause events. The uniqueId field is shared state:
 * startActive or the pre-config Wi-Fi query sets it, and logs, result beans, the pause-time Wi-Fi
 * query and stop all read it. requestWifiList queries before configuration when a scan bean is
 * given and through BLE otherwise, and resumeActive continues a paused activation.
 */
package com.calverex.smart.activator.core.kit.active.usecase

import android.text.TextUtils
import com.calverex.sdk.os.ThingOSActivator
import com.calverex.smart.activator.core.kit.ThingActivatorCoreKit
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.active.resumeactive.IDeviceActiveResumeExt
import com.calverex.smart.activator.core.kit.active.resumeactive.ThingResumeActiveBuilder
import com.calverex.smart.activator.core.kit.bean.ThingActivatorPauseStateBean
import com.calverex.smart.activator.core.kit.bean.ThingActiveWifiInfoBean
import com.calverex.smart.activator.core.kit.bean.WifiInfoRequestBean
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.listener.IResultResponse
import com.calverex.smart.activator.core.kit.listener.IThingDeviceStatePauseActiveListener
import com.calverex.smart.activator.core.kit.utils.ScanRealDeviceDataDisposeOperator
import com.calverex.smart.android.ble.api.ConfigErrorBean
import com.calverex.smart.android.ble.api.WiFiInfo
import com.calverex.smart.android.ble.bean.QueryWifiSetting
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.api.IExtMultiModeActivatorListener
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.MultiModeActivatorBean
import com.calverex.smart.sdk.bean.MultiModeQueryBuilder
import com.calverex.smart.sdk.bean.PauseStateData
import com.calverex.smart.sdk.bean.ResumeActivatorBean
import com.calverex.smart.activator.core.kit.utils.toActiveDeviceBean
import com.calverex.smart.activator.core.kit.utils.logInfo
import com.calverex.smart.activator.core.kit.utils.logWarn
import com.calverex.smart.activator.core.kit.utils.logDebug
import com.calverex.smart.activator.core.kit.utils.log
import com.calverex.smart.activator.core.kit.utils.logError

/**
 * Serves both the base start/stop flow and the resume extension. The instance keeps a single
 * uniqueId, so a second activation on the same instance overwrites the id of the first.
 */
class ReplacePidMultModeActivateUseCase : BaseActiveUseCase(), IDeviceActiveResumeExt {
    /**
     * Null until startActive passes validation or a pre-config Wi-Fi query runs. stop only calls
     * stopActivator when this is non-empty.
     */
    private var uniqueId: String? = null

    /**
     * Runs only from the getOrCreateToken continuation in startActive, after startActive has
     * filled builder.scanDeviceBean with the converted scan data.
     */
    private fun realActivate(builder: ThingDeviceActiveBuilder) {
        val multiModeBean = MultiModeActivatorBean().apply {
            val scanBean = builder.scanDeviceBean
            deviceType = scanBean.deviceType
            uuid = scanBean.uuid
            address = scanBean.address
            mac = scanBean.mac
            ssid = builder.ssid
            pwd = builder.password
            token = builder.token
            productId = scanBean.productId
            flag = scanBean.flag
            homeId = builder.homeId
            // The first phase is fixed at 60 000 ms. The overall timeout converts builder.timeout
            // from seconds, so a builder.timeout of 120 gives 120 000 ms.
            phase1Timeout = 60 * 1000L
            timeout = builder.timeout * 1000L
            bleActive = false
            setExtendsData(builder.extendsData)
        }
        log("realActivate: deviceBean uuid: $uniqueId,name：${builder.scanDeviceBean.name}")

        ThingActivatorDeviceCoreKit.getActivator().newMultiModeActivator().startActivator(
            multiModeBean,
            object : IExtMultiModeActivatorListener {
                override fun onActivatorStatePauseCallback(pstateData: PauseStateData?) {
                    log("onActivatorStatePauseCallback: configStage = ${pstateData?.configStage}  status =  ${pstateData?.status}")
                    // Pause events reach only listeners that implement the pause interface; any
                    // other listener type never sees them.
                    if (builder.listener is IThingDeviceStatePauseActiveListener) {
                        (builder.listener as IThingDeviceStatePauseActiveListener).onActiveStatePause(
                            ThingActivatorPauseStateBean(
                                pstateData!!.uuid,
                                pstateData.configStage,
                                pstateData.status
                            )
                        )
                    }
                }

                override fun onFailure(code: Int, msg: String?, handle: Any?) {
                    logError("onFailure:uuid=$uniqueId  code = $code  msg = $msg ")
                    // A ConfigErrorBean handle may describe an activation limit. When
                    // buildLimitBean returns a bean, onActiveLimited is the only callback and
                    // onActiveError is skipped.
                    if (null != handle && handle is ConfigErrorBean) {
                        val limitBean = buildLimitBean(
                            handle,
                            uniqueId,
                            ThingDeviceActiveModeEnum.REPLACE_PID_MULT_MODE
                        )
                        if (null != limitBean) {
                            builder.listener.onActiveLimited(limitBean)
                            return
                        }
                    }

                    // Compares the numeric code, as a string, with the password-error code so that
                    // checkErrorBean can mark this failure as a wrong Wi-Fi password.
                    val isPasswordError = TextUtils.equals(
                        code.toString(),
                        ThingDeviceActiveErrorCode.WIFI_PASSWORD_ERROR.errorCode
                    )
                    builder.listener.onActiveError(
                        checkErrorBean(
                            code.toString(),
                            msg,
                            ThingDeviceActiveModeEnum.REPLACE_PID_MULT_MODE,
                            uniqueId,
                            isPasswordError
                        )
                    )
                }

                override fun onSuccess(deviceBean: DeviceBean?) {
                    // A null device bean produces no listener callback.
                    if (null == deviceBean) {
                        return
                    }
                    log("onSuccess: deviceBean = ${deviceBean.name}")
                    // Tags the result with uniqueId so the caller can match it to the device it
                    // scanned.
                    val activeDeviceBean = deviceBean.toActiveDeviceBean(uniqueId)
                    builder.listener.onActiveSuccess(activeDeviceBean)
                }
            }
        )
    }

    /**
     * Used during a paused activation: asks the BLE manager for the Wi-Fi networks the device
     * sees. An empty uuid in the request falls back to the uniqueId set by the earlier
     * startActive.
     */
    private fun requestWifiListByPause(
        requestBean: WifiInfoRequestBean,
        callback: IResultResponse<List<ThingActiveWifiInfoBean>>
    ) {
        val request = QueryWifiSetting.Builder()
            .setSize(requestBean.size)
            .setTimeout(requestBean.timeout)
            .setUuid(requestBean.uuid.ifEmpty { uniqueId }).build()
        ThingActivatorDeviceCoreKit.getBleManager()
            .queryWifiListForDeviceScan(request, object : IThingResultCallback<List<WiFiInfo>> {
                override fun onSuccess(result: List<WiFiInfo>?) {
                    callback.onSuccess(toWifiInfoBeans(result))
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    callback.onError(errorCode, errorMessage)
                }
            })
    }

    /**
     * Used before configuration: converts the scanned device and queries its config state. The
     * forced non-null scanDeviceBean is guaranteed by the check in requestWifiList.
     */
    private fun requestWifiListByPreConfig(
        requestBean: WifiInfoRequestBean,
        callback: IResultResponse<List<ThingActiveWifiInfoBean>>
    ) {
        val request = MultiModeQueryBuilder.Builder().run {
            setHomeId(requestBean.spaceId)
            setTimeout(requestBean.timeout)
            val scanDeviceBean = requestBean.scanDeviceBean!!
            val activatorScanDeviceBean =
                ScanRealDeviceDataDisposeOperator.toDiscoverDeviceData(scanDeviceBean)
            setScanDeviceBean(
                activatorScanDeviceBean?.scanDeviceBean
            )
            build()
        }
        // Stored so that a later stop can stop the activator for this device.
        uniqueId = requestBean.scanDeviceBean?.uniqueId
        ThingOSActivator.activator().newMultiModeActivator().queryDeviceConfigState(
            request,
            object : IThingResultCallback<List<WiFiInfo>> {
                override fun onSuccess(result: List<WiFiInfo>?) {
                    // A null result becomes an empty list. Unlike toWifiInfoBeans, each bean here
                    // gets a fourth argument of 1.
                    val wiFiInfoBeans =
                        result?.map { ThingActiveWifiInfoBean(it.ssid, it.rssi, it.sec, 1) }
                            .orEmpty()
                    callback.onSuccess(wiFiInfoBeans)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    callback.onError(errorCode, errorMessage)
                }
            }
        )
    }

    /**
     * A null or empty list gives an empty list; otherwise each entry maps to ssid, rssi and sec.
     */
    private fun toWifiInfoBeans(wifiList: List<WiFiInfo>?): List<ThingActiveWifiInfoBean> {
        return if (wifiList.isNullOrEmpty()) emptyList() else wifiList.map {
            ThingActiveWifiInfoBean(
                it.ssid, it.rssi, it.sec
            )
        }
    }

    companion object {
        const val TAG = "MultModeActivateUseCase"
    }

    /**
     * Builds the resume bean from the resume type, uuid, ssid and password. The activator's return
     * value is only logged and no listener is called.
     */
    override fun resumeActive(resumeActiveBean: ThingResumeActiveBuilder) {
        val bean = ResumeActivatorBean.Builder().run {
            setResumeType(resumeActiveBean.resumeType)
            setUuid(resumeActiveBean.uuid)
            setSsid(resumeActiveBean.ssid)
            setPassword(resumeActiveBean.password)
            build()
        }
        val result =
            ThingActivatorDeviceCoreKit.getActivator().newMultiModeActivator().resumeActivator(
                bean
            )
        log("resumeActive--result:${result}")
    }

    override fun requestWifiList(
        requestBean: WifiInfoRequestBean,
        callback: IResultResponse<List<ThingActiveWifiInfoBean>>
    ) {
        // The presence of a scan bean alone chooses between the pre-config query and the
        // pause-time BLE query.
        if (requestBean.scanDeviceBean != null) {
            requestWifiListByPreConfig(requestBean, callback)
        } else {
            requestWifiListByPause(requestBean, callback)
        }
    }

    override fun startActive(builder: ThingDeviceActiveBuilder) {
        // An empty ssid, a missing scan bean or a homeId of 0 or less reports INVALID_PARAMETER
        // and returns before uniqueId changes.
        if (TextUtils.isEmpty(builder.ssid)
            || builder.thingActivatorScanDeviceBean == null
            || builder.homeId <= 0
        ) {
            builder.listener.onActiveError(
                checkErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ThingDeviceActiveModeEnum.REPLACE_PID_MULT_MODE
                )
            )
            return
        }
        uniqueId = builder.thingActivatorScanDeviceBean?.uniqueId
        val realDeviceBean = ScanRealDeviceDataDisposeOperator.toDiscoverDeviceData(
            builder.thingActivatorScanDeviceBean!!
        )
        // If the scan bean cannot be converted, this returns with no listener callback, although
        // uniqueId has already been updated.
        if (null == realDeviceBean) {
            return
        }
        builder.scanDeviceBean = realDeviceBean.scanDeviceBean

        // Replaces a null password with an empty string so that realActivate always passes a
        // non-null pwd.
        if (builder.password == null) {
            builder.password = ""
        }

        builder.thingActivatorScanDeviceBean?.apply {
            // When both pid and categroyPid are non-empty, the relation is checked first and the
            // token uses categroyPid. Otherwise the token uses builder.replacePid with no relation
            // check.
            if (!TextUtils.isEmpty(pid) && !TextUtils.isEmpty(categroyPid)) {
                ThingActivatorCoreKit.getCommonBizOpt().checkPidRelation2(
                    this.pid!!,
                    this.categroyPid!!,
                    object : IResultResponse<Boolean> {
                        override fun onSuccess(result: Boolean) {
                            if (result) {
                                logInfo("checkPidRelation onSuccess")
                                getOrCreateToken(
                                    builder,
                                    ThingDeviceActiveModeEnum.REPLACE_PID_MULT_MODE,
                                    this@apply.categroyPid!!
                                ) {
                                    realActivate(builder)
                                }
                            } else {
                                // A false result and onError both report REPLACE_PID_INVALID,
                                // tagged with the scan bean's uniqueId.
                                logWarn("checkPidRelation onFailure: Pid relation check failed.")
                                builder.listener.onActiveError(
                                    checkErrorBean(
                                        ThingDeviceActiveErrorCode.REPLACE_PID_INVALID.errorCode,
                                        "",
                                        ThingDeviceActiveModeEnum.REPLACE_PID_MULT_MODE,
                                        this@apply.uniqueId
                                    )
                                )
                            }
                        }

                        override fun onError(errorCode: String?, errorMessage: String?) {
                            logWarn("checkPidRelation onFailure = $errorCode,$errorMessage")
                            builder.listener.onActiveError(
                                checkErrorBean(
                                    ThingDeviceActiveErrorCode.REPLACE_PID_INVALID.errorCode,
                                    "",
                                    ThingDeviceActiveModeEnum.REPLACE_PID_MULT_MODE,
                                    this@apply.uniqueId
                                )
                            )
                        }
                    }
                )
            } else {
                getOrCreateToken(
                    builder,
                    ThingDeviceActiveModeEnum.REPLACE_PID_MULT_MODE,
                    builder.replacePid
                ) {
                    realActivate(builder)
                }
            }
        }
    }

    /**
     * Asks the activator to stop only when a uniqueId is known; clearCache runs in every case.
     */
    override fun stop() {
        if (!TextUtils.isEmpty(uniqueId)) {
            logDebug("stopMultModeActivator", TAG)
            ThingActivatorDeviceCoreKit.getActivator().newMultiModeActivator()
                .stopActivator(uniqueId)
        }
        clearCache()
    }


}
