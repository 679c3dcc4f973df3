/*
 * Activates a scanned device through the multi-mode activator and answers Wi-Fi list queries for
 * it. startActive checks the ssid, scan bean and home id, resolves the scan data into the builder
 * and gets a token. startRealActivate then fills a MultiModeActivatorBean and relays pause,
 * failure and success callbacks to builder.listener. The uuid field is shared state: startActive
 * or requestWifiListByPre sets it, activation uses it in logs and results, requestWifiListByPause
 * falls back to it, and stop checks it.
 */
package com.calverex.smart.activator.core.kit.active.usecase

import android.text.TextUtils
import com.calverex.sdk.os.ThingOSActivator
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
import com.calverex.smart.activator.core.kit.utils.toActiveDeviceBean
import com.calverex.smart.activator.core.kit.utils.e
import com.calverex.smart.activator.core.kit.utils.logError
import com.calverex.smart.activator.core.kit.utils.logInfo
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

/**
 * 非云云发现其他绑定模式
 *
 */
internal class MultModeActivateUseCase : BaseActiveUseCase(), IDeviceActiveResumeExt {

    /**
     * Unique id of the current device; null until startActive passes validation or
     * requestWifiListByPre runs.
     */
    private var uuid: String? = null

    companion object

    /**
     * 判断是否非BLE + SubWifi的模式
     */
    private fun isNotBleWifiMode(builder: ThingDeviceActiveBuilder): Boolean {
        // True for every mode except BLE_WIFI; the result feeds mode.bleActive.
        return builder.activeMode != ThingDeviceActiveModeEnum.BLE_WIFI
    }

    override fun stop() {
        // stopActivator runs only once activation or a pre-query has set uuid, but release runs in
        // both cases.
        if (!uuid.isNullOrEmpty()) {
            e("stopMultModeActivator", "MultModeActivateUseCase")
            ThingActivatorDeviceCoreKit.getActivator()
                .newMultiModeActivator()
                .stopActivator(uuid)
        }
        super.release()
    }

    private fun startRealActivate(builder: ThingDeviceActiveBuilder) {
        // Device identity comes from the resolved builder.scanDeviceBean and credentials from the
        // builder, so startActive must have set scanDeviceBean and token first.
        val mode = MultiModeActivatorBean()
        val deviceBean = builder.scanDeviceBean
        mode.deviceType = deviceBean.deviceType
        mode.uuid = deviceBean.uuid
        mode.address = deviceBean.address
        mode.mac = deviceBean.mac
        mode.ssid = builder.ssid
        mode.pwd = builder.password
        mode.token = builder.token
        mode.productId = deviceBean.productId
        mode.flag = deviceBean.flag
        mode.homeId = builder.homeId
        //第一阶段超时时间 60s
        mode.phase1Timeout = 60 * 1000L
        //设备激活（第二阶段）的超时时间，秒转毫秒
        mode.timeout = builder.timeout.toLong() * 1000
        //是否只使用蓝牙配网能力激活设备
        mode.bleActive = isNotBleWifiMode(builder)
        //额外的参数
        mode.extendsData = builder.extendParams

        logInfo("realActivate: deviceBean uuid: $uuid,name：${deviceBean.name}")

        ThingActivatorDeviceCoreKit.getActivator().newMultiModeActivator()
            .startActivator(mode, object : IExtMultiModeActivatorListener {
                override fun onActivatorStatePauseCallback(data: PauseStateData?) {
                    logInfo("onActivatorStatePauseCallback: configStage = ${data?.configStage}  status =  ${data?.status}")
                    // Pause states reach the listener only when it implements the pause listener
                    // interface; other listeners ignore them.
                    if (builder.listener is IThingDeviceStatePauseActiveListener) {
                        (builder.listener as IThingDeviceStatePauseActiveListener).onActiveStatePause(
                            ThingActivatorPauseStateBean(
                                data!!.uuid,
                                data.configStage,
                                data.status
                            )
                        )
                    }
                }

                override fun onFailure(error: Int, msg: String?, handle: Any?) {
                    logError("onFailure:uuid=$uuid  code = $error  msg = $msg ")
                    (handle as? ConfigErrorBean)?.let {
                        buildLimitBean(
                            it, uuid,
                            ThingDeviceActiveModeEnum.BLE_WIFI
                        )
                    }?.let {
                        builder.listener.onActiveLimited(it)
                        return
                    }
                    // The numeric code is compared as text with the Wi-Fi password error code, and
                    // the flag is passed to checkErrorBean.
                    val isWifiPwdError = TextUtils.equals(
                        error.toString(),
                        ThingDeviceActiveErrorCode.WIFI_PASSWORD_ERROR.errorCode
                    )
                    builder.listener.onActiveError(
                        checkErrorBean(
                            error.toString(),
                            msg,
                            ThingDeviceActiveModeEnum.BLE_WIFI,
                            uuid,
                            isWifiPwdError
                        )
                    )
                }

                override fun onSuccess(bean: DeviceBean?) {
                    // A null bean returns silently, so the listener gets neither success nor
                    // error.
                    bean ?: return
                    logInfo("onSuccess: deviceBean = ${bean.name}")
                    val activeSuccessEntity =
                        bean.toActiveDeviceBean(uuid)
                    builder.listener.onActiveSuccess(activeSuccessEntity)
                }
            })

    }

    override fun startActive(builder: ThingDeviceActiveBuilder) {
        // All three must hold: a non-empty ssid, a scan bean and homeId above zero. For example,
        // homeId 0 leads to an INVALID_PARAMETER error.
        if (!TextUtils.isEmpty(builder.ssid) && builder.thingActivatorScanDeviceBean != null && builder.homeId > 0L
        ) {
            uuid = builder.thingActivatorScanDeviceBean.uniqueId
            val deviceBeanFromUserCache = ScanRealDeviceDataDisposeOperator
                .disposeDeviceScanDataBean(builder.thingActivatorScanDeviceBean)
            // uuid is already set at this point, yet the listener receives no callback when the
            // scan data cannot be resolved.
            if (deviceBeanFromUserCache == null) {
                //没有可用的设备数据，不回调
                return
            } else {
                builder.scanDeviceBean = deviceBeanFromUserCache.scanDeviceBean
                // A null password becomes an empty string before the token step.
                if (builder.password == null) builder.password = ""
                // startRealActivate runs only inside the getOrCreateToken callback.
                getOrCreateToken(builder, ThingDeviceActiveModeEnum.BLE_WIFI) {
                    startRealActivate(builder)
                }
            }
        } else {
            builder.listener.onActiveError(
                checkErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ThingDeviceActiveModeEnum.BLE_WIFI
                )
            )
        }
    }

    override fun resumeActive(resumeActiveBean: ThingResumeActiveBuilder) {
        // The resume builder's fields are copied into a ResumeActivatorBean; the activator's
        // result is only logged and no listener is called.
        val resumeActivatorBean = ResumeActivatorBean.Builder()
            .setResumeType(resumeActiveBean.resumeType)
            .setUuid(resumeActiveBean.uuid)
            .setSsid(resumeActiveBean.ssid)
            .setPassword(resumeActiveBean.password)
            .build()
        val result =
            ThingActivatorDeviceCoreKit.getActivator().newMultiModeActivator().resumeActivator(
                resumeActivatorBean
            )
        logInfo("resumeActive--result:$result")
    }

    override fun requestWifiList(requestBean: WifiInfoRequestBean,
                   callback: IResultResponse<List<ThingActiveWifiInfoBean>>) {
        // With a scan bean, the query goes through the multi-mode activator by home and scan data;
        // without one, it goes through the BLE manager by uuid.
        if (requestBean.scanDeviceBean != null) {
            requestWifiListByPre(requestBean,callback)
        }else{
            requestWifiListByPause(requestBean,callback)
        }
    }

    private fun requestWifiListByPause(requestBean: WifiInfoRequestBean,
                   callback: IResultResponse<List<ThingActiveWifiInfoBean>>){
        val queryWifiSetting=QueryWifiSetting.Builder()
            .setSize(requestBean.size)
            .setTimeout(requestBean.timeout)
            .setUuid(if (requestBean.uuid.isEmpty()) uuid else requestBean.uuid)
            .build()
        ThingActivatorDeviceCoreKit.getBleManager()
            .queryWifiListForDeviceScan(queryWifiSetting,object : IThingResultCallback<List<out WiFiInfo>>{
                override fun onSuccess(result: List<out WiFiInfo>?) {
                    callback.onSuccess(result.toActiveWifiInfoList())
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    callback.onError(errorCode,errorMessage)
                }
            })
    }

    private fun requestWifiListByPre(requestBean: WifiInfoRequestBean,
                                     callback: IResultResponse<List<ThingActiveWifiInfoBean>>){
        val builder = MultiModeQueryBuilder.Builder()
        // spaceId serves as the home id. The scan bean is resolved again, and if resolution yields
        // null, a null scan bean is set.
        builder.setHomeId(requestBean.spaceId)
        builder.setTimeout(requestBean.timeout)
        builder.setScanDeviceBean(ScanRealDeviceDataDisposeOperator
            .disposeDeviceScanDataBean(requestBean.scanDeviceBean!!)?.scanDeviceBean)
        val queryBuilder =builder.build()
        // Stores the device id so a later stop or pause-state query can use it.
        uuid=requestBean.scanDeviceBean?.uniqueId
        ThingOSActivator.activator().newMultiModeActivator()
            .queryDeviceConfigState(queryBuilder,object : IThingResultCallback<List<out WiFiInfo>>{
                override fun onSuccess(result: List<out WiFiInfo>?) {
                    // A null result becomes an empty list; each entry gets 1 as its fourth
                    // argument, unlike the three-argument beans from toActiveWifiInfoList.
                    callback.onSuccess (result?.map {
                        ThingActiveWifiInfoBean(it.ssid,it.rssi,it.sec,  1)
                    }?:emptyList())
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    callback.onError(errorCode,errorMessage)
                }
            })
    }

    private fun List<out WiFiInfo>?.toActiveWifiInfoList():List<ThingActiveWifiInfoBean>{
        // A null or empty list maps to an empty list, so callers never get null.
        if (isNullOrEmpty()){
            return emptyList()
        }
        return this.map { wifiInfo->
            ThingActiveWifiInfoBean(
                wifiInfo.ssid,
                wifiInfo.rssi,
                wifiInfo.sec
            )
        }
    }
}
