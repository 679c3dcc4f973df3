/*
 * Implements the repair-fitment service, marked @ThingService, by handing each call to one lazily
 * created RepairUserCase. Results go back through ResultCall. copyDevice and replaceDevice cross
 * over: each calls the use case method with the other name. Their argument orders also differ, so
 * a change to either signature must keep the position and device id order in line.
 */
package com.calverex.fitmentsdk.free

import com.calverex.fitmentsdk.free.api.bean.DeviceCopyStatusInfo
import com.calverex.fitmentsdk.free.api.call.ResultCall
import com.calverex.fitmentsdk.free.api.core.RepairFitmentService
import com.calverex.fitmentsdk.free.usecase.RepairUserCase
import com.calverex.smart.thingmodule_annotation.ThingService
import java.util.ArrayList

@ThingService
open class RepairFitmentServiceImp : RepairFitmentService() {

    private val repairUseCase by lazy { RepairUserCase() }

    override fun getDeviceCopyStatus(
        taskId: String,
        positionIds: String,
        call: ResultCall<ArrayList<DeviceCopyStatusInfo>>
    ) {
        // Polls copy status for the position ids, passed on as a single string, and returns a list
        // of DeviceCopyStatusInfo.
        repairUseCase.pollDevice(taskId, positionIds, call)
    }

    override fun copyDevice(
        taskId: String,
        orginDeviceId: String,
        targetDeviceId: String,
        positionId: String,
        call: ResultCall<Boolean>
    ) {
        // Calls the use case's replaceDevice with the source device, then the target device, then
        // the position.
        repairUseCase.replaceDevice(taskId, orginDeviceId, targetDeviceId, positionId,call)
    }

    override fun sendVerifyCode(taskId: String, userAccount: String, call: ResultCall<Boolean>) {
        repairUseCase.sendTaskVerifyCode(taskId, userAccount, call)
    }

    override fun verifyAccount(
        taskId: String,
        userAccount: String,
        verifyCode: String,
        call: ResultCall<Boolean>
    ) {
        // Checks the verification code sent by sendVerifyCode for the same task and account.
        repairUseCase.checkTaskVerifyCode(taskId, userAccount,verifyCode,call)
    }

    override fun updateRepairStatus(
        taskId: String,
        positionId: String,
        repairStatus: Int,
        copyStatus: Int,
        call: ResultCall<Boolean>
    ) {
        // Sends the repair and copy status of one position to syncStatus.
        repairUseCase.syncStatus(taskId, positionId, repairStatus, copyStatus, call)
    }
    override fun replaceDevice(
        taskId: String,
        positionId: String,
        orginDeviceId: String,
        targetDeviceId: String,
        call: ResultCall<Boolean>
    ) {
        // Calls the use case's copyDevice with the position before the source and target device
        // ids.
        repairUseCase.copyDevice(taskId,positionId,orginDeviceId,targetDeviceId,call)
    }
}
