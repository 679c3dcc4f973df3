/*
 * Routes config-ex requests to business strategies: gateway queries and gatewayDddDg go to the
 * first gateway business that supports the task id, device removal goes to the first remove
 * business whose canRemove accepts the device, and config type lists go to a single type business.
 * The strategy lists are built lazily per manager instance, and list order sets priority because
 * each loop stops at the first match. If no business matches, nothing is called and the listener
 * or callback is never invoked.
 */
package com.calverex.fitment.sdk.hasnet.manager.configex

import com.calverex.fitment.sdk.api.hasnet.bean.GatewayInfoBean
import com.calverex.fitment.sdk.api.hasnet.manager.IConfigEx
import com.calverex.fitment.sdk.hasnet.manager.configex.business.gateway.ConstructionGatewayBusiness
import com.calverex.fitment.sdk.hasnet.manager.configex.business.gateway.IConfigGatewayBusiness
import com.calverex.fitment.sdk.hasnet.manager.configex.business.remove.IConfigRemoveBusiness
import com.calverex.fitment.sdk.hasnet.manager.configex.business.remove.NormalRemoveBusiness
import com.calverex.fitment.sdk.hasnet.manager.configex.business.remove.RepairDevRemoveBusiness
import com.calverex.fitment.sdk.hasnet.manager.configex.business.remove.RepairSubDevRemoveBusiness
import com.calverex.fitment.sdk.hasnet.manager.configex.business.type.ConfigTypeBusiness
import com.calverex.fitment.sdk.hasnet.manager.configex.business.type.IConfigTypeBusiness
import com.calverex.smart.android.base.utils.PreferencesUtil
import com.calverex.smart.android.network.Business
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.api.IThingDevice

/**
 * 管理配网的外交业务
 */
class ConfigExManager : IConfigEx {
    /**
     * 网关相关业务
     */
    private val gatewayBusinesses: List<IConfigGatewayBusiness> by lazy {
        // Only ConstructionGatewayBusiness is registered, so every gateway request depends on its
        // isSupported answer.
        arrayListOf(
            ConstructionGatewayBusiness(),
        )
    }

    /**
     * 配网类型相关业务
     */
    private val typeBusiness: IConfigTypeBusiness by lazy {
        ConfigTypeBusiness()
    }

    /**
     * 移除设备相关业务
     */
    private val removeBusinesses: List<IConfigRemoveBusiness> by lazy {
        // Order matters: NormalRemoveBusiness is asked first, then the two repair variants, and
        // the first one to accept the device handles it.
        arrayListOf(
            NormalRemoveBusiness(),
            RepairDevRemoveBusiness(),
            RepairSubDevRemoveBusiness()
        )
    }

    /**
     * 查询网关列表，未传入的参数取本地保存的值
     */
    @JvmOverloads
    fun queryGateways(
        listResultListener: Business.ResultListener<ArrayList<GatewayInfoBean?>?>,
        taskId: String = PreferencesUtil.getString("fitmentHasNetTaskId"),
        groupId: String = PreferencesUtil.getString("fitmentHasNetFamilyId"),
        roomId: String = PreferencesUtil.getString("fitmentHasNetZoomId")
    ) {
        // Defaults are read from preferences at call time, so Java callers using the generated
        // overloads get the stored task, family and room ids.
        for (business in gatewayBusinesses) {
            if (business.isSupported(taskId)) {
                business.queryGatewayByTask(
                    taskId,
                    groupId,
                    roomId,
                    listResultListener
                )
                break
            }
        }
    }

    override fun gatewayDddDg(
        deviceId: String?,
        taskId: String,
        listener: Business.ResultListener<Boolean>?
    ) {
        for (business in gatewayBusinesses) {
            if (business.isSupported(taskId)) {
                business.gatewayDddDg(deviceId, taskId, listener)
                break
            }
        }
    }

    override fun removeDevice(devId: String?, device: IThingDevice?, callback: IResultCallback?) {
        // The device is first looked up in the SDK's local data; an unknown id fails fast with
        // error code 11002 before any remove business is consulted.
        val deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId)
        if (deviceBean == null) {
            callback?.onError("11002", "device is removed")
            return
        }
        for (business in removeBusinesses) {
            if (business.canRemove(devId)) {
                business.removeDevice(devId, device, callback)
                break
            }
        }
    }

    override fun requestConfigTypeList(
        taskId: String?, listener: Business.ResultListener<ArrayList<Map<*, *>>>?
    ) {
        typeBusiness.getConfigList(taskId, listener)
    }

    companion object {

        /**
         * Each call creates a fresh manager with its own lazily built business lists.
         */
        @JvmStatic
        fun getInstance(): ConfigExManager {
            return ConfigExManager()
        }

    }

}
