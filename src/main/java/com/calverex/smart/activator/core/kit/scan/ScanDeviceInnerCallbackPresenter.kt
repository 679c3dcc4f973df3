/*
 * Collects the devices that the scan sources report, whether Matter, Bluetooth, Lightning,
 * sub-device, gateway, password-free, EZ or router, into one map of ThingActivatorScanDeviceBean
 * entries and tells the public scan callback about each one. Every onFound method wraps its source
 * bean in a scan bean holding exactly one scan type and one activator mode, then passes it to
 * mergeDevice together with the raw bean. mergeDevice is the one place that reads and writes
 * deviceBeans. It decides whether the report is a new device, a known device seen by a new scan
 * type, or a plain repeat. clear() empties the map, so devices seen afterwards are reported as
 * found again.
 */
package com.calverex.smart.activator.core.kit.scan

import com.alibaba.fastjson.JSON
import com.calverex.sdk.os.ThingOSMesh
import com.calverex.smart.activator.core.kit.bean.SearchDeviceInfoBean
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanFailureBean
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanKey
import com.calverex.smart.activator.core.kit.bean.ThingDiscoverDeviceData
import com.calverex.smart.activator.core.kit.callback.ThingActivatorScanCallback
import com.calverex.smart.activator.core.kit.constant.ThingActivatorScanType
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.constant.ThingDeviceBlueActiveTypeEnum
import com.calverex.smart.activator.core.kit.scan.callback.ScanInnerCallback
import com.calverex.smart.activator.core.kit.utils.ScanRealDeviceDataDisposeOperator
import com.calverex.smart.activator.core.kit.utils.logDebug
import com.calverex.smart.activator.core.kit.utils.logError
import com.calverex.smart.activator.core.kit.utils.normalizeId
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.android.blemesh.bean.SigMeshSearchDeviceBean
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.ThingMatterDiscovery
import java.util.concurrent.ConcurrentHashMap

/**
 * The callback receives deviceFound, deviceUpdate, deviceRepeat and scanFailure events from this
 * presenter.
 */
internal class ScanDeviceInnerCallbackPresenter(private val scanKey: ThingActivatorScanKey, private val onActivatorScanCallback : ThingActivatorScanCallback) :
    ScanInnerCallback {
    /**
     * Maps a device's unique id to the first scan bean stored for it; later reports change that
     * bean's lists in place instead of replacing it.
     */
    private val deviceBeans = ConcurrentHashMap<String, ThingActivatorScanDeviceBean>()

    companion object

    /**
     * Merges a found device into an already known one (matched by unique id, mac or uuid),
     * otherwise stores it and reports it as a new device.
     */
    @Synchronized
    private fun mergeDevice(

        scanDeviceBean: ThingActivatorScanDeviceBean,
        realDeviceBean: Any
    ){
        // Synchronized so that the lookup, the list changes and the insert act as one step when
        // scan sources report on different threads.
        with(ScanRealDeviceDataDisposeOperator){
            // The raw bean is recorded under the unique id on every call, repeats included, before
            // any lookup.
            put(scanDeviceBean.getUniqueId(),realDeviceBean)
            var originScanDeviceBean = deviceBeans[scanDeviceBean.getUniqueId()]
            // Only DeviceBean reports, from the sub, free-password, EZ and router scans, get the
            // extra mac and uuid lookups, so those can be joined to devices stored under another
            // id.
            if(null == originScanDeviceBean && realDeviceBean is DeviceBean){
                if(!realDeviceBean.getMac().isNullOrEmpty()){
                    // A match needs an earlier device whose stored unique id equals the normalized
                    // mac. For example, Bluetooth stores "X"; an EZ DeviceBean with devId "D" and
                    // a mac that normalizes to "X" misses on "D", hits here, and is merged.
                    originScanDeviceBean = deviceBeans[normalizeId(realDeviceBean.getMac())]
                    // The mac key is recorded whether or not the mac lookup matched.
                    put(normalizeId(realDeviceBean.getMac()),realDeviceBean)
                }
                // The uuid is tried only when the mac gave no match or was empty.
                if(null == originScanDeviceBean && !realDeviceBean.getUuid().isNullOrEmpty()){
                    originScanDeviceBean = deviceBeans[normalizeId(realDeviceBean.getUuid())]
                    put(normalizeId(realDeviceBean.getUuid()),realDeviceBean)
                }
            }
            if(null != originScanDeviceBean){
                // Index 0 is safe because every caller builds both lists with exactly one element.
                // The activator mode is added only when the scan type is new, so a repeated type
                // that carries a different mode produces deviceRepeat and the mode is not kept.
                if(!originScanDeviceBean.getScanDeviceTypeList().contains(scanDeviceBean.getScanDeviceTypeList()[0])){
                    originScanDeviceBean.getScanDeviceTypeList().add(scanDeviceBean.getScanDeviceTypeList()[0])
                    if(!originScanDeviceBean.getSupprotActivatorTypeList().contains(scanDeviceBean.getSupprotActivatorTypeList()[0])){
                        originScanDeviceBean.getSupprotActivatorTypeList().add(scanDeviceBean.getSupprotActivatorTypeList()[0])
                    }
                    // Following the example above, EZ is appended to [BLUETOOTH], the EZ mode is
                    // added, and the merged bean is reported. A second EZ report of the same
                    // device then goes to deviceRepeat.
                    onActivatorScanCallback.deviceUpdate(originScanDeviceBean)
                }else{
                    onActivatorScanCallback.deviceRepeat(originScanDeviceBean)
                }
                return
            }
            // A new device is stored only under its own unique id, not under its mac or uuid.
            deviceBeans[scanDeviceBean.getUniqueId()] = scanDeviceBean
            onActivatorScanCallback.deviceFound(scanDeviceBean)
        }
    }

    /**
     * Maps each Bluetooth device type to the activator mode of the same name. Any other value,
     * including types not listed here, falls back to SINGLE_BLE.
     */
    private fun ThingDiscoverDeviceData.toActiveMode() : ThingDeviceActiveModeEnum{
        return when (this.getDeviceType()) {
            ThingDeviceBlueActiveTypeEnum.SINGLE_BLE -> {
                ThingDeviceActiveModeEnum.SINGLE_BLE
            }

            ThingDeviceBlueActiveTypeEnum.BLE_WIFI -> {
                ThingDeviceActiveModeEnum.BLE_WIFI
            }

            ThingDeviceBlueActiveTypeEnum.MESH_GW -> {
                ThingDeviceActiveModeEnum.MESH_GW
            }

            ThingDeviceBlueActiveTypeEnum.SIGMESH_SUB -> {
                ThingDeviceActiveModeEnum.SIGMESH_SUB
            }

            ThingDeviceBlueActiveTypeEnum.MESH_SUB -> {
                ThingDeviceActiveModeEnum.MESH_SUB
            }

            ThingDeviceBlueActiveTypeEnum.ZIGBEE_SUB -> {
                ThingDeviceActiveModeEnum.ZIGBEE_SUB
            }

            ThingDeviceBlueActiveTypeEnum.MULT_BLE -> {
                ThingDeviceActiveModeEnum.MULT_BLE
            }

            ThingDeviceBlueActiveTypeEnum.MULT_MODE -> {
                ThingDeviceActiveModeEnum.MULT_MODE
            }

            ThingDeviceBlueActiveTypeEnum.REPLACE_PID_MULT_MODE -> {
                ThingDeviceActiveModeEnum.REPLACE_PID_MULT_MODE
            }

            ThingDeviceBlueActiveTypeEnum.LIGHTNING -> {
                ThingDeviceActiveModeEnum.LIGHTNING
            }

            ThingDeviceBlueActiveTypeEnum.BLE_WIFI_BLE_FIRST -> {
                ThingDeviceActiveModeEnum.BLE_WIFI_BLE_FIRST
            }

            ThingDeviceBlueActiveTypeEnum.BLE_CAT1 -> {
                ThingDeviceActiveModeEnum.BLE_CAT1
            }

            ThingDeviceBlueActiveTypeEnum.BEACON -> {
                ThingDeviceActiveModeEnum.BEACON
            }
            ThingDeviceBlueActiveTypeEnum.BLE_WIRED -> {
                ThingDeviceActiveModeEnum.BLE_WIRED
            }
            else -> {
                ThingDeviceActiveModeEnum.SINGLE_BLE
            }
        }
    }

    /**
     * Forwards the failure unchanged; deviceBeans is not touched.
     */
    override fun onFoundError(failureBean: ThingActivatorScanFailureBean) {
        log("onFoundError : $failureBean")
        onActivatorScanCallback.scanFailure(failureBean)
    }

    /**
     * The unique id is the discriminator from the Matter payload turned into a string, so two
     * discoveries with the same discriminator merge into one entry.
     */
    override fun onFoundMatter(discovery: ThingMatterDiscovery) {
        log("onFoundMatter : $discovery")
        mergeDevice(
            ThingActivatorScanDeviceBean(
                uniqueId = "${discovery.getPayload().discriminator.value}",
                productName = discovery.getProductName(),
                productIcon = discovery.getIconUrlStr(),
                scanDeviceTypeList = mutableListOf(ThingActivatorScanType.MATTER),
                supprotActivatorTypeList = mutableListOf(ThingDeviceActiveModeEnum.MATTER_DISCOVERY),
                is5GProduct = discovery.featureInfo.isCapabilityValueEnable(0),
                realDeviceBean = discovery
            ),discovery)

    }

    /**
     * getUniqueId() must not be null, or the !! throws before any merge. A null or empty name or
     * icon becomes "". productId, mac and rssi are null when the data has no scan bean, and so
     * pre-control is false in that case.
     */
    override fun onFoundBlueTooth(bean: ThingDiscoverDeviceData) {
        log("onFoundBlueTooth : $bean")

        mergeDevice(
            ThingActivatorScanDeviceBean(
                uniqueId = bean.getUniqueId()!!,
                productName = bean.getDeviceName().takeIf { !it.isNullOrEmpty() } ?: "",
                productIcon = bean.getDeviceIcon().takeIf { !it.isNullOrEmpty() } ?: "",
                scanDeviceTypeList = mutableListOf(ThingActivatorScanType.BLUETOOTH),
                supprotActivatorTypeList = mutableListOf(bean.toActiveMode()),
                productId = bean.getScanDeviceBean()?.getProductId(),
                is5GProduct = bean.isSupport5G(),
                singleProductInfo = bean.isIpcDevice(),
                bindLevel = bean.getBindLevel(),
                supportProductReplace = bean.getSupportProductReplace(),
                priorProductId = bean.getPriorProductId(),
                mac = bean.getScanDeviceBean()?.getMac(),
                rssi = bean.getScanDeviceBean()?.getRssi(),
                isSupportPreControl = isSupportPreControl(bean.getScanDeviceBean())
            ),bean)

    }

    /**
     * Nothing is reported when the Lightning search bean is missing. Otherwise its uuid becomes
     * the unique id and its pid becomes the product id.
     */
    override fun onFoundLightning(bean: SearchDeviceInfoBean) {
        log("onFoundLightning : $bean")
        if(null == bean.getLightningSearchBean()) {
            logDebug("lightningSearchBean is null","ScanDeviceDisposePrenter")
            return
        }
        logDebug(bean.toString(), "ScanDeviceDisposePrenteronFoundLightning:")
        mergeDevice(
            ThingActivatorScanDeviceBean(
                uniqueId = bean.getLightningSearchBean().getUuid(),
                productName = bean.getName(),
                productIcon = bean.getIcon(),
                scanDeviceTypeList = mutableListOf(ThingActivatorScanType.LIGHTNING),
                supprotActivatorTypeList = mutableListOf(ThingDeviceActiveModeEnum.LIGHTNING),
                productId = bean.getLightningSearchBean().getPid(),
                mac = bean.getLightningSearchBean()?.getMac(),
            ),bean)
    }

    /**
     * Keyed by uuid, so this lookup, the mac lookup and the uuid fallback in mergeDevice can all
     * hit entries from other scan types.
     */
    override fun onFoundSub(bean: DeviceBean) {
        log("onFoundSub : name = ${bean.getName()},devId = ${bean.devId}")
        mergeDevice(
            ThingActivatorScanDeviceBean(
                uniqueId = bean.uuid,
                productName = bean.name,
                productIcon = bean.iconUrl,
                scanDeviceTypeList = mutableListOf(ThingActivatorScanType.SUB),
                supprotActivatorTypeList = mutableListOf(ThingDeviceActiveModeEnum.SUB),
                productId = bean.productId,
                mac = bean.getMac()
            ),bean
        )
    }
    /**
     * Reports are skipped when the gateway bean is missing. The gateway id is the unique id and WN
     * is the activator mode.
     */
    override fun onFoundGateway(bean: SearchDeviceInfoBean) {
        log("onFoundGateway : $bean")
        if(null == bean.getHgwBean()) {
            logDebug("hgwBean is null","ScanDeviceDisposePrenter")
            return
        }
        mergeDevice(
            ThingActivatorScanDeviceBean(
                uniqueId = bean.getHgwBean().gwId,
                productName = bean.getName(),
                productIcon = bean.getIcon(),
                scanDeviceTypeList = mutableListOf(ThingActivatorScanType.LOCAL_GATEWAY),
                supprotActivatorTypeList = mutableListOf(ThingDeviceActiveModeEnum.WN),
                bindLevel = bean.getBindLevel(),
                mac = bean.getLightningSearchBean()?.getMac()
            ),bean)
    }
    /**
     * Keyed by devId, unlike the sub and router scans, which use uuid; mergeDevice can still join
     * by mac or uuid.
     */
    override fun onFoundFreePwd(bean: DeviceBean) {
        log("onFoundFreePwd : name = ${bean.getName()},devId = ${bean.devId}")
        mergeDevice(
            ThingActivatorScanDeviceBean(
                uniqueId = bean.devId,
                productName = bean.name,
                productIcon = bean.iconUrl,
                scanDeviceTypeList = mutableListOf(ThingActivatorScanType.FREE_PWD),
                supprotActivatorTypeList = mutableListOf(ThingDeviceActiveModeEnum.FREE_PASS),
                productId = bean.productId,
                mac = bean.getMac()
            ),bean
        )
    }
    /**
     * Builds the same bean as onFoundBlueTooth, but without logging and without mac, rssi or the
     * pre-control flag, so those fields keep the constructor's defaults.
     */
    override fun onFoundBlueToothSilently(bean: ThingDiscoverDeviceData) {
        mergeDevice(
            ThingActivatorScanDeviceBean(
                uniqueId = bean.getUniqueId()!!,
                productName = bean.getDeviceName().takeIf { !it.isNullOrEmpty() } ?: "",
                productIcon = bean.getDeviceIcon().takeIf { !it.isNullOrEmpty() } ?: "",
                scanDeviceTypeList = mutableListOf(ThingActivatorScanType.BLUETOOTH),
                supprotActivatorTypeList = mutableListOf(bean.toActiveMode()),
                productId = bean.getScanDeviceBean()?.getProductId(),
                is5GProduct = bean.isSupport5G(),
                singleProductInfo = bean.isIpcDevice(),
                bindLevel = bean.getBindLevel(),
                supportProductReplace = bean.getSupportProductReplace(),
                priorProductId = bean.getPriorProductId(),
            ),
            bean
        )
    }
    /**
     * Keyed by devId with the EZ scan type and EZ mode; matching to other scan types works as for
     * onFoundFreePwd.
     */
    override fun onFoundEzDevice(bean: DeviceBean) {
        log("onFoundEzDevice : name = ${bean.getName()},devId = ${bean.devId}")
        mergeDevice(
            ThingActivatorScanDeviceBean(
                uniqueId = bean.devId,
                productName = bean.name,
                productIcon = bean.iconUrl,
                scanDeviceTypeList = mutableListOf(ThingActivatorScanType.EZ),
                supprotActivatorTypeList = mutableListOf(ThingDeviceActiveModeEnum.EZ),
                productId = bean.productId,
                mac = bean.getMac()
            ),bean
        )
    }

    /**
     * Keyed by uuid with the GW_ROUTER scan type and mode.
     */
    override fun onFoundGwRouter(bean: DeviceBean) {
        log("onFoundGwRouter : name = ${bean.getName()},devId = ${bean.devId}")
        mergeDevice(
            ThingActivatorScanDeviceBean(
                uniqueId = bean.uuid,
                productName = bean.name,
                productIcon = bean.iconUrl,
                scanDeviceTypeList = mutableListOf(ThingActivatorScanType.GW_ROUTER),
                supprotActivatorTypeList = mutableListOf(ThingDeviceActiveModeEnum.GW_ROUTER),
                productId = bean.productId,
                mac = bean.getMac()
            ),bean
        )
    }

    /**
     * Only the merge map is emptied, so the next report of any device reaches deviceFound again.
     */
    fun clear(){
        deviceBeans.clear()
    }

    /**
     * Parses the scan bean's raw data as a SigMesh search bean with fastjson and asks the mesh
     * data analysis whether its category supports pre-control. A missing scan bean gives false,
     * and so does any exception from parsing or the check.
     */
    fun isSupportPreControl(scanDeviceBean: ScanDeviceBean?): Boolean {
        if (scanDeviceBean == null) return false
        return try {
            val sigMeshBean = JSON.parseObject(scanDeviceBean.data, SigMeshSearchDeviceBean::class.java)
            ThingOSMesh.getMeshDataAnalysis().supportPreControl(sigMeshBean.category)
        } catch (e: Exception){
            false
        }
    }

    /**
     * Every message goes out at error level with one fixed tag, success reports included.
     */
    fun log(msg : String) = logError(msg,"scanDeviceInnerPresenter")
}
