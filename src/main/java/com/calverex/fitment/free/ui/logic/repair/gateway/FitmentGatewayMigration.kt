/*
 * Tracks gateway migration for a device by asking the network for its status, opening the
 * migration page with that status, and listening to MQTT status pushes. registerMqttListener
 * builds a new listener around the caller's callback and replaces any earlier one.
 * unregisterMqttListener detaches it. Pushes record the latest status for each source gateway and
 * mark the source that reported DEVICE_CONFIG_INIT. While that source is in one of the three
 * initializing states, its protocol 33 bat_add messages are intercepted.
 */
package com.calverex.fitment.free.ui.logic.repair.gateway

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.mqtt.IThingMqttInterceptListener
import com.calverex.smart.android.mqtt.MqttMessageBean
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.api.MicroContext
import com.calverex.smart.api.router.UrlBuilder
import com.calverex.smart.api.router.UrlRouter
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.modular.annotation.ThingRequireRoute
import com.calverex.smart.panel.usecase.panelmore.business.PanelMoreBusiness
import com.calverex.smart.utils.ToastUtil

/**
 * 装修宝操作业务迁移
 * 1. 依赖网络，提供查询迁移状态、注册MQTT监听和跳转业务迁移Page
 * 2. 参看{@link GatewayMigration}
 */
@ThingRequireRoute
class FitmentGatewayMigration(val context: Context) : GatewayMigration {
    /**
     * Holds the last transferStatus seen for each source gateway ID. Only MQTT pushes fill it and
     * nothing clears it, so entries survive when the listener is registered again.
     */
    private var sourceStatusMap = mutableMapOf<String, String>()
    /**
     * Set only when a push reports DEVICE_CONFIG_INIT. Later statuses update the map but keep this
     * ID, so interception stops once that source's status leaves the initializing set.
     */
    private var currentSourceId: String? = null
    /**
     * Kept so the listener can be unregistered. It is null until registerMqttListener runs and
     * again after unregisterMqttListener.
     */
    private var mqttListener: IThingMqttInterceptListener? = null

    @SuppressLint("ThingCheckDestroy")
    private val panelMoreBusiness = PanelMoreBusiness()
    /**
     * An unknown source, or one whose last status is not among these three, gives false.
     */
    private fun isInitializingStatus(sourceId: String?): Boolean {
        return sourceId != null && when (sourceStatusMap[sourceId]) {
            DEVICE_CONFIG_INIT -> true
            DEVICE_DATA_INIT -> true
            OS_CONFIG_INIT -> true
            else -> false
        }
    }

    /**
     * Only assigns the field; registerMqttListener does the registration.
     */
    private fun makeMqttListener(call: GatewayMigrationStatusResultCall) {
        mqttListener = object : IThingMqttInterceptListener {
            override fun onMessageReceived(messageBean: MqttMessageBean?) {
                if (null != messageBean) {
                    L.i(TAG, "in onMessageReceived() messageBean info: dataId = ${messageBean.dataId} \n protocol = ${messageBean.protocol} \n data = ${messageBean.data}")
                    // Only protocol 68 messages with a nested data object are parsed, and nothing
                    // happens unless the inner map holds transferStatus.
                    if (messageBean.protocol == 68 && messageBean.data != null) {
                        val map = messageBean.data.toJavaObject(MutableMap::class.java)
                        if (map != null && map.containsKey("data")) {
                            val dataMap = (map["data"] as JSONObject).toJavaObject(MutableMap::class.java)
                            if (dataMap != null && dataMap.isNotEmpty()) {
                                if (dataMap.containsKey(CMD_TRANSFER_STATUS_KEY)) {
                                    val source = dataMap["sourceGwId"] as String?
                                    val target = dataMap["targetGwId"] as String?
                                    val status = dataMap[CMD_TRANSFER_STATUS_KEY] as String
                                    // The callback fires before the map is updated. A push with
                                    // sourceGwId A and status DEVICE_DATA_INIT is reported first,
                                    // and then A is recorded as DEVICE_DATA_INIT.
                                    call.onStatus(GatewayMigrationStatus(source, target, status))
                                    source?.let {
                                        sourceStatusMap[source] = status
                                    }
                                    if (status == DEVICE_CONFIG_INIT) {
                                        currentSourceId = source
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onMessageIntercept(messageBean: MqttMessageBean?): Boolean {
                // Returning true intercepts the message. That happens only while the watched
                // source is initializing and the message is protocol 33, comes from that source's
                // dataId and has type bat_add. An exception while reading the type is printed and
                // the message passes through.
                if (isInitializingStatus(currentSourceId)) {
                    L.i(TAG, "in onMessageIntercept() inSourceGatewayMigrationDuration: is true")
                    if (null != messageBean) {
                        L.i(TAG, "in onMessageIntercept() messageBean info: dataId = ${messageBean.dataId} \n protocol = ${messageBean.protocol} \n data = ${messageBean.data}")
                        L.i(TAG, "in onMessageIntercept() currentSourceId: is $currentSourceId")
                        if (messageBean.protocol == 33 && TextUtils.equals(messageBean.dataId, currentSourceId) && messageBean.data != null) {
                            try {
                                val type = messageBean.data.getString("type")
                                L.i(TAG, "in onMessageIntercept() messageBean type: is $type")
                                return type == "bat_add"
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        L.i(TAG, "in onMessageIntercept() messageBean: is false")
                    }
                } else {
                    L.i(TAG, "in onMessageIntercept() inSourceGatewayMigrationDuration: is false")
                }
                return false
            }
        }
    }

    /**
     * 获取迁移状态
     * @param deviceId id of device
     */
    fun getMigrationStatus(
        deviceId: String,
        callback: (GatewayMigrationStatus?) -> Unit
    ) {
        // Both failure paths pass null to the callback before any toast, so a network failure and
        // a reply without transferStatus look the same to callers.
        panelMoreBusiness.getGatewayMigrationStatus(deviceId, object : Business.ResultListener<Map<String, Any>> {
            override fun onFailure(
                busResp: BusinessResponse?,
                bizResult: Map<String, Any>?,
                apiName: String?
            ) {
                callback(null)
                val errorMsg = busResp?.errorMsg
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtil.e(MicroContext.getApplication(), errorMsg)
                }
            }

            override fun onSuccess(
                busResp: BusinessResponse?,
                bizResult: Map<String, Any>?,
                apiName: String?
            ) {
                // The three values are read with safe casts, so a value that is not a string
                // becomes null instead of throwing.
                if (bizResult?.containsKey(CMD_TRANSFER_STATUS_KEY) == true) {
                    val result = bizResult[CMD_TRANSFER_STATUS_KEY] as? String
                    val sourceGatewayId = bizResult["sourceGwId"] as? String
                    val targetGatewayId = bizResult["targetGwId"] as? String
                    callback(GatewayMigrationStatus(sourceGatewayId, targetGatewayId, result))
                } else {
                    callback(null)
                    val errorMsg = busResp?.errorMsg
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtil.e(MicroContext.getApplication(), errorMsg)
                    }
                }
            }
        })
    }

    /**
     *  跳转业务迁移的Page
     */
    fun openMigrationPage(deviceId: String, deviceName: String) {
        // No page opens for a null status, because getMigrationStatus has already shown any error
        // message.
        getMigrationStatus(deviceId) { status ->
            if (status != null) {
                val builder = UrlBuilder(context, GATEWAY_MIGRATION_URL)
                val navigatorParams = Bundle()
                navigatorParams.apply {
                    putString("sourceGwId", status.sourceGwId)
                    putString("targetGwId", status.targetGwId)
                    putString("dev_id", deviceId)
                    putString("dev_name", deviceName)
                    putString(CMD_TRANSFER_STATUS_KEY, status.migrationStatus)
                }
                builder.putExtras(navigatorParams)
                UrlRouter.execute(builder)
            }
        }
    }

    /**
     * 注册MQTT监听器
     */
    fun registerMqttListener(call: GatewayMigrationStatusResultCall) {
        // The old listener is removed first, so only one listener stays registered and it is bound
        // to the newest callback.
        if (mqttListener != null) {
            ThingHomeSdk.getMqttChannelInstance().unRegisterMqttRetainChannelListener(mqttListener)
        }
        makeMqttListener(call)
        ThingHomeSdk.getMqttChannelInstance().registerMqttRetainChannelListener(mqttListener)
    }

    /**
     * 注销MQTT监听器
     */
    fun unregisterMqttListener() {
        // Does nothing when no listener is held. Clearing the field lets a later
        // registerMqttListener skip its unregister step.
        if (mqttListener != null) {
            ThingHomeSdk.getMqttChannelInstance().unRegisterMqttRetainChannelListener(mqttListener)
            mqttListener = null
        }
    }
}

private const val TAG = "FitmentGatewayMigration"
/**
 * openMigrationPage passes this route name to UrlBuilder.
 */
private const val GATEWAY_MIGRATION_URL = "GatewayMigration"

/**
 * 网关迁移的状态：DEVICE_CONFIG_INIT
 */
private const val DEVICE_CONFIG_INIT = "DEVICE_CONFIG_INIT"

/**
 * 网关迁移的状态：DEVICE_DATA_INIT
 */
private const val DEVICE_DATA_INIT = "DEVICE_DATA_INIT"

/**
 * 网关迁移的状态：OS_CONFIG_INIT
 */
private const val OS_CONFIG_INIT = "OS_CONFIG_INIT"

/**
 * transferStatus key
 */
private const val CMD_TRANSFER_STATUS_KEY = "transferStatus"
