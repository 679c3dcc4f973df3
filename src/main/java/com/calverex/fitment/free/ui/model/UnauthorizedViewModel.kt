/*
 * This ViewModel loads a task's device access-control list and removes a chosen set of devices.
 * Callback-based SDK and service calls are wrapped into suspend functions. The list is delivered
 * as LiveData with a loading state first. The outcomes of a removal batch are published as one
 * Boolean list on a shared flow.
 */
package com.calverex.fitment.free.ui.model

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.calverex.fitment.expand.device.detail.api.AbsFitmentExpandDeviceDetailService
import com.calverex.fitment.interior.bean.TaskUnauthorizedBean
import com.calverex.fitment.sdk.ThingFitmentSDK
import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.fitment.ui.base.status.Resource
import com.calverex.smart.fitment.ui.base.status.toFitmentCallback
import com.calverex.smart.fitment.ui.base.viewmodel.BaseViewModel
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class UnauthorizedViewModel(
    application: Application,
    saveStateHandle: SavedStateHandle
) : BaseViewModel(application, saveStateHandle){

    /**
     * If a key is missing, the id becomes the text "null", because toString is called on a
     * nullable value.
     */
    val taskId: String = saveStateHandle.get<Any>("BUNDLE_KEY_TASK_ID").toString()
    val recordId: String = saveStateHandle.get<Any>("BUNDLE_KEY_RECORD_ID").toString()

    /**
     * The service is looked up by its interface name and cast on first use.
     */
    private val deviceDetail: AbsFitmentExpandDeviceDetailService
            by lazy { MicroServiceManager.getInstance().findServiceByInterface(
                AbsFitmentExpandDeviceDetailService::class.java.name) as AbsFitmentExpandDeviceDetailService }

    /**
     * The task is created on first use from taskId, so later changes to the saved state do not
     * reach it.
     */
    private val mFitmentTaskAction: IThingFitmentSmartTask
            by lazy { ThingFitmentSDK.newFitmentTaskInstance(taskId) }

    /**
     * 移除设备结果合集。
     */
    private val mutableResultFlow = MutableSharedFlow<List<Boolean>>()
    /**
     * The default MutableSharedFlow has no replay, so a batch result emitted while nothing
     * collects is lost.
     */
    val resultFlow = mutableResultFlow as SharedFlow<List<Boolean>>

    /**
     * 获取设备查询授权结果。
     */
    val deviceAccessControlData: LiveData<Resource<List<TaskUnauthorizedBean>>> get() = liveData {
        // This is a getter, so every read builds a new LiveData, and each observed instance
        // repeats the request.
        emit(Resource.loading())
        emit(fetchDeviceAccessControl())
    }

    /**
     * Suspends until the SDK answers through the callback that toFitmentCallback builds around the
     * continuation.
     */
    private suspend fun fetchDeviceAccessControl() =
        suspendCancellableCoroutine<Resource<List<TaskUnauthorizedBean>>> { continuation ->
            mFitmentTaskAction.getDeviceAccessControl(taskId, recordId, toFitmentCallback(continuation))
        }

    /**
     * A removal failure becomes false instead of an exception, so one failed device does not
     * cancel the others in the batch.
     */
    private suspend fun removeDevice(devId: String) = suspendCancellableCoroutine<Boolean> { continuation ->
        val callback = object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                continuation.resume(false)
            }

            override fun onSuccess() {
                continuation.resume(true)
            }
        }
        deviceDetail.removeDevice(devId, callback)
    }

    /**
     * Example: three devices where only the second removal fails emit [true, false, true]. An
     * empty list emits an empty list.
     */
    fun removeDevices(data: List<TaskUnauthorizedBean>) {
        viewModelScope.launch {
            val res = withContext(Dispatchers.IO) {
                val result = ArrayList<Boolean>()
                val deferrableList = ArrayList<Deferred<Boolean>>()
                for (taskUnauthorizedBean in data) {
                    // Every removal starts before any is awaited, so the removals run
                    // concurrently.
                    async {
                        removeDevice(taskUnauthorizedBean.deviceId)
                    }.also {
                        deferrableList.add(it)
                    }
                }
                // The results are awaited in input order, so each Boolean lines up with its device
                // no matter which call finishes first.
                for (deferred in deferrableList) {
                    result.add(deferred.await())
                }
                result
            }
            // The list is emitted from viewModelScope after the IO block returns.
            mutableResultFlow.emit(res)
        }
    }

}
