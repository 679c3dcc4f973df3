/*
 * Implements the free-fitment service, marked @ThingService, as a thin delegate to three lazily
 * built use cases: task details, device transfer and IoT SDK panels. The class keeps no state
 * beyond those use cases. Asynchronous results go back through the caller's ResultCall. Several
 * overrides call use case methods under other names, for example finishTask to
 * checkTemplateChanged and deleteTask to checkTransferEnabled. What those calls do is decided by
 * the target method. startFitment and reset are a pair: the first opens a device panel and the
 * second destroys it.
 */
package com.calverex.fitmentsdk.free

import android.app.Activity
import com.calverex.fitmentsdk.free.api.bean.DeliveryAppInfo
import com.calverex.fitmentsdk.free.api.bean.FitmentDevice
import com.calverex.fitmentsdk.free.api.bean.ProjectDetail
import com.calverex.fitmentsdk.free.api.bean.TaskDetail
import com.calverex.fitmentsdk.free.api.bean.TransferInfo
import com.calverex.fitmentsdk.free.api.call.ResultCall
import com.calverex.fitmentsdk.free.api.core.FreeFitmentService
import com.calverex.fitmentsdk.free.api.core.ITaskCore
import com.calverex.fitmentsdk.free.usecase.DetailUseCase
import com.calverex.fitmentsdk.free.usecase.DeviceTransferUseCase
import com.calverex.fitmentsdk.free.usecase.IotSdkUseCaseImp
import com.calverex.fitmentsdk.free.usecase.TaskCore
import com.calverex.fitmentsdk.free.usecase.standard.IDetailUseCase
import com.calverex.fitmentsdk.free.usecase.standard.IDeviceTransferUseCase
import com.calverex.fitmentsdk.free.usecase.standard.IotSdkUseCase
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.thingmodule_annotation.ThingService

@ThingService
open class FreeFitmentServiceImp : FreeFitmentService(){
    /**
     * Each use case is created on first access by the default synchronized lazy delegate and then
     * kept for the life of this object.
     */
    private val detailUseCase: IDetailUseCase by lazy { DetailUseCase() }

    private val deviceTransferUseCase: IDeviceTransferUseCase by lazy { DeviceTransferUseCase() }

    private val iotSdkUseCase: IotSdkUseCase by lazy {
        IotSdkUseCaseImp()
    }

    /**
     * Returns a new TaskCore on every call; callers do not share one instance.
     */
    override fun getTaskCore(): ITaskCore {
        return TaskCore()
    }

    override fun getTaskDetail(taskId: String, call: ResultCall<TaskDetail>) {
        detailUseCase.getTaskDetail(taskId,call)
    }

    override fun bindDevice(
        uuid: String,
        taskId: String,
        devId: String,
        roomId: String,
        groupId: String,
        lastDeviceId: String,
        lastUuid: String,
        call: ResultCall<Boolean>
    ) {
        // Passes every argument through unchanged, in the same order, to bindRoom.
        detailUseCase.bindRoom(uuid, taskId, devId, roomId, groupId,lastDeviceId,lastUuid, call)
    }

    override fun startFitment(context: Activity, deviceId: String) {
        // Looks up the device in the SDK data cache; if no bean exists for the id, no panel opens
        // and nothing is reported.
        val deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId)
        deviceBean?.let {
            iotSdkUseCase.openPanel(context, it)
        }
    }

    override fun reset() {
        // Tears down the panel that startFitment opened through the same IoT use case.
        iotSdkUseCase.destroyPanel()
    }

    override fun shareTask(taskId: String, receiveAccount: String, call: ResultCall<String>) {
        // Shares a task by asking for a transfer code for the receiving account; the code comes
        // back as the String result.
        deviceTransferUseCase.fetchTransferCode(taskId, receiveAccount, call)
    }

    override fun getFitmentDevice(deviceId: String): FitmentDevice? {
        return iotSdkUseCase.getFitmentDevice(deviceId)
    }

    override fun getTaskCacheDeviceList(groupId: Long?): List<FitmentDevice>? {
        return iotSdkUseCase.getTaskCacheDeviceList(groupId)
    }

    override fun finishTask(taskId: String, call: ResultCall<Boolean>) {
        // The Boolean result of finishing comes from checkTemplateChanged for the task.
        detailUseCase.checkTemplateChanged(taskId, call)
    }

    override fun deleteTask(taskId: String, call: ResultCall<Boolean>) {
        // The Boolean result of deleting comes from checkTransferEnabled for the task.
        deviceTransferUseCase.checkTransferEnabled(taskId, call)
    }

    override fun updateTaskStatus(
        taskId: String,
        taskStatus: Int,
        call: ResultCall<TaskDetail>
    ) {
        // Calls the getTaskDetail overload that also takes the target status, so the updated
        // TaskDetail comes back through the callback.
        detailUseCase.getTaskDetail(taskId, taskStatus, call)
    }

    override fun getDeliveryAppInfo(
        taskId: String,
        call: ResultCall<DeliveryAppInfo>
    ) {
        deviceTransferUseCase.getDeliveryAppInfo(taskId,call)
    }

    override fun receiveTask(
        taskId: String,
        receiveAccount: String,
        call: ResultCall<Boolean>
    ) {
        // Accepting a task sets its transfer status for the receiving account.
        deviceTransferUseCase.setTransferStatus(taskId, receiveAccount, call)
    }

    override fun changeTaskStatus(
        taskId: String,
        fromStatus: Int,
        toStatus: Int,
        call: ResultCall<Boolean>
    ) {
        // The status change goes to updateDevicePosition with the from and to statuses in that
        // order.
        deviceTransferUseCase.updateDevicePosition(taskId, fromStatus, toStatus, call)
    }

    override fun onDestroy() {
        // Touching the lazy field here creates the transfer use case if no earlier call had
        // created it.
        deviceTransferUseCase.onDestroy()
    }

    override fun getTransferInfo(taskId: String, call: ResultCall<TransferInfo>) {
        deviceTransferUseCase.getTransferInfo(taskId, call)
    }



    override fun getProjectDetail(recordId: String, call: ResultCall<ProjectDetail>) {
        detailUseCase.getProjectDetail(recordId, call)
    }
}
