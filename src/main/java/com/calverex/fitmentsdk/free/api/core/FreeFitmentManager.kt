/*
 * Singleton facade that forwards every fitment call to a FreeFitmentService found at runtime
 * through MicroServiceManager. Callers use this object, and the service subclass supplies the
 * behaviour, so both stay bound to IFreeFitmentManager. Most operations return nothing and report
 * through a ResultCall. getTaskCore, getTaskCacheDeviceList and getFitmentDevice instead return
 * their value directly.
 */
package com.calverex.fitmentsdk.free.api.core

import android.app.Activity
import com.calverex.fitmentsdk.free.api.bean.DeliveryAppInfo
import com.calverex.fitmentsdk.free.api.bean.FitmentDevice
import com.calverex.fitmentsdk.free.api.bean.ProjectDetail
import com.calverex.fitmentsdk.free.api.bean.TaskDetail
import com.calverex.fitmentsdk.free.api.bean.TransferInfo
import com.calverex.fitmentsdk.free.api.call.ResultCall
import com.calverex.smart.api.service.MicroServiceManager
import kotlin.jvm.JvmOverloads

object FreeFitmentManager : IFreeFitmentManager {

    // 通过 MicroServiceManager 按类名查找服务实现
    private val mFreeFitmentService: FreeFitmentService by lazy {
        // Runs once, on the first member access, and the synchronized lazy caches the result. If
        // the lookup yields null or an object of another type, the cast throws. Because lazy does
        // not store a failure, the lookup runs again on the next access.
        MicroServiceManager.getInstance().findServiceByInterface(FreeFitmentService::class.java.name) as FreeFitmentService
    }

    override fun getTaskCore(): ITaskCore {
        // The task core carries device-change registration and state checking, so callers get it
        // through here rather than from the service.
        return mFreeFitmentService.getTaskCore()
    }

    override fun startFitment(context: Activity, deviceId: String) {
        mFreeFitmentService?.startFitment(context, deviceId)
    }

    @JvmOverloads
    override fun getTaskCacheDeviceList(groupId: Long?): List<FitmentDevice>? {
        return mFreeFitmentService?.getTaskCacheDeviceList(groupId)
    }

    override fun reset() {
        mFreeFitmentService?.reset()
    }

    override fun shareTask(taskId: String, receiveAccount: String, call: ResultCall<String>) {
        mFreeFitmentService?.shareTask(taskId, receiveAccount, call)
    }

    override fun getTaskDetail(taskId: String, call: ResultCall<TaskDetail>) {
        mFreeFitmentService?.getTaskDetail(taskId, call)
    }

    override fun bindDevice(
        uuid: String, taskId: String,
        devId: String, roomId: String, groupId: String, lastDeviceId: String, lastUuid: String,
        call: ResultCall<Boolean>
    ) {
        // Seven String parameters are passed by position. Swapping any two, such as lastDeviceId
        // and lastUuid, still compiles but sends wrong data, so the order must match the
        // interface.
        mFreeFitmentService?.bindDevice(uuid, taskId, devId, roomId, groupId, lastDeviceId, lastUuid, call)
    }

    override fun finishTask(taskId: String, call: ResultCall<Boolean>) {
        mFreeFitmentService?.finishTask(taskId, call)
    }

    override fun deleteTask(taskId: String, call: ResultCall<Boolean>) {
        mFreeFitmentService?.deleteTask(taskId, call)
    }

    override fun updateTaskStatus(
        taskId: String,
        taskStatus: Int,
        call: ResultCall<TaskDetail>
    ) {
        // Unlike changeTaskStatus, this takes only the target status and returns a TaskDetail
        // rather than a Boolean.
        mFreeFitmentService?.updateTaskStatus(taskId, taskStatus, call)
    }

    override fun getDeliveryAppInfo(taskId: String, call: ResultCall<DeliveryAppInfo>) {
        mFreeFitmentService?.getDeliveryAppInfo(taskId, call)
    }

    override fun getTransferInfo(taskId: String, call: ResultCall<TransferInfo>) {
        mFreeFitmentService?.getTransferInfo(taskId, call)
    }

    override fun receiveTask(taskId: String, receiveAccount: String, call: ResultCall<Boolean>) {
        mFreeFitmentService?.receiveTask(taskId, receiveAccount, call)
    }

    override fun changeTaskStatus(
        taskId: String,
        fromStatus: Int,
        toStatus: Int,
        call: ResultCall<Boolean>
    ) {
        // fromStatus and toStatus are both Int, so reversing them compiles unnoticed.
        mFreeFitmentService?.changeTaskStatus(taskId, fromStatus, toStatus, call)
    }

    override fun getFitmentDevice(deviceId: String): FitmentDevice? {
        // Synchronous lookup; the result is null when the service returns none.
        return mFreeFitmentService?.getFitmentDevice(deviceId)
    }

    override fun getProjectDetail(recordId: String, call: ResultCall<ProjectDetail>) {
        mFreeFitmentService?.getProjectDetail(recordId, call)
    }
}
