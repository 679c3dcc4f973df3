/*
 * Holds the device list for one free-mode fitment task and binds newly added devices to a room.
 * Record, task and room ids come from the saved state. When a record id is present, a BindManager
 * is set up whose bind callback sends a room-binding request through the repository. getTaskDetail
 * loads the task and then fills the device list, either from the detail itself or by chaining into
 * getTaskDevices. Repository flows and request results are published through LiveData, API
 * failures hide loading and show a toast, and onCleared tears down the repository and bind
 * manager.
 */
package com.calverex.smart.fitment.network.free.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.calverex.fitment.sdk.api.hasnet.bean.BindArgs
import com.calverex.fitment.sdk.api.hasnet.bean.DeviceBindBean
import com.calverex.fitment.sdk.hasnet.local.LocalDataManager
import com.calverex.fitment.sdk.hasnet.manager.bind.BindManager
import com.calverex.fitment.sdk.hasnet.manager.bind.IPublicBindManager
import com.calverex.fitment.sdk.hasnet.manager.bind.OnDeviceChangedListener
import com.calverex.fitmentsdk.free.api.bean.FitmentDevice
import com.calverex.fitmentsdk.free.api.bean.TaskDetail
import com.calverex.smart.android.base.utils.PreferencesUtil
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.network.Business
import com.calverex.smart.fitment.network.domain.bean.ThingApiFailureObserver
import com.calverex.smart.fitment.network.domain.bean.ThingDeviceChangeResult
import com.calverex.smart.fitment.network.domain.bean.ThingResult
import com.calverex.smart.fitment.network.domain.repository.free.taskdetail.FreeTaskDetailRepository
import com.calverex.smart.fitment.network.free.bean.FreeDeviceInfoBean
import com.calverex.smart.fitment.network.free.ext.apiFailureObserver
import com.calverex.smart.fitment.ui.base.enum_.ToastStatus
import com.calverex.smart.fitment.ui.base.viewmodel.BaseViewModel
import com.calverex.smart.sdk.bean.DeviceBean
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
class NetworkFreeTaskDeviceViewModel(
    application: Application,
    saveStateHandle: SavedStateHandle
) : BaseViewModel(application, saveStateHandle), ThingApiFailureObserver {

    private val tag = NetworkFreeTaskDeviceViewModel::class.simpleName

    /**
     * These three ids are read once from the saved state and never change. Without a record id no
     * binding is set up, and without a task id getTaskDetail does nothing.
     */
    private val recordId: String? = saveStateHandle.get("BUNDLE_KEY_RECORD_ID")
    private val taskId: String? = saveStateHandle.get("BUNDLE_KEY_TASK_ID")
    private val roomId: String? = saveStateHandle.get("BUNDLE_KEY_ROOM_ID")

    /**
     * Stays null until a device load succeeds. The 8-second check in getTaskDetail treats null and
     * empty the same, as nothing loaded.
     */
    private var devices: MutableList<FitmentDevice>? = null
    private var bindManager: BindManager? = null
    /**
     * Kept in a field so that onCleared removes the same instance that was registered.
     */
    private var deviceChangedListener: OnDeviceChangedListener? = null

    init {
        initBind()
    }

    private val repository = FreeTaskDetailRepository()

    private val loadingLiveData = MutableLiveData<Boolean>()

    private val taskDetailLiveData = MutableLiveData<TaskDetail?>()

    private val devicesLiveData = MutableLiveData<List<FitmentDevice>>()

    private val deviceChangeLiveData = MutableLiveData<ThingDeviceChangeResult>()

    /**
     * Both collectors live until viewModelScope is cancelled and forward every emitted value
     * as-is. Task-state values drive the loading flag that observeLoading exposes.
     */
    init {
        viewModelScope.launch {
            repository.flowDeviceChange().collect {
                deviceChangeLiveData.value = it
            }
        }
        viewModelScope.launch {
            repository.flowTaskState().collect {
                loadingLiveData.value = it
            }
        }
    }

    /**
     * Null args do nothing, and each null field is sent as an empty string. The result is only
     * logged; failures are also handed to onApiFailure because this ViewModel is passed as the
     * failure observer.
     */
    private fun bindRoom(bindArgs: BindArgs?) {
        bindArgs?.let {
            viewModelScope.launch {
                repository.bindRoom(
                    it.uuid ?: "",
                    it.taskId ?: "",
                    it.devId ?: "",
                    it.roomId ?: "",
                    it.groupId ?: "",
                    it.lastDeviceId ?: "",
                    it.lastUuid ?: ""
                ).apiFailureObserver(this@NetworkFreeTaskDeviceViewModel).collect {
                    when (it) {
                        is ThingResult.Success -> {
                            val data = it.data
                            L.i(tag, "Binding successful ")
                        }
                        is ThingResult.Failure -> {
                            val errorCode = it.errorCode
                            val errorMsg = it.errorMsg
                            L.i(tag, "Binding failed ")
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps an SDK device onto the bind bean the BindManager expects. A null deviceBean yields a
     * bean with null identity fields, and constructionStatus is always set to 6.
     */
    private fun toDeviceBindBean(deviceBean: DeviceBean?): DeviceBindBean {
        return FreeDeviceInfoBean().apply {
            deviceId = deviceBean?.devId
            deviceName = deviceBean?.name
            icon = deviceBean?.iconUrl
            uuid = deviceBean?.uuid
            meshId = deviceBean?.meshId
            constructionStatus = 6
        }
    }

    private fun initBind() {
        if (recordId != null) {
            // Called by the BindManager when a device is bound. Args are built from the device
            // ids, the record and room ids, and the family id stored in preferences.
            bindManager = BindManager(recordId, object : IPublicBindManager {
                override fun bindDevice(
                    deviceBean: DeviceBean?,
                    resultListener: Business.ResultListener<Boolean>?
                ) {
                    val arg = BindArgs.Builder(
                        deviceBean?.devId,
                        deviceBean?.uuid,
                        recordId,
                        roomId,
                        PreferencesUtil.getString("fitmentHasNetFamilyId")
                    ).apply {
                        val devicePrepareToAdd = LocalDataManager.getDevicePrepareToAdd()
                        if (devicePrepareToAdd.isNotEmpty()) {
                            // Comma separated: last device id, then last uuid
                            val resultDeviceId =
                                devicePrepareToAdd.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                            setLastDeviceId(resultDeviceId[0])
                            setLastUuid(resultDeviceId[1])
                        }
                    }.build()

                    bindRoom(arg)

                    L.i(tag, "roomId:$roomId")
                }

                override fun toBindBean(deviceBean: DeviceBean?): DeviceBindBean {
                    return toDeviceBindBean(deviceBean)
                }

                // Unbinding only logs here; no room request is sent and resultListener is not
                // called.
                override fun unbindDevice(
                    devId: String?,
                    resultListener: Business.ResultListener<Boolean>?
                ) {
                    L.i(tag, "Unbinding callback ：unbindRoom")
                }
            })
            // The listener is created only once, and its callbacks only log.
            if (deviceChangedListener == null) {
                deviceChangedListener = object : OnDeviceChangedListener {
                    override fun onDeviceChanged(devId: String, isUnbind: Boolean) {
                        L.i(tag, "Remove Device onDeviceRemove")
                    }

                    override fun onDeviceBound(deviceInfoBean: DeviceBindBean) {
                        L.i(tag, "Add Device onDeviceAdd")
                    }
                }
            }
            bindManager?.addListener(deviceChangedListener)
        }
    }

    fun observeDeviceChanges(): LiveData<ThingDeviceChangeResult> {
        return deviceChangeLiveData
    }

    fun getRoomId(): String? {
        return roomId
    }

    /**
     * When taskId is set, status must be non-null because it is force-unwrapped. The loading
     * spinner is shown only if needLoading is true.
     */
    fun getTaskDetail(needLoading: Boolean, status: Int?) {
        if (taskId != null) {
            if (needLoading) {
                showLoading("")
            }
            viewModelScope.launch {
                repository.getTaskDetail(
                    taskId,
                    status!!
                ).apiFailureObserver(this@NetworkFreeTaskDeviceViewModel).collect {
                    when (it) {
                        is ThingResult.Success -> {
                            val data = it.data
                            taskDetailLiveData.value = data
                            // Status 10 builds the list straight from the devices in the task
                            // detail, copying only id, name and icon. Any other status fetches
                            // devices by the task's dgId.
                            if (status == 10) {
                                // Status 10: the list is built from the task's history devices
                                devices = arrayListOf()
                                data?.devices?.forEach { device ->
                                    devices?.add(FitmentDevice().apply {
                                        devId = device.id
                                        name = device.name
                                        iconUrl = device.icon
                                    })
                                }
                                devicesLiveData.value = devices ?: arrayListOf()
                            } else {
                                getTaskDevices()
                            }
                        }
                        else -> {}
                    }
                }
                // This runs after the detail flow has finished collecting. Status 10 already has
                // its list, so loading is hidden right away.
                if (status == 10) {
                    hideLoading()
                    return@launch
                }
                // getTaskDevices runs in its own coroutine, so this wait races it. If no devices
                // have arrived after 8 seconds, an empty list is published and loading is hidden;
                // otherwise getTaskDevices has already hidden it.
                delay(8000)
                if (devices.isNullOrEmpty()) {
                    devicesLiveData.value = arrayListOf()
                    val tasDetail = taskDetailLiveData.value
                    val hiddenDeviceIds = tasDetail?.extendInfo?.hiddenDeviceIds
                    hideLoading()
                }
            }
        }
    }

    fun observeTaskDetail(): LiveData<TaskDetail?> {
        return taskDetailLiveData
    }

    /**
     * Works from the detail already in taskDetailLiveData. Called before any detail has loaded, it
     * does nothing.
     */
    fun getTaskDevices() {
        val tasDetail = taskDetailLiveData.value
        tasDetail?.let {
            val dgId = it.dgId
            viewModelScope.launch {
                repository.getTaskDevices(dgId).apiFailureObserver(this@NetworkFreeTaskDeviceViewModel).collect {
                    when (it) {
                        is ThingResult.Success -> {
                            val data = it.data
                            // Drop the devices listed as hidden in the task's extend info
                            val hiddenDeviceIds =
                                taskDetailLiveData.value?.extendInfo?.hiddenDeviceIds
                            if (hiddenDeviceIds != null) {
                                // Null entries are always dropped. For example, data [A, null, B]
                                // with hidden ids ["B"] yields [A]. If data is null, devices
                                // becomes null and an empty list is published.
                                devices = data?.filterNotNull()?.filter {
                                    !hiddenDeviceIds.contains(it.devId)
                                }?.toMutableList()
                            } else {
                                devices = data?.filterNotNull()?.toMutableList()
                            }
                            devicesLiveData.value = devices ?: arrayListOf()
                            hideLoading()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    fun observeDevices(): LiveData<List<FitmentDevice>> {
        return devicesLiveData
    }

    fun observeLoading(): LiveData<Boolean> {
        return loadingLiveData
    }

    /**
     * Launches removeRecord for the record id and does nothing when there is no record id.
     */
    fun startTaskStateLoopCheck() {
        recordId?.let {
            viewModelScope.launch {
                repository.removeRecord(it)
            }
        }
    }

    /**
     * Only stops the repository's task. Full teardown happens in onCleared.
     */
    fun release() {
        repository.stopTask()
    }

    /**
     * Every API failure seen through apiFailureObserver ends any loading and shows the error
     * message as an attention toast.
     */
    override fun onApiFailure(failure: ThingResult.Failure) {
        hideLoading()
        postShowMessage(failure.errorMsg ?: "", ToastStatus.ATTENTION)
    }

    /**
     * The listener is removed before the bind manager is destroyed, and both steps are skipped
     * when no manager was created.
     */
    override fun onCleared() {
        super.onCleared()
        repository.destroy()
        bindManager?.run {
            removeListener(deviceChangedListener)
            destroy()
        }
    }
}
