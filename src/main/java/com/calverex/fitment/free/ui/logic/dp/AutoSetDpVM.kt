/*
 * Runs the automatic data-point setup for one device position and records a success or failure
 * flag for each device. startAutoSet works only for network tasks: it publishes preset data points
 * through DpControlModel, then asks the fitment SDK to batch-modify the device's data points, and
 * on success it reloads the task detail before reporting. Each SDK callback is wrapped in a
 * channelFlow limited to its first value, so each request gives at most one outcome. Outcomes are
 * written to deviceFailedMap and then posted to resultLiveData, and the shared task cache is
 * cleared when the ViewModel is destroyed.
 */
package com.calverex.fitment.free.ui.logic.dp

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.calverex.fitment.free.ui.logic.task.TemplateTypeUtil
import com.calverex.fitment.sdk.ThingFitmentSDK
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback
import com.calverex.fitment.sdk.task.cache.FitmentTaskCache
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.fitment.ui.base.status.Result
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.DeviceBean
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class AutoSetDpVM : ViewModel() {
    /**
     * Set from viewModelScope, which runs on the main dispatcher, so assigning value directly is
     * allowed. A successful batch write posts nothing here itself; only the refresh that follows
     * it does.
     */
    val resultLiveData = MutableLiveData<Result<Boolean>>()
    var taskDetail: ThingFitmentTaskDetailBean? = null

    // Last result per device id: true on success, false on failure
    private val deviceFailedMap = HashMap<String, Boolean>()

    companion object {
        // Returns null for contexts that are not ViewModelStoreOwners, such as an application
        // context. Callers that pass the same owner share one instance, so they share its map and
        // LiveData.
        fun getInstance(context: Context): AutoSetDpVM? {
            if (context is ViewModelStoreOwner) {
                return ViewModelProvider(context).get(AutoSetDpVM::class.java)
            }
            return null
        }
    }

    private fun setDeviceResult(deviceId: String, result: Boolean) {
        deviceFailedMap[deviceId] = result
    }

    /**
     * Null means no outcome has been recorded for the device yet.
     */
    fun getDeviceResult(deviceId: String): Boolean? {
        return deviceFailedMap[deviceId]
    }

    override fun onCleared() {
        super.onCleared()
        FitmentTaskCache.getInstance().clear()
    }

    fun autoSetDp(taskId: String, targetPosition: ThingFitmentPositionBean) {
        viewModelScope.launch {
            channelFlow<Result<Boolean>> {
                ThingFitmentSDK.newFitmentTaskInstance(taskId)
                    ?.batchModifyDeviceDp(
                        targetPosition.positionId,
                        targetPosition.deviceId,
                        object : IThingFitmentResultCallback<Boolean> {
                            override fun onSuccess(result: Boolean?) {
                                trySend(Result.Success(true))
                                L.i("AutoSetDpVM", "autoSetDp onSuccess")
                            }

                            override fun onError(errorCode: String?, errorMsg: String?) {
                                trySend(Result.Failure(errorMsg ?: ""))
                                L.i("AutoSetDpVM", "autoSetDp onError")
                            }
                        })
                // Keeps the flow open so the callback can still send after the request returns.
                // Collection ends after the first result or when viewModelScope is cancelled. If
                // newFitmentTaskInstance returns null, nothing is ever sent.
                awaitClose { }
            }.take(1).collect {
                when (it) {
                    is Result.Success -> {
                        // The device is not marked here. Its flag and the posted result come from
                        // refreshData, so a failed reload marks the device failed even though the
                        // write itself succeeded.
                        refreshData(taskId, targetPosition.deviceId)
                    }

                    is Result.Failure -> {
                        setDeviceResult(targetPosition.deviceId, false)
                        // The failure carries the SDK message, or an empty string when the message
                        // is null.
                        resultLiveData.value = it
                    }
                }
            }
        }
    }

    fun startAutoSet(ctx: Context, taskId: String, position: ThingFitmentPositionBean) {
        // For any other task the method returns at once: nothing is published, nothing is posted,
        // and the map is unchanged.
        if (!TemplateTypeUtil.isNetworkTask(taskId)) {
            return
        }

        // Called before the SDK request. Its outcome is not tracked by this ViewModel.
        sendDpControl(ctx, position)
        autoSetDp(taskId, position)
    }

    fun isDeviceFailed(deviceId: String): Boolean {
        // Only an explicit false counts as failed. For a device with no entry, null == false is
        // false, so an untried device reports not failed.
        return getDeviceResult(deviceId) == false
    }

    fun sendDpControl(ctx: Context, position: ThingFitmentPositionBean) {
        DpControlModel.getInstance()
            .publishPresetDps(ctx, position)
    }

    fun refreshData(taskId: String, devId: String) {
        viewModelScope.launch {
            channelFlow<Result<Boolean>> {
                // The fetched detail is dropped; only whether the query succeeded is used. As in
                // autoSetDp, a null task instance means nothing is ever sent.
                ThingFitmentSDK.newFitmentTaskInstance(taskId)
                    ?.queryTaskDetail(object :
                        IThingFitmentResultCallback<ThingFitmentTaskDetailBean> {
                        override fun onSuccess(result: ThingFitmentTaskDetailBean?) {
                            trySend(Result.Success(true))
                        }

                        override fun onError(errorCode: String?, errorMsg: String?) {
                            trySend(Result.Failure(errorMsg ?: ""))
                        }
                    })
                awaitClose { }
            }.take(1).collect {
                when (it) {
                    is Result.Success -> {
                        setDeviceResult(devId, true)
                    }

                    is Result.Failure -> {
                        setDeviceResult(devId, false)
                    }
                }
                // Posted for both outcomes after the map is updated, so an observer that calls
                // isDeviceFailed sees the new flag.
                resultLiveData.value = it
            }
        }
    }

    fun queryDev(devId: String) {
        viewModelScope.launch {
            channelFlow<Result<Boolean>> {
                // The same bridge pattern against the home SDK, with the DeviceBean ignored. If
                // getDataInstance returns null, nothing is sent and collection waits until
                // viewModelScope is cancelled.
                ThingHomeSdk.getDataInstance()?.queryDev(devId, object : IThingDataCallback<DeviceBean> {
                    override fun onSuccess(result: DeviceBean?) {
                        trySend(Result.Success(true))
                    }

                    override fun onError(errorCode: String?, errorMsg: String?) {
                        trySend(Result.Failure(errorMsg ?: ""))
                    }
                })
                awaitClose { }
            }.take(1).collect {
                when (it) {
                    is Result.Success -> {
                        setDeviceResult(devId, true)
                    }

                    is Result.Failure -> {
                        setDeviceResult(devId, false)
                    }
                }
                resultLiveData.value = it
            }
        }
    }
}
