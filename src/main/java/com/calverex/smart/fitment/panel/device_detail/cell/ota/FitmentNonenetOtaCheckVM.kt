/*
 * Checks over the local network whether a device's firmware can be upgraded, and streams each
 * result as a (code, firmware version, upgrade config) triple. checkUpdate picks the upgrade
 * configs that match the device's product id and builds an IThingLanOta for each one. It then asks
 * that instance for the current version through requestFirmwareVersion. The callback sends code 1,
 * 2 or 3 and releases the latches that checkUpdate and checkMcuOta block on. The created instances
 * are kept in lanOtaMap for getLanOta and released in onCleared.
 */
package com.calverex.smart.fitment.panel.device_detail.cell.ota

import androidx.lifecycle.ViewModel
import com.calverex.fitment.sdk.api.model.bean.UpgradeConfigBean
import com.calverex.fitment.sdk.api.nonenet.IThingLanOta
import com.calverex.fitment.sdk.api.nonenet.bean.FirmwareVersionBean
import com.calverex.fitment.sdk.api.nonenet.bean.OTAInfoBean
import com.calverex.fitment.sdk.api.nonenet.listener.ILanGetFirmwareVersionCallback
import com.calverex.fitment.sdk.nonenet.manager.CheckManager
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager
import com.calverex.fitment.sdk.nonenet.manager.NoneNetManagerFactory
import com.calverex.fitment.sdk.nonenet.manager.ThingLanOta
import com.calverex.fitment.sdk.nonenet.util.FitmentUpgradeUtil
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.sdk.api.IThingDevice
import com.calverex.smart.sdk.bean.DeviceBean
import java.io.File
import java.net.URL
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

class FitmentNonenetOtaCheckVM : ViewModel() {

    private val tag: String = "FitmentNonenetOtaCheckVM"


    /**
     * Assigned on every checkUpdate call; reading it before the first call throws.
     */
    private lateinit var device: IThingDevice
    /**
     * Holds the instance most recently created. requestFirmwareVersion reads it at call time, so
     * callers assign it right before asking for a version.
     */
    var thingLanOta: IThingLanOta? = null
    private var deviceBean: DeviceBean? = null
    /**
     * Set only when the list holds exactly one config of type "3" or "9". checkMcuOta then passes
     * it to requestFirmwareVersion.
     */
    private var upgradeConfig: UpgradeConfigBean? = null
    private var upgradeConfigList = ArrayList<UpgradeConfigBean>()
    /**
     * All four latches are recreated with a count of 1 on each checkUpdate call, and every
     * callback counts all four down. After the first response, every later await returns at once.
     */
    private var mcuLatch: CountDownLatch? = null
    private var subDeviceLatch: CountDownLatch? = null
    private var gatewayLatch: CountDownLatch? = null
    private var deviceLatch: CountDownLatch? = null
    /**
     * Set to true in the no-config sub-device path and never reset in this class.
     */
    var mcuDevice = false
    /**
     * Keyed by the integer passed to ThingLanOta (0, 10 or 19). A new instance under an existing
     * key replaces the old one. getLanOta and onCleared read this map.
     */
    private var lanOtaMap: MutableMap<Int, IThingLanOta> = LinkedHashMap()


    private fun ProducerScope<Triple<Int, FirmwareVersionBean?, UpgradeConfigBean?>>.checkMcuOta(
        mcuMap: Map<String, Boolean>,
        otaInfoBean: OTAInfoBean,
        devId: String
    ) {
        // Only entries marked true trigger a check. Each pass overwrites key 19, so only the last
        // instance stays reachable through getLanOta.
        for ((mcuId, supported) in mcuMap) {
            if (!supported) {
                continue
            }
            thingLanOta =
                ThingLanOta(deviceBean!!.meshId, 19, otaInfoBean)
            lanOtaMap[19] = thingLanOta!!
            requestFirmwareVersion(upgradeConfig, devId)
            try {
                // Blocks this IO thread until some callback counts the latch down. If it is
                // already at zero, the wait ends at once.
                gatewayLatch!!.await()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun ProducerScope<Triple<Int, FirmwareVersionBean?, UpgradeConfigBean?>>.requestFirmwareVersion(
        upgradeConfigBean: UpgradeConfigBean?,
        devId: String
    ) {
        // Both branches count down every latch before doing anything else. This wakes whichever
        // await is pending, even if the rest of the handler throws.
        val callback: ILanGetFirmwareVersionCallback = object : ILanGetFirmwareVersionCallback {
            override fun onSuccess(firmwareVersionBean: FirmwareVersionBean?) {
                mcuLatch!!.countDown()
                subDeviceLatch!!.countDown()
                gatewayLatch!!.countDown()
                deviceLatch!!.countDown()
                val version = firmwareVersionBean!!.softVer
                L.i(
                    tag,
                    "check currentVersion version:$version  ugType:" + firmwareVersionBean.ugType
                )
                // Code 1 is sent only when compareVersion returns 1 for the config version against
                // the reported softVer. A null config or any other result leads to code 2.
                if (upgradeConfigBean != null && FitmentUpgradeUtil.compareVersion(
                        upgradeConfigBean.upgradeVersion,
                        version
                    ) == 1
                ) {
                    this@requestFirmwareVersion.trySend(
                        Triple(
                            1,
                            firmwareVersionBean,
                            upgradeConfigBean
                        )
                    )
                } else {
                    //同步现在的固件版本号
                    val deviceDetailBean =
                        NoneNetManagerFactory.getLocalDeviceManager().getDeviceVersion(devId)
                    // Writes the reported version into the local record. A null record from
                    // getDeviceVersion is skipped.
                    deviceDetailBean?.currentVersion = firmwareVersionBean!!.softVer
                    // trySend does not suspend and its result is ignored, so a value is lost if
                    // the channel cannot accept it.
                    this@requestFirmwareVersion.trySend(
                        Triple(
                            2,
                            firmwareVersionBean,
                            upgradeConfigBean
                        )
                    )
                }
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                mcuLatch!!.countDown()
                subDeviceLatch!!.countDown()
                gatewayLatch!!.countDown()
                deviceLatch!!.countDown()
                L.e(
                    tag,
                    "lanGetFirmwareVersionResponse onError:$errorCode, errorMsg:$errorMsg"
                )
                // Code 3 carries no version bean, only the config that was being checked.
                this@requestFirmwareVersion.trySend(Triple(3, null, upgradeConfigBean))
            }
        }
        // Nothing is requested while thingLanOta is null, so no callback runs and no latch is
        // released.
        thingLanOta?.checkFirmwareVersion(callback)
    }

    /**
     * The flow does not complete on its own: after all checks it stays open until the collector
     * cancels. The block runs on Dispatchers.IO, where the latch waits block a thread.
     */
    fun checkUpdate(devId: String): Flow<Triple<Int, FirmwareVersionBean?, UpgradeConfigBean?>> =
        callbackFlow {
            // Clears the state left by a previous call so that configs and upgradeConfig come only
            // from this device.
            upgradeConfigList.clear()
            upgradeConfig = null
            device = FitmentManager.getInstance().generateLocalThingDevice(devId)
            deviceBean = FitmentManager.getInstance()
                .getDeviceBeanByRealDevId(devId)
            if (deviceBean != null) {
                //用pid区分
                FitmentManager.getInstance().currentTaskUpgradeConfigBean.filter {
                    // Only configs whose pid equals the device's productId are kept. With no
                    // device bean, the list stays empty.
                    it.pid == deviceBean!!.productId
                }.forEach {
                    upgradeConfigList.add(it)
                }
            }
            // Reverses the filtered order, so the loop visits the last matching config first.
            upgradeConfigList.reverse()
            mcuLatch = CountDownLatch(1)
            subDeviceLatch = CountDownLatch(1)
            gatewayLatch = CountDownLatch(1)
            deviceLatch = CountDownLatch(1)
            L.i(tag, "upgradeConfigList:$upgradeConfigList")
            upgradeConfigList.forEach {
                val otaInfoBean = OTAInfoBean()
                otaInfoBean.cid = devId
                otaInfoBean.fileMd5 = it.md5
                // A missing file size is sent as 0.
                otaInfoBean.fileSize = it.fileSize?.toLong() ?: 0L
                otaInfoBean.swVer = it.upgradeVersion
                L.i(tag, "otaInfoBean swVer:" + otaInfoBean.swVer)
                val fDeviceBean = FitmentManager.getInstance().getFDeviceBeanByRealDevId(devId)
                // A device known to the manager that is not a gateway is handled as a sub-device.
                // Everything else falls through to the gateway path.
                if (fDeviceBean != null && !fDeviceBean.isGateway && deviceBean != null) {
                    //子设备

                    val mcuMap = CheckManager.getInstance().mcuOtaSupportMap
                    if (it.type.equals("9")) {
                        //开始检测是否存在需要更新的Mcu
                        thingLanOta =
                            ThingLanOta(deviceBean!!.meshId, 19, otaInfoBean)
                        lanOtaMap[19] = thingLanOta!!
                        requestFirmwareVersion(it, devId)
                        try {
                            // Waits for the version answer before the next config is handled, so
                            // the responses arrive in loop order.
                            mcuLatch!!.await()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        L.i(tag, "mcuMap:$mcuMap")
                    } else {
                        thingLanOta =
                            ThingLanOta(deviceBean!!.meshId, 10, otaInfoBean)
                        lanOtaMap[10] = thingLanOta!!
                        requestFirmwareVersion(it, devId)
                        try {
                            subDeviceLatch!!.await()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }


                    // The extra check in checkMcuOta runs only when this single config is of type
                    // "3" or "9".
                    if (upgradeConfigList.size == 1 && (it.type.equals("3") || it.type.equals("9"))) {
                        upgradeConfig = it
                        checkMcuOta(mcuMap, otaInfoBean, devId)
                    }
                    L.i(tag, "subDevice ota mThingLanOta:$thingLanOta")

                } else {
                    //网关
                    thingLanOta = ThingLanOta(devId, 0, otaInfoBean)
                    lanOtaMap[0] = thingLanOta!!
                    requestFirmwareVersion(it, devId)
                    L.i(tag, "gateway ota mThingLanOta:$thingLanOta")
                }
            }

            // Runs when no config matched the product id. The version is still queried, with a
            // null config, so the callback can send code 2 or 3 only.
            if (upgradeConfigList.size == 0) {
                //无升级文件时，去检查是否需要升级mcu
                val otaInfoBean = OTAInfoBean()
                otaInfoBean.cid = devId
                if (upgradeConfig != null) {
                    otaInfoBean.fileMd5 = upgradeConfig!!.md5
                    otaInfoBean.fileSize = upgradeConfig!!.fileSize?.toLong() ?: 0L
                    otaInfoBean.swVer = upgradeConfig!!.upgradeVersion
                }
                //设备升级
                val fDeviceBean = FitmentManager.getInstance().getFDeviceBeanByRealDevId(devId)
                if (fDeviceBean != null && !fDeviceBean.isGateway && deviceBean != null) {
                    //子设备
                    mcuDevice = true
                    val mcuMap = CheckManager.getInstance().mcuOtaSupportMap
                    L.i(tag, "mcuMap:$mcuMap")
                    // thingLanOta survives between calls, so an instance from an earlier check is
                    // reused here when present.
                    if (thingLanOta == null) {
                        thingLanOta =
                            ThingLanOta(deviceBean!!.meshId, 10, otaInfoBean)
                        lanOtaMap[10] = thingLanOta!!
                    }
                    requestFirmwareVersion(upgradeConfig, devId)
                    try {
                        gatewayLatch!!.await()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The extra check runs only when some entries are recorded in the map.
                    if (mcuMap.isNotEmpty()) {
                        checkMcuOta(mcuMap, otaInfoBean, devId)
                    }
                } else {
                    if (thingLanOta == null) {
                        //网关
                        thingLanOta = ThingLanOta(devId, 0, otaInfoBean)
                    }
                    requestFirmwareVersion(upgradeConfig, devId)
                    try {
                        deviceLatch!!.await()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Keeps the producer alive until cancellation. There is nothing to unregister.
            awaitClose { }
        }.flowOn(Dispatchers.IO)


    /**
     * Returns the flag for gatewayId when the map has that key. Otherwise it returns the first
     * entry's value in iteration order. With an empty map it returns true.
     */
    fun hasMcu(gatewayId: String?): Boolean {
        val map = CheckManager.getInstance().mcuOtaSupportMap
        L.i(tag, "getHasMcu:$map")
        if (map.containsKey(gatewayId)) {
            return map[gatewayId]!!
        } else {
            // 取第一个元素
            for ((k, v) in map) {
                return v
            }
        }
        return true
    }


    override fun onCleared() {
        super.onCleared()
        // Releases every instance held in lanOtaMap and the one held in thingLanOta.
        lanOtaMap.values.forEach { if (it !== thingLanOta) it.onDestroy() }
        thingLanOta?.onDestroy()
    }

    /**
     * upgradeConfigBean must be non-null. When the URL cannot be parsed, the error is only logged
     * and the filename keeps its initial value.
     */
    fun getUpgradeFile(upgradeConfigBean: UpgradeConfigBean?): File {
        var filename = ""
        try {
            val file = URL(upgradeConfigBean!!.url).file
            // URL.file keeps any query string, so for the path /a/fw.bin?x=1 the name becomes
            // fw.bin?x=1.
            filename = File(file).name
        } catch (e: Exception) {
            L.e(tag, "error $e")
        }
        // The folder is derived from the pid, upgrade version and file size, so each distinct
        // upgrade gets its own folder.
        val path = FitmentUpgradeUtil.getUpgradeFolderPath(
            upgradeConfigBean!!.pid,
            upgradeConfigBean.upgradeVersion,
            upgradeConfigBean.fileSize
        )

        return File(path, filename)
    }

    fun getLanOta(type: Int): IThingLanOta? {
        // Returns null until checkUpdate has created an instance under that key.
        return lanOtaMap[type]
    }

    companion object
}
