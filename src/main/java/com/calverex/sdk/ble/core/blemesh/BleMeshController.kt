/*
 * setProxy and delProxy change the connected flag only when the BLE manager reports success, so
 * isConnected tells the last acknowledged connect or disconnect. The other commands are sent
 * whatever the flag says. meshBean gives the mesh id both for connect and for picking the cached
 * nodes, and address goes unchanged with every command.
 */
package com.calverex.sdk.ble.core.blemesh

import com.alibaba.fastjson.JSON
import com.calverex.sdk.bluetooth.dbpqpqd
import com.calverex.sdk.core.PluginManager
import com.calverex.smart.android.blemesh.ble.IBleMeshDataReceiver
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.BleMeshBean
import com.calverex.smart.sdk.bean.DeviceBean

/**
 * One BLE mesh proxy: the node at address through which the mesh's commands go. Every command is
 * sent to the proxy through the BLE manager as its name with its values in JSON.
 */
internal class BleMeshController(
    private val proxy: DeviceBean,
    private val address: String?,
    private val meshBean: BleMeshBean?
) {
    /**
     * Receivers are kept as given, nulls and duplicates included; removing takes out only the
     * first equal entry.
     */
    private val receivers = ArrayList<IBleMeshDataReceiver?>()
    private var connected = false

    /**
     * The JSON text is appended straight after the command name, so queryGroupList for device d1
     * sends queryGroupList{"devId":"d1"}.
     */
    private fun send(command: String, values: Map<String, Any?>, callback: IResultCallback?) =
        ThingHomeSdk.getBleManager().meshProxy(address, command + JSON.toJSONString(values), callback)

    /**
     * connected turns true before the caller hears of success, so isConnected already answers true
     * inside its onSuccess; an error leaves the flag as it was.
     */
    fun setProxy(callback: ProxyCallback) = send("connect", mapOf("meshId" to meshBean?.meshId), object : IResultCallback {
        override fun onSuccess() {
            connected = true
            callback.onSuccess()
        }

        override fun onError(code: String?, error: String?) = callback.onError(code, error)
    })

    fun isConnected() = connected

    fun getProxyDeviceBean() = proxy

    /** The cached nodes of this proxy's mesh. */
    val meshDeviceList: List<DeviceBean?>?
        get() = PluginManager.service(IThingDevicePlugin::class.java)?.devListCacheManager?.devList
            ?.filter { dbpqpqd.qddqppb(it) && dbpqpqd.bdpdqbp(it) == meshBean?.meshId }

    fun addBleMeshDataReceiver(receiver: IBleMeshDataReceiver?) {
        receivers.add(receiver)
    }

    fun removeBleMeshDataReceiver(receiver: IBleMeshDataReceiver?) {
        receivers.remove(receiver)
    }

    /**
     * The empty map sends disconnect{}. On success the flag clears and a non-null callback gets 0;
     * an error passes through unchanged.
     */
    fun delProxy(callback: IThingResultCallback<Int?>?) = send("disconnect", emptyMap(), object : IResultCallback {
        override fun onSuccess() {
            connected = false
            callback?.onSuccess(0)
        }

        override fun onError(code: String?, error: String?) {
            callback?.onError(code, error)
        }
    })

    /**
     * opt goes into the JSON as the number given; nothing here checks its value.
     */
    fun groupOpt(devId: String?, localIds: MutableList<String?>?, opt: Int, callback: IResultCallback?) =
        send("groupOpt", mapOf("devId" to devId, "localIds" to localIds, "opt" to opt), callback)

    fun multicastDps(localId: String?, dps: String?, callback: IResultCallback?) =
        send("multicastDps", mapOf("localId" to localId, "dps" to dps), callback)

    fun publishDps(devId: String?, dps: String?, callback: IResultCallback?) =
        send("publishDps", mapOf("devId" to devId, "dps" to dps), callback)

    /**
     * Sends the same fields as publishDps, under the command name publishDpsNoAck.
     */
    fun publishDpsNoAck(devId: String?, dps: String?, callback: IResultCallback?) =
        send("publishDpsNoAck", mapOf("devId" to devId, "dps" to dps), callback)

    fun queryDps(devId: String?, dps: String?, callback: IResultCallback?) =
        send("queryDps", mapOf("devId" to devId, "dps" to dps), callback)

    fun updateNetKey(devId: String?, netKey: String?, callback: IResultCallback?) =
        send("updateNetKey", mapOf("devId" to devId, "netKey" to netKey), callback)

    fun queryGroupList(devId: String?, callback: IThingResultCallback<MutableList<Int?>?>?) =
        send("queryGroupList", mapOf("devId" to devId), object : IResultCallback {
            override fun onSuccess() {
                callback?.onSuccess(ArrayList())
            }

            override fun onError(code: String?, error: String?) {
                callback?.onError(code, error)
            }
        })
}
