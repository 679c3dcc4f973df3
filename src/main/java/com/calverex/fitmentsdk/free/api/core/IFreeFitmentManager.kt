/*
 * Contract shared by the FreeFitmentManager facade and the FreeFitmentService implementation, so
 * each call passes straight through with the same signature. It covers task sharing, receiving,
 * status changes, completion, deletion, device binding and detail queries. Results arrive through
 * ResultCall, apart from three members that return directly.
 */
package com.calverex.fitmentsdk.free.api.core

import android.app.Activity
import com.calverex.fitmentsdk.free.api.bean.DeliveryAppInfo
import com.calverex.fitmentsdk.free.api.bean.FitmentDevice
import com.calverex.fitmentsdk.free.api.bean.ProjectDetail
import com.calverex.fitmentsdk.free.api.bean.TaskDetail
import com.calverex.fitmentsdk.free.api.bean.TransferInfo
import com.calverex.fitmentsdk.free.api.call.ResultCall

interface IFreeFitmentManager {

    fun getTaskCore(): ITaskCore

    fun startFitment(context: Activity, deviceId: String)

    /**
     * With the default null, callers may omit groupId.
     */
    fun getTaskCacheDeviceList(groupId: Long? = null): List<FitmentDevice>?

    fun reset()

    //分享任务
    fun shareTask(taskId: String, receiveAccount: String, call: ResultCall<String>)

    //获取任务详情
    fun getTaskDetail(taskId: String, call: ResultCall<TaskDetail>)

    /**
     * All seven identifiers are Strings, so argument order is the only guard against mix-ups.
     */
    fun bindDevice(
        uuid: String, taskId: String,
        devId: String, roomId: String, groupId: String, lastDeviceId: String, lastUuid: String,
        call: ResultCall<Boolean>
    )

    //完工验收
    fun finishTask(taskId: String,call: ResultCall<Boolean>)

    //获取交付应用信息
    fun getDeliveryAppInfo(taskId: String, call: ResultCall<DeliveryAppInfo>)

    //接任务
    fun receiveTask(taskId: String, receiveAccount: String, call: ResultCall<Boolean>)

    //任务状态更新
    fun changeTaskStatus(
        taskId: String,
        fromStatus: Int,
        toStatus: Int,
        call: ResultCall<Boolean>
    )

    //获取移交信息
    fun getTransferInfo(taskId: String, call: ResultCall<TransferInfo>)

    //获取工程详情
    fun getProjectDetail(recordId: String, call: ResultCall<ProjectDetail>)

    /**
     * Returns directly instead of through a callback; the result is nullable.
     */
    fun getFitmentDevice(deviceId: String): FitmentDevice?

    fun deleteTask(taskId: String,call: ResultCall<Boolean>)

    /**
     * Sets a single target status and delivers the updated TaskDetail.
     */
    fun updateTaskStatus(taskId: String, taskStatus: Int, call: ResultCall<TaskDetail>)
}
