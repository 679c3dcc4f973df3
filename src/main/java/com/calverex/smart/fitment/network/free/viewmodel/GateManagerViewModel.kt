/*
 * Holds gateway-selection state and wraps ConfigExManager calls for a gateway management screen.
 * getGatewayDeviceList turns the callback-based gateway query into a suspending call and exposes
 * it as LiveData that first emits a loading state, then the result. updateAllChecked recomputes a
 * shared Boolean from the UI's FreeGatewayInfoBean list, which observers read through
 * getAllChecked. submitGateway sends one selected gateway for a task without reporting back.
 */
package com.calverex.smart.fitment.network.free.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.calverex.fitment.sdk.api.hasnet.bean.GatewayInfoBean
import com.calverex.fitment.sdk.hasnet.manager.configex.ConfigExManager
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.fitment.network.free.bean.FreeGatewayInfoBean
import com.calverex.smart.fitment.ui.base.status.Resource
import com.calverex.smart.fitment.ui.base.status.toBusinessListener

import kotlinx.coroutines.suspendCancellableCoroutine

internal class GateManagerViewModel : ViewModel() {

    /**
     * Starts as false until updateAllChecked is first called.
     */
    private val allChecked = MutableLiveData(false)

    /**
     * The coroutine stays suspended until the continuation given to toBusinessListener is resumed;
     * groupId is sent as its decimal string, so 42 becomes "42".
     */
    private suspend fun requestGatewayDevices(
        groupId: Long,
        taskId: String,
        roomId: String,
    ): Resource<List<GatewayInfoBean>> = suspendCancellableCoroutine { continuation ->
        @Suppress("UNCHECKED_CAST")
        ConfigExManager.getInstance().queryGateways(
            toBusinessListener(continuation) as Business.ResultListener<ArrayList<GatewayInfoBean?>?>,
            taskId,
            groupId.toString(),
            roomId,
        )
    }

    fun getAllChecked(): LiveData<Boolean> = allChecked

    /**
     * Sets true as soon as any item has isCheck set, so [unchecked, checked] gives true; an empty
     * list gives false. Uses setValue, so it must run on the main thread.
     */
    fun updateAllChecked(list: List<FreeGatewayInfoBean>) {
        for (d in list) {
            if (d.isCheck) {
                allChecked.value = true
                return
            }
        }
        allChecked.value = false
    }

    /**
     * Each call builds a new LiveData, and the query starts when it gains an active observer, so
     * separate calls issue separate requests.
     */
    fun getGatewayDeviceList(
        groupId: Long,
        taskId: String,
        roomId: String,
    ): LiveData<Resource<List<GatewayInfoBean>>> = liveData {
        // Loading is emitted before suspending so observers can show progress while the query is
        // pending.
        emit(Resource.loading())
        emit(requestGatewayDevices(groupId, taskId, roomId))
    }

    /**
     * deviceId may be null and is passed to ConfigExManager as is.
     */
    fun submitGateway(deviceId: String?, taskId: String) {
        ConfigExManager.getInstance().gatewayDddDg(
            deviceId,
            taskId,
            object : Business.ResultListener<Boolean> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: Boolean?,
                    apiName: String?,
                ) {
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: Boolean?,
                    apiName: String?,
                ) {
                }
            }
        )
    }
}
