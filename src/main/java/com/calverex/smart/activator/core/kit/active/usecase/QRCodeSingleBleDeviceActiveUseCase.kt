/*
 * Activates one Bluetooth LE device identified by a scanned QR code. startActive checks the uuid
 * and home id, then starts a filtered BLE scan and a once-per-second progress monitor. The first
 * scan result that matches the uuid or MAC is either checked with bindDeviceByUuid (when marked
 * bound) or passed straight to the BLE activator, and every outcome goes to the builder's
 * listener. A countdown timer covers only the search and is cancelled on a match, while the
 * single-thread scheduler covers the whole flow and is shut down on success, failure, timeout or
 * stop.
 */
package com.calverex.smart.activator.core.kit.active.usecase

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.listener.IThingDeviceActiveListener
import com.calverex.smart.activator.core.kit.network.ThingDeviceActivatorBusiness
import com.calverex.smart.activator.core.kit.utils.CountdownTimer
import com.calverex.smart.activator.core.kit.utils.log
import com.calverex.smart.activator.core.kit.utils.logError
import com.calverex.smart.android.ble.api.ConfigErrorBean
import com.calverex.smart.android.ble.api.LeScanSetting
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.android.ble.api.ScanType
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.sdk.api.IBleActivatorListener
import com.calverex.smart.sdk.bean.BleActivatorBean
import com.calverex.smart.sdk.bean.DeviceBean
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class QRCodeSingleBleDeviceActiveUseCase : BaseActiveUseCase() {

    private val tag = QRCodeSingleBleDeviceActiveUseCase::class.java.simpleName

    /**
     * Holds the builder's uuid from startActive. It is attached to error reports and passed to
     * stopActivator, and stop touches the scanner and activator only when it is non-empty.
     */
    private var activeId: String? = null

    /**
     * 蓝牙扫码配网中，用户指定的蓝牙设备搜索超时时长
     * Timeout duration for searching for user-specified Bluetooth devices during Bluetooth QR code network configuration
     */
    private val scanTimeoutSeconds = 15
    /**
     * startActive replaces this initial value with scanTimeoutSeconds times 1000, so each scan
     * runs with a 15000 ms limit.
     */
    private var scanTimeoutMs = 120000L

    /**
     * Copied from the builder only after it passes the greater-than-zero check. The binding check
     * reads it, and it is also set on the activator bean.
     */
    private var homeId : Long = 0L

    private var bizBusiness = ThingDeviceActivatorBusiness()

    /**
     * A single thread that runs the progress monitor. The success, failure, timeout and stop paths
     * shut it down, and by default that also cancels the periodic monitor task.
     */
    private val scheduler = Executors.newScheduledThreadPool(1)

    /**
     * Kept in a field so the progress monitor and stop can cancel the search timer that startScan
     * creates.
     */
    private var countdownTimer: CountdownTimer? = null

    private fun startScan(
        key: String,
        mac: String?,
        listener: IThingDeviceActiveListener,
        scanTimeoutMs: Long,
        timeoutCallback: () -> Unit
    ) {
        // Set up a timer to handle timeout duration
        val countdownTimer = CountdownTimer(
            scanTimeoutSeconds, timeoutCallback
        )
        this.countdownTimer = countdownTimer
        countdownTimer.start()
        log("startLeScan")
        // Only the first matching result of this scan is handled
        var haveCheckRepeat = false
        // Repeat filtering is off, so the same device can be reported many times. The
        // haveCheckRepeat flag limits handling to the first match, while every match cancels the
        // timer again.
        ThingActivatorDeviceCoreKit.getBleOperator().startLeScan(
            LeScanSetting.Builder()
                .setTimeout(scanTimeoutMs)
                .addScanType(ScanType.SINGLE_QR)
                .addScanType(ScanType.SINGLE)
                .setNeedBoundResult(true)
                .setRepeatFilter(false)
                .build()
        ) { result ->
            if (result.uuid == key || TextUtils.equals(result.mac.uppercase(Locale.ROOT), mac?.uppercase(Locale.ROOT))) {
                // A result matches when its uuid equals key, or when its MAC equals mac after both
                // are upper-cased with Locale.ROOT. A null mac can only match through the uuid.
                log("BleSingleScanner startLeScan : onResult:${result.address},${result.uuid}, isBind: ${result.isbind}")
                // 回调之后，停止超时处理计时器
                // After the callback, stop the timeout processing timer
                countdownTimer.cancel()
                // A result already marked bound goes through checkRepeat first, and activation
                // starts only if no conflict comes back. An unbound result is activated directly.
                if (result.isbind) {
                    if (!haveCheckRepeat) {
                        haveCheckRepeat = true
                        listener.onFind(result.id)
                        // When isRepeat is true, checkRepeat has already sent the error to the
                        // listener, so nothing more happens here.
                        checkRepeat(homeId, key, listener) { isRepeat ->
                            log("BleSingleScanner isRepeat:$isRepeat")
                            if (!isRepeat) {
                                startBtActivator(result, listener)
                            }
                        }
                    }
                } else {
                    if (!haveCheckRepeat) {
                        haveCheckRepeat = true
                        log("BleSingleScanner isBind = false, start Activator")
                        listener.onFind(result.id)
                        startBtActivator(result, listener)
                    }
                }
            }
        }
    }

    /**
     * Runs the action inline on the main looper and otherwise posts it to a main-thread Handler,
     * so timeout errors reach the listener on the main thread.
     */
    private fun runOnMainThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            Handler(Looper.getMainLooper()).post {
                action()
            }
        }
    }

    private fun startBtActivator(bean: ScanDeviceBean, listener: IThingDeviceActiveListener) {
        log("startBTActivator bean ${bean.address}")
        // The bean is given the scan result's address, device type, uuid and product id, plus the
        // home id that was checked.
        val bleActivatorBean = BleActivatorBean(bean)
        bleActivatorBean.homeId = homeId
        bleActivatorBean.address = bean.address
        bleActivatorBean.deviceType = bean.deviceType
        bleActivatorBean.uuid = bean.uuid
        bleActivatorBean.productId = bean.productId

        ThingActivatorDeviceCoreKit.getActivator().newBleActivator()
            .startActivator(bleActivatorBean, object : IBleActivatorListener {
                override fun onSuccess(deviceBean: DeviceBean) {
                    log("startActivator onSuccess: deviceBean = ${deviceBean.name}")
                    // Shutting down the scheduler ends the progress monitor, so it cannot report a
                    // timeout after the device is activated.
                    scheduler.shutdown()
                    listener.onActiveDeviceId(deviceBean.devId)
                    listener.onActiveSuccess(deviceBean)
                }

                override fun onFailure(code: Int, msg: String?, handle: Any?) {
                    logError("startActivator onFailure: code = $code" + "  msg = $msg ")
                    scheduler.shutdown()
                    // A ConfigErrorBean handle is first turned into a limit report. If
                    // buildLimitBean yields null, the generic error below is sent instead.
                    if (handle is ConfigErrorBean) {
                        val thingDeviceActiveErrorInfo = buildLimitBean(handle, bean.uuid,ThingDeviceActiveModeEnum.SINGLE_BLE)
                        thingDeviceActiveErrorInfo?.let {
                            listener.onActiveLimited(it)
                            return
                        }
                    }
                    listener.onActiveError(checkErrorBean(code.toString(), msg, ThingDeviceActiveModeEnum.SINGLE_BLE, activeId))
                }
            })
    }

    private fun startProgressMonitor(
        timeoutMs: Long,
        listener: IThingDeviceActiveListener
    ) {
        // Counts one-second ticks, not milliseconds. The post-decrement compares the old value, so
        // with timeoutMs of 3 the runs at 0, 1 and 2 seconds bring time down to 0, and the run at
        // 3 seconds reports the timeout.
        var time = timeoutMs
        scheduler.scheduleAtFixedRate({
            if (time-- <= 0) {
                scheduler.shutdown()
                // Also cancels the search timer, so it cannot send another time-out error after
                // this one.
                countdownTimer?.cancel()
                runOnMainThread {
                    L.i(tag, "time out")
                    listener.onActiveError(
                        checkErrorBean("", "time out", ThingDeviceActiveModeEnum.BT_QRCODE, activeId)
                    )
                }
            }
        }, 0L, 1000, TimeUnit.MILLISECONDS)
    }

    /**
     * Calls bindDeviceByUuid with the home id and uuid. A failed request counts as no repeat, so
     * activation goes ahead. A success body containing errorMsg is sent to the listener with the
     * fixed code 207302 and counts as a repeat.
     */
    fun checkRepeat(
        homeId: Long,
        uuid: String,
        listener: IThingDeviceActiveListener?,
        callback: (isRepeat: Boolean) -> Unit) {
        bizBusiness.bindDeviceByUuid(homeId, uuid, object :
                Business.ResultListener<String> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: String?,
                    apiName: String?
                ) {
                    callback.invoke(false)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: String?,
                    apiName: String?
                ) {
                    if (!bizResult.isNullOrEmpty() && bizResult.contains("errorMsg")) {
                        listener?.onActiveError(checkErrorBean("207302",bizResult,  ThingDeviceActiveModeEnum.SINGLE_BLE, activeId))
                        callback.invoke(true)
                    } else {
                        callback.invoke(false)
                    }
                }
            })
    }

    /**
     * Scanning and monitoring start only when the uuid is non-empty and homeId is positive.
     * Otherwise an INVALID_PARAMETER error is reported and nothing is started.
     */
    override fun startActive(builder: ThingDeviceActiveBuilder) {
        activeId = builder.uuid
        // Multiplying by 1000L gives 15 * 1000 = 15000 ms as a Long for the scanner's own timeout.
        scanTimeoutMs = scanTimeoutSeconds * 1000.toLong()
        if (!TextUtils.isEmpty(activeId) && builder.homeId>0L) {
            homeId = builder.homeId
            // 根据二维码中解析出来的数据进行蓝牙扫描，并且用 Mac 地址去匹配我们的目标
            startScan(builder.uuid, builder.mac, builder.listener, scanTimeoutMs) {
                log("isRepeat:${builder.toString()}")
                // The search timer's callback reports the same time-out error as the progress
                // monitor, on the main thread.
                runOnMainThread {
                    builder.listener.onActiveError(checkErrorBean("", "time out", ThingDeviceActiveModeEnum.BT_QRCODE, activeId))
                }
            }
            // Report a timeout once the builder's timeout has counted down
            startProgressMonitor(builder.timeout, builder.listener)
        } else
            builder.listener.onActiveError(checkErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode, "", ThingDeviceActiveModeEnum.SINGLE_BLE))
    }

    override fun stop() {
        log("stop")
        // The scan and activator are stopped only after startActive has stored a non-empty uuid.
        // The timer and scheduler are stopped either way before release.
        if (!activeId.isNullOrEmpty()) {
            ThingActivatorDeviceCoreKit.getBleOperator().stopLeScan()
            ThingActivatorDeviceCoreKit.getActivator().newBleActivator().stopActivator(activeId)
        }
        countdownTimer?.cancel()
        scheduler.shutdown()
        release()
    }


}
