/*
 * Holds one BleMeshController as the current proxy and forwards the mesh and net-key calls to it.
 * When no controller is set, most calls answer onError with code 220, and the rest do nothing or
 * return null or false. A main-looper handler drives a heartbeat whose ticks call resetProxy,
 * which picks a cached device that has not failed before and starts setProxy on a new controller
 * for it. A device listener drops the controller when its device goes offline and schedules a
 * quick retry, and trySetProxy makes a previously failed device eligible again.
 */
package com.calverex.sdk.ble.core.blemesh

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.calverex.sdk.bluetooth.dbpqpqd
import com.calverex.sdk.bluetooth.pbbddbd
import com.calverex.sdk.core.PluginManager
import com.calverex.smart.android.blemesh.ble.IBleMeshController
import com.calverex.smart.android.blemesh.ble.IBleMeshDataReceiver
import com.calverex.smart.android.blemesh.ble.IBleMeshNetKey
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.common.utils.SafeHandler
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.interior.device.bean.CommunicationEnum
import com.calverex.smart.sdk.api.IDevListener
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.api.IThingDevice
import com.calverex.smart.sdk.bean.DeviceBean

object BleMeshControllerManager: IBleMeshController, IBleMeshNetKey {
    /**
     * Delay between resetProxy ticks once a proxy exists or a candidate has just been handed to
     * setProxy; the offline and trySetProxy paths use 1000 ms instead.
     */
    private const val HEART_BEAT_TIME_MILLIS = 3000L
    private const val HEART_BEAT_WHAT = 0
    private const val TAG = "BleMeshControllerManager"

    internal var targetBleMeshController: BleMeshController? = null

    /**
     * Built on first use; it runs on the main looper and handles only HEART_BEAT_WHAT, returning
     * false for any other message so it is not treated as consumed.
     */
    private val heartBeatHandler:SafeHandler by lazy {
        SafeHandler(Looper.getMainLooper(), Handler.Callback {
            msg ->
            return@Callback if (msg?.what == HEART_BEAT_WHAT) {
                BleMeshControllerManager.resetProxy()
                true
            } else {
                false
            }
        })
    }

    /**
     * Looked up once at object initialisation; if it is null, no device list is ever found, so no
     * proxy is chosen and both category lookups return empty lists.
     */
    private val thingDevicePlugin: IThingDevicePlugin? = PluginManager.service(IThingDevicePlugin::class.java)

    private var thingDevice: IThingDevice? = null

    /**
     * Removing pending messages first keeps at most one tick queued and restarts the delay:
     * heartBeat(1000) at t=0 followed by heartBeat(3000) at t=500 fires once, at t=3500.
     */
    internal fun heartBeat(delayMillis: Long) {
        heartBeatHandler.removeMessages(HEART_BEAT_WHAT)
        heartBeatHandler.sendEmptyMessageDelayed(HEART_BEAT_WHAT,delayMillis)
    }

    /**
     * 校验失败的设备不能被代理
     */
    internal val failProxyDeviceBean: MutableMap<String,DeviceBean> = HashMap()
    /**
     * Only one device is watched at a time: the previous IThingDevice loses its listener and is
     * destroyed before a new instance for deviceBean.devId receives devListener. A null bean
     * leaves the current registration untouched.
     */
    internal fun registerListener(deviceBean: DeviceBean?) {
        if (null != deviceBean) {
            thingDevice?.unRegisterDevListener()
            thingDevice?.onDestroy()
            thingDevice = thingDevicePlugin?.newDeviceInstance(deviceBean.devId)
            thingDevice?.registerDevListener(devListener)
        }

    }

    private val devListener: IDevListener = object: IDevListener {
        override fun onDevInfoUpdate(devId: String?) {
        }

        override fun onDpUpdate(devId: String?, dpsStr: String?) {
            L.i(TAG, "onDpUpdate, devId$devId , dpsStr$dpsStr")
        }

        override fun onRemoved(devId: String?) {
            L.i(TAG, "onRemoved, devId$devId")
        }

        // Only going offline has an effect: the proxy reference is dropped so the next resetProxy
        // searches again, and the retry is moved forward to 1000 ms.
        override fun onStatusChanged(devId: String?, online: Boolean) {
            if (!online) {
                targetBleMeshController = null
                heartBeat(1000)
            }
        }

        override fun onNetworkStatusChanged(devId: String?, status: Boolean) {
        }
    }

    /**
     * Synchronized on the object, so two ticks or direct callers cannot run the search and build
     * controllers at the same time.
     */
    @Synchronized
    internal fun resetProxy() {
        if (targetBleMeshController == null) {
            L.i(TAG, "[set proxy] targetBleMeshController is null")

            // If the plugin, cache or list is null, or no device qualifies, nothing is
            // rescheduled, so polling stops until heartBeat is called again, for example by
            // trySetProxy or an offline status.
            val list = thingDevicePlugin
                ?.devListCacheManager
                ?.devList
            if (list != null) {
                L.i(TAG, "[set proxy] start set targetBleMeshController")
                for (i in list.indices) {
                    val deviceBean = list[i]
                    if (deviceBean != null) {
                        val devId = deviceBean.devId
                        // Devices whose devId is in failProxyDeviceBean are skipped until their
                        // entry is removed, for example by trySetProxy.
                        if (failProxyDeviceBean.containsKey(devId)) continue
                        // A candidate must be online over BLE and pass dbpqpqd.qddqppb; list order
                        // decides, and the loop breaks on the first match, so each tick creates at
                        // most one controller.
                        if (deviceBean.getCommunicationOnline(CommunicationEnum.BLE) && dbpqpqd.qddqppb(deviceBean)) {
                            val controller = BleMeshController(
                                deviceBean,
                                pbbddbd.pbbppqb().qddqppb(deviceBean.uuid),
                                BleMeshManager.getBleMeshBean()
                            )
                            // The controller is only handed to setProxy here and this method does
                            // not assign targetBleMeshController, so if it is still null at the
                            // next tick the search runs again.
                            controller.setProxy(ProxyCallback(controller,deviceBean,devId))
                            heartBeat(HEART_BEAT_TIME_MILLIS)
                            break
                        }
                    }
                }
            }

        } else {
            // With a proxy set, the tick only reschedules itself every 3000 ms, which keeps the
            // handler loop running without touching the controller.
            heartBeat(HEART_BEAT_TIME_MILLIS)
        }
    }

    /**
     * Without a proxy the receiver is dropped, not queued, so it has to be added again once a
     * controller exists.
     */
    override fun addBleMeshDataReceiver(receiver: IBleMeshDataReceiver?) {
        targetBleMeshController?.addBleMeshDataReceiver(receiver)
    }

    /**
     * Deletes the proxy of the current mesh controller.
     * @param callback The callback function to be executed after the proxy is deleted.
     */

    fun delProxy(callback: IThingResultCallback<Int?>?) {
        if (targetBleMeshController == null) {
            callback?.onError("220", "BLE_MESH_ERROR_CODE_NO_PROXY")
            return
        }
        targetBleMeshController?.delProxy(callback)
    }

    override fun getMeshDeviceList(): List<DeviceBean?>? {
        return targetBleMeshController?.meshDeviceList
    }

    /**
     * A device is returned only when dbpqpqd.bdpdqbp equals the current mesh ID, dbpqpqd.pdqppqb
     * is non-null and non-empty, dbpqpqd.qddqppb is true, and the category matches; if
     * getBleMeshBean() is null, the mesh test compares against null.
     */
    override fun getMeshGroupDeviceByCategory(category: String?): List<DeviceBean> {
        val deviceBeanList = ArrayList<DeviceBean>()
        val list = thingDevicePlugin
            ?.devListCacheManager
            ?.devList ?: return deviceBeanList
        for (deviceBean in list) {
            if (dbpqpqd.bdpdqbp(deviceBean) == BleMeshManager.getBleMeshBean()?.getMeshId()) {
                if (dbpqpqd.pdqppqb(deviceBean) != null && dbpqpqd.pdqppqb(deviceBean)!!
                        .isNotEmpty() &&
                    dbpqpqd.qddqppb(deviceBean)
                ) {
                    if (deviceBean.productBean?.category == category) {
                        deviceBeanList.add(deviceBean)
                    }
                }
            }
        }
        return deviceBeanList
    }

    override fun getProxyDeviceBean(): DeviceBean? {
        return targetBleMeshController?.getProxyDeviceBean()
    }

    override fun groupOpt(devId: String?, localIds: MutableList<String?>?, opt: Int, callback: IResultCallback?) {
        L.i(TAG, "[groupOpt] devId: $devId, opt: $opt ,localIds: $localIds")

        if (targetBleMeshController == null) {
            callback?.onError("220", "BLE_MESH_ERROR_CODE_NO_PROXY")
            return
        }
        targetBleMeshController?.groupOpt(devId, localIds, opt, callback)
    }

    override fun isConnected(): Boolean {
        return targetBleMeshController?.isConnected() ?: false
    }

    override fun multicastDps(localId: String?, dps: String?, callback: IResultCallback?) {
        L.i(TAG, "[multicastDps] localId: $localId, dps: $dps")

        if (targetBleMeshController == null) {
            callback?.onError("220", "BLE_MESH_ERROR_CODE_NO_PROXY")
            return
        }
        targetBleMeshController?.multicastDps(localId, dps, callback)
    }

    override fun publishDps(devId: String?, dps: String?, callback: IResultCallback?) {
        L.i(TAG, "[publishDps] devId: $devId, dps: $dps")

        if (targetBleMeshController == null) {
            callback?.onError("220", "BLE_MESH_ERROR_CODE_NO_PROXY")
            return
        }
        targetBleMeshController?.publishDps(devId, dps, callback)
    }

    override fun publishDpsNoAck(devId: String?, dps: String?, callback: IResultCallback?) {
        L.i(TAG, "[publishDpsNoAck] devId: $devId, dps: $dps")

        if (targetBleMeshController == null) {
            callback?.onError("220", "BLE_MESH_ERROR_CODE_NO_PROXY")
            return
        }
        targetBleMeshController?.publishDpsNoAck(devId, dps, callback)
    }

    override fun queryDps(devId: String?, dps: String?, callback: IResultCallback?) {
        L.i(TAG, "[queryDps] devId: $devId, dps: $dps")

        if (targetBleMeshController == null) {
            callback?.onError("220", "BLE_MESH_ERROR_CODE_NO_PROXY")
            return
        }
        targetBleMeshController?.queryDps(devId, dps, callback)
    }

    /**
     * 把设备从代理失败列表里删除，使其可以再次被代理，然后触发代理设置
     */
    fun trySetProxy(devId: DeviceBean?) {
        // The failed entry is cleared only for a bean that passes dbpqpqd.qddqppb and has a
        // non-empty devId, but the 1000 ms heartbeat is scheduled in every case, including a null
        // argument.
        if (devId != null && dbpqpqd.qddqppb(devId)){
            val address = devId.devId
            if (!TextUtils.isEmpty(address)){
                if (failProxyDeviceBean.containsKey(address)){
                    failProxyDeviceBean.remove(address)
                }
            }
        }
        heartBeat(1000)
    }

    override fun queryGroupList(devId: String?, callback: IThingResultCallback<MutableList<Int?>?>?) {
        L.i(TAG, "[queryGroupList] devId: $devId")

        if (targetBleMeshController == null) {
            callback?.onError("220", "BLE_MESH_ERROR_CODE_NO_PROXY")
            return
        }
        targetBleMeshController?.queryGroupList(devId, callback)
    }

    override fun removeBleMeshDataReceiver(receiver: IBleMeshDataReceiver?) {
        targetBleMeshController?.removeBleMeshDataReceiver(receiver)
    }

    override fun updateNetKey(devId: String?, netKey: String?, callback: IResultCallback?) {
        L.i(TAG, "[updateNetKey] devId: $devId")

        if (targetBleMeshController == null) {
            callback?.onError("220", "BLE_MESH_ERROR_CODE_NO_PROXY")
            return
        }
        targetBleMeshController?.updateNetKey(devId, netKey, callback)
    }

    /**
     * Unlike the single-argument overload, this one tests dbpqpqd.qddqppb first and only requires
     * dbpqpqd.pdqppqb to be non-null, so an empty value still passes.
     */
    override fun getMeshGroupDeviceByCategory(
        category: String?,
        productMeshType: Int
    ): List<DeviceBean> {
        val deviceBeanList = ArrayList<DeviceBean>()
        // only meshType=9 is looked up
        if (productMeshType == 9) {
            val list = thingDevicePlugin?.devListCacheManager?.devList ?: return deviceBeanList
            for (deviceBean in list) {
                if (dbpqpqd.qddqppb(deviceBean)) {
                    if (dbpqpqd.bdpdqbp(deviceBean) == BleMeshManager.getBleMeshBean()?.getMeshId()) {
                        if (dbpqpqd.pdqppqb(deviceBean) != null) {
                            if (deviceBean.productBean?.category == category) {
                                deviceBeanList.add(deviceBean)
                            }
                        }
                    }
                }
            }
        }
        return deviceBeanList
    }
}
