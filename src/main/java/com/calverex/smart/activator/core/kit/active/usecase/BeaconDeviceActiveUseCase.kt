/*
 * Activates a batch of beacon devices over BLE as one interceptor step. startActive turns each of
 * the builder's mesh search beans into a ScanDeviceBean and keeps them in scanDeviceBeans. It then
 * starts one beacon activation for the whole list, using the builder's home id and timeout.
 * Results reach the builder's listener as successes, as limit beans for code "132", or as error
 * beans. stop halts every remembered device and then resumes the saved chain request, while
 * stopDeviceActive halts a single uuid.
 */
package com.calverex.smart.activator.core.kit.active.usecase

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.active.resumeactive.IDeviceActiveStopExt
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.listener.IThingMeshDeviceActiveListener
import com.calverex.smart.activator.core.kit.utils.ScanRealDeviceDataDisposeOperator
import com.calverex.smart.activator.core.kit.utils.logInfo
import com.calverex.smart.activator.core.kit.utils.logVerbose
import com.calverex.smart.activator.core.kit.utils.toActiveDeviceBean
import com.calverex.smart.android.ble.api.ActivateBLEDeviceListener
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.android.ble.bean.BatchBeaconActivatorBean
import com.calverex.smart.sdk.bean.DeviceBean

class BeaconDeviceActiveUseCase : BaseActiveUseCase(), IDeviceActiveStopExt {

    companion object

    /**
     * Devices handed to activation; stop walks this list to halt each one.
     */
    private val scanDeviceBeans = mutableListOf<ScanDeviceBean>()
    override fun startActive(builder: ThingDeviceActiveBuilder) {

        builder.meshSearchBeans.forEach {
            // A search bean that converts to null is skipped, as is a result with no
            // scanDeviceBean.
            val realDeviceAdition =
                ScanRealDeviceDataDisposeOperator.toDiscoverDeviceData(it) ?: return@forEach

            val mScanDeviceBean = realDeviceAdition.scanDeviceBean
            if (null != mScanDeviceBean) {

                scanDeviceBeans.add(mScanDeviceBean)
                logInfo("prepare Active  beacon device: ${mScanDeviceBean.uuid}", "BeaconDeviceActiveUseCase")
            }
        }

        // builder.timeout is multiplied by 1000, so a value of 120 is passed as 120000.
        // toMutableList passes a new list, so later changes to scanDeviceBeans do not affect this
        // request.
        val bean = BatchBeaconActivatorBean.Builder()
            .setHomeId(builder.homeId)
            .setTimeout(builder.timeout * 1000)
            .setScanDeviceList(scanDeviceBeans.toMutableList())
            .build()

        ThingActivatorDeviceCoreKit.getActivator().newBleActivator()
            .startBeaconActivator(bean, object : ActivateBLEDeviceListener {
                override fun onActivateFail(uuid: String?, code: String?, msg: String?) {
                    logActiveError("onActiveError: uuid${uuid},code = $code  msg = $msg ")
                    // For code "132", msg is parsed as JSON into a limit bean, tagged BEACON and
                    // reported as limited; if parsing gives null, nothing is reported.
                    if (isSameErrorCode("132", code)) {
                        val limitBean = JSON.parseObject(msg, ThingDeviceActiveLimitBean::class.java)
                        limitBean?.let {
                            it.mode = ThingDeviceActiveModeEnum.BEACON
                            builder.listener.onActiveLimited(it)
                        }
                    } else {
                        // Any other code becomes an error bean carrying the uuid; a null code
                        // becomes the text "null" through the string template.
                        builder.listener.onActiveError(
                            checkErrorBean(
                                "$code",
                                msg,
                                ThingDeviceActiveModeEnum.BEACON,
                                uuid
                            )
                        )
                    }
                }

                override fun onActivateSuccess(uuid: String?, deviceBean: DeviceBean?) {
                    // A success without a device bean is dropped and nothing is reported.
                    deviceBean ?: return
                    logActiveStep("onSuccess: deviceBean = ${deviceBean.name}")
                    builder.listener.onActiveSuccess(deviceBean.toActiveDeviceBean(uuid))
                }

                // The end of the batch is forwarded by casting the builder's listener to the mesh
                // listener type.
                override fun onFinish() {
                    logVerbose("onFinish:  ", "BeaconDeviceActiveUseCase")
                    (builder.listener as IThingMeshDeviceActiveListener).onFinish()
                }

            })
    }

    override fun stopDeviceActive(uuid: String) {
        // An empty uuid is ignored.
        if (!TextUtils.isEmpty(uuid)) {
            logActiveStep("stop  beacon device: ${uuid}")
            ThingActivatorDeviceCoreKit.getActivator().newBleActivator()
                .stopActivator(uuid)

        }
    }

    override fun stop() {
        logActiveStep("stop")
        if (scanDeviceBeans.isNotEmpty()) {

            for (bean in scanDeviceBeans) {
                logInfo("stop one device: ${bean.uuid}", "BeaconDeviceActiveUseCase")
                ThingActivatorDeviceCoreKit.getActivator().newBleActivator()
                    .stopActivator(bean.uuid)
            }
        }
        // Runs after the loop, even when the list is empty, so the chain always moves on after
        // stop.
        resumeLastRequest()
    }
}
