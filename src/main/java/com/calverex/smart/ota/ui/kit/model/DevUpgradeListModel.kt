/*
 * requestUpgradeDevices queries the OTA info of every home device at once. It stores each answer
 * in a slot indexed by the device's position in the home, and finishes when a countdown reaches
 * zero. devices is the shared list that every later call searches by devId, so those calls find
 * nothing until a request completes. startUpgrade keeps one IThingOta per device in otas; its
 * listener updates the device's bean and reports through updateOtaStatus. All answers go through
 * send, and after destroy they are dropped.
 */
package com.calverex.smart.ota.ui.kit.model

import android.content.Context
import android.os.Handler
import android.os.Message
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.device.bean.UpgradeInfoBean
import com.calverex.smart.android.mvp.bean.Result
import com.calverex.smart.device.bean.BatchFirmwareConfirmInfo
import com.calverex.smart.device.bean.FirmwareCheckResult
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.ota.ui.kit.bean.DevOtaStatusUIBean
import com.calverex.smart.ota.ui.kit.bean.UpgradeDevUIBean
import com.calverex.smart.ota.ui.kit.util.OtaDataWrapper
import com.calverex.smart.sdk.api.IGetOtaInfoCallback
import com.calverex.smart.sdk.api.IOtaListener
import com.calverex.smart.sdk.api.IThingOta

/**
 * The devices of a home that have a new firmware on offer (upgradeStatus 1 of their OTA info),
 * and their upgrades through the SDK's OTA.
 */
class DevUpgradeListModel(
    private val homeId: String,
    private val context: Context,
    private val handler: Handler
) : IUpgradeDevListModel {

    /**
     * Filled only by finishRequest. It holds the beans whose otaStatus the upgrade listeners
     * change.
     */
    private val devices = mutableListOf<UpgradeDevUIBean>()
    /**
     * Set by checkBatchUpgrade and empty until the first check.
     */
    private var batchDevices: List<UpgradeDevUIBean> = emptyList()
    /**
     * One OTA instance per device, reused when an upgrade is started again.
     */
    private val otas = mutableMapOf<String, IThingOta>()
    /**
     * Once true, send drops every message.
     */
    private var destroyed = false

    override fun requestUpgradeDevices() {
        // A homeId that is not a number, for example "abc", gives null. So does a null device
        // list; both are answered with 17.
        val homeDevices = homeId.toLongOrNull()?.let {
            ThingHomeSdk.getDataInstance().getHomeDeviceList(it)
        }
        if (homeDevices == null) {
            send(17, Result("HOME_NOT_FOUND", homeId))
            return
        }
        // One slot per home device, so the list keeps the home's order whatever order the
        // callbacks arrive in.
        val offers = arrayOfNulls<UpgradeDevUIBean>(homeDevices.size)
        var pending = homeDevices.size
        var failures = 0
        // A home with no devices is answered at once with an empty list, since no callback would
        // ever finish the count.
        if (pending == 0) {
            finishRequest(offers, 0)
            return
        }
        homeDevices.forEachIndexed { index, device ->
            val infoOta = ThingHomeSdk.newOTAInstance(device.devId)
            infoOta.getOtaInfo(object : IGetOtaInfoCallback {
                override fun onSuccess(upgradeInfoBeans: List<UpgradeInfoBean>?) {
                    // This instance serves only this query, so it is destroyed on either outcome.
                    infoOta.onDestroy()
                    // Only the first entry with upgradeStatus 1 counts; a device without one
                    // leaves a null slot and is dropped.
                    val offer = upgradeInfoBeans?.firstOrNull { it.upgradeStatus == 1 }
                    if (offer != null) {
                        offers[index] = UpgradeDevUIBean(
                            device.devId,
                            device.name,
                            device.productId,
                            offer.currentVersion,
                            offer.version
                        )
                    }
                    // Example: with 3 devices, pending falls 3, 2, 1, 0, and the callback that
                    // reaches 0 calls finishRequest.
                    if (--pending == 0) finishRequest(offers, failures)
                }

                override fun onFailure(code: String?, error: String?) {
                    infoOta.onDestroy()
                    L.e("DevUpgradeListModel", "ota info of ${device.devId} failed: $code $error")
                    // The failure is counted before the decrement, so finishRequest sees it.
                    failures++
                    if (--pending == 0) finishRequest(offers, failures)
                }
            })
        }
    }

    /**
     * All requests failed: 17; else the devices with an offer, in the home's order.
     */
    private fun finishRequest(offers: Array<UpgradeDevUIBean?>, failures: Int) {
        // Answers 17 only when every query failed. With 3 devices and 2 failures, 16 is still sent
        // with whatever succeeded.
        if (offers.isNotEmpty() && failures == offers.size) {
            send(17, Result("OTA_INFO_FAILED", homeId))
            return
        }
        // The beans are new objects, so statuses from an earlier load are lost.
        devices.clear()
        devices.addAll(offers.filterNotNull())
        // The list is copied, but the beans are shared, so later status changes show through the
        // copy.
        send(16, Result(ArrayList(devices)))
    }

    override fun checkBatchUpgrade(devId: String) {
        val bean = devices.firstOrNull { it.devId == devId }
        if (bean == null) {
            send(22, Result("DEVICE_NOT_FOUND", devId))
            return
        }
        // The group includes the chosen device itself. Example: two idle lamps of the same product
        // give a group of 2, so batch is true; a lamp alone gives false.
        batchDevices = devices.filter {
            it.productId == bean.productId && it.isSupportUpdate && !OtaDataWrapper.isUpgrading(it.otaStatus)
        }
        send(21, Result(FirmwareCheckResult(devId, batchDevices.size > 1)))
    }

    override fun getBatchUpgradeDevices(): List<UpgradeDevUIBean> = batchDevices

    override fun batchUpgrade(deviceIdList: List<String>) {
        if (deviceIdList.isEmpty()) {
            send(24, Result("NO_DEVICE", "no device to upgrade"))
            return
        }
        // An id missing from devices, or whose bean no longer supports update, counts as
        // unsupported. Example: with ["a","b"] where b already succeeded, a is started and ["b"]
        // is reported.
        val unSupport = deviceIdList.filter { id -> devices.none { it.devId == id && it.isSupportUpdate } }
        deviceIdList.filterNot { it in unSupport }.forEach { startUpgrade(it) }
        send(23, Result(BatchFirmwareConfirmInfo(unSupport, emptyList())))
    }

    /**
     * An online device passes; an offline one fails with errorCode "5000".
     */
    override fun getUpgradeChecker(devId: String): UpgradeChecker? {
        // An unknown device gets no checker.
        val bean = devices.firstOrNull { it.devId == devId } ?: return null
        return UpgradeChecker { onPass ->
            if (ThingHomeSdk.getDataInstance().getDeviceBean(devId)?.isOnline == true) {
                onPass()
            } else {
                // onPass is not called. updateOtaStatus stores status 4 on the bean and sends 18.
                updateOtaStatus(DevOtaStatusUIBean(OtaDataWrapper.STATUS_FAILURE, devId, bean.devName, -1, "5000", "offline"))
            }
        }
    }

    override fun startUpgrade(devId: String) {
        // An unknown id is ignored without any answer.
        val bean = devices.firstOrNull { it.devId == devId } ?: return
        val ota = otas.getOrPut(devId) { ThingHomeSdk.newOTAInstance(devId) }
        // Setting the listener on each start replaces any earlier one on the reused instance.
        ota.setOtaListener(object : IOtaListener {
            override fun onSuccess(bizType: Int) {
                // The bean is set to 3 and marked not upgradable, and its current version becomes
                // the offered one. The report below uses 101, which updateOtaStatus does not
                // store, so the 3 stays.
                bean.otaStatus = OtaDataWrapper.STATUS_SUCCESS
                bean.isSupportUpdate = false
                bean.currentVersion = bean.version
                updateOtaStatus(DevOtaStatusUIBean(OtaDataWrapper.STATUS_ALL_FINISHED, devId, bean.devName, 100, null, null))
                // Devices never started keep isSupportUpdate true, so 19 is sent only once every
                // listed device has succeeded.
                if (devices.none { it.isSupportUpdate }) {
                    send(19, Result(ArrayList(devices)))
                }
            }

            override fun onFailure(bizType: Int, code: String?, msg: String?) {
                updateOtaStatus(DevOtaStatusUIBean(OtaDataWrapper.STATUS_FAILURE, devId, bean.devName, -1, code, msg))
            }

            override fun onProgress(bizType: Int, progress: Int) {
                updateOtaStatus(DevOtaStatusUIBean(OtaDataWrapper.STATUS_UPGRADING, devId, bean.devName, progress, null, null))
            }
        })
        // Setting waiting before startOta keeps this device out of any batch group checked
        // meanwhile.
        bean.otaStatus = OtaDataWrapper.STATUS_WAITING
        ota.startOta()
    }

    override fun confirmUpgrade(devId: String, confirm: Boolean) {
        if (confirm) {
            startUpgrade(devId)
        } else {
            val bean = devices.firstOrNull { it.devId == devId } ?: return
            // Declining resets the device to 0 and reports it.
            updateOtaStatus(DevOtaStatusUIBean(OtaDataWrapper.STATUS_NONE, devId, bean.devName, -1, null, null))
        }
    }

    override fun reportOtaStatus(statusBean: DevOtaStatusUIBean) {
        updateOtaStatus(statusBean)
    }

    /**
     * Sets the device's status (101, finished, leaves it succeeded) and sends it with the list.
     */
    override fun updateOtaStatus(statusBean: DevOtaStatusUIBean) {
        devices.firstOrNull { it.devId == statusBean.devId }?.let {
            // Skipping 101 keeps the status 3 that onSuccess set. An unknown devId changes nothing
            // but still sends 18.
            if (statusBean.status != OtaDataWrapper.STATUS_ALL_FINISHED) {
                it.otaStatus = statusBean.status
            }
        }
        send(18, Result(Pair(statusBean, ArrayList(devices))))
    }

    override fun destroy() {
        // The flag is set first, so listener callbacks that arrive later still update beans but
        // send nothing.
        destroyed = true
        otas.values.forEach { it.onDestroy() }
        otas.clear()
    }

    private fun send(what: Int, result: Result) {
        if (!destroyed) {
            // what is the answer code and obj is the Result. The handler's looper decides which
            // thread receives it.
            handler.sendMessage(Message.obtain(handler, what, result))
        }
    }
}
