/*
 * Singleton facade that forwards each repair call unchanged to a RepairFitmentService found
 * through MicroServiceManager by class name. Every method returns nothing and reports through the
 * caller's ResultCall, so this object holds no state beyond the cached service.
 */
package com.calverex.fitmentsdk.free.api.core

import com.calverex.fitmentsdk.free.api.bean.DeviceCopyStatusInfo
import com.calverex.fitmentsdk.free.api.call.ResultCall
import com.calverex.smart.api.service.MicroServiceManager
import java.util.ArrayList

object RepairFitmentManager : IRepairFitmentManager {

    // 通过 MicroServiceManager 按类名查找服务实现
    private val mRepairFitmentService: RepairFitmentService by lazy {
        // Resolved on first use and then cached. A null or wrongly typed lookup result makes the
        // cast throw, and the lookup is retried on the next access.
        MicroServiceManager.getInstance().findServiceByInterface(RepairFitmentService::class.java.name) as RepairFitmentService
    }

    override fun getDeviceCopyStatus(taskId: String, positionIds: String, call: ResultCall<ArrayList<DeviceCopyStatusInfo>>) {
        mRepairFitmentService?.getDeviceCopyStatus(taskId, positionIds, call)
    }

    override fun copyDevice(taskId: String, orginDeviceId: String, targetDeviceId: String, positionId: String, call: ResultCall<Boolean>) {
        // orginDeviceId, targetDeviceId and positionId are all Strings. This call puts positionId
        // last, while replaceDevice puts it second.
        mRepairFitmentService?.copyDevice(taskId, orginDeviceId, targetDeviceId, positionId, call)
    }

    override fun sendVerifyCode(taskId: String, userAccount: String, call: ResultCall<Boolean>) {
        mRepairFitmentService?.sendVerifyCode(taskId, userAccount, call)
    }

    override fun verifyAccount(taskId: String, userAccount: String, verifyCode: String, call: ResultCall<Boolean>) {
        mRepairFitmentService?.verifyAccount(taskId, userAccount, verifyCode, call)
    }

    override fun updateRepairStatus(
        taskId: String,
        positionId: String,
        repairStatus: Int,
        copyStatus: Int,
        call: ResultCall<Boolean>
    ) {
        // repairStatus and copyStatus keep the interface order.
        mRepairFitmentService?.updateRepairStatus(taskId, positionId, repairStatus, copyStatus, call)
    }

    override fun replaceDevice(taskId: String, positionId: String, orginDeviceId: String, targetDeviceId: String, call: ResultCall<Boolean>) {
        // positionId comes before the two device ids here.
        mRepairFitmentService?.replaceDevice(taskId, positionId, orginDeviceId, targetDeviceId, call)
    }
}
