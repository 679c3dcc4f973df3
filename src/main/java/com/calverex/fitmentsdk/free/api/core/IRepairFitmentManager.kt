/*
 * Contract for repair work on task positions, shared by RepairFitmentManager and
 * RepairFitmentService. It covers device copy status and copying, account verification by code,
 * repair status updates and device replacement, with each result sent through ResultCall.
 */
package com.calverex.fitmentsdk.free.api.core

import com.calverex.fitmentsdk.free.api.bean.DeviceCopyStatusInfo
import com.calverex.fitmentsdk.free.api.call.ResultCall
import java.util.ArrayList

interface IRepairFitmentManager {

    /**
     * 获取点位设备的复制状态
     */
    fun getDeviceCopyStatus(taskId: String, positionIds: String, call: ResultCall<ArrayList<DeviceCopyStatusInfo>>)

    /**
     * 复制同项
     */
    fun copyDevice(taskId: String, orginDeviceId: String, targetDeviceId: String, positionId: String, call: ResultCall<Boolean>)

    /**
     * 验证账号,发送验证码
     */
    fun sendVerifyCode(taskId: String, userAccount: String, call: ResultCall<Boolean>)

    /**
     * Takes the same taskId and userAccount as sendVerifyCode, plus the code.
     */
    fun verifyAccount(taskId: String, userAccount: String ,verifyCode : String, call: ResultCall<Boolean>)

    /**
     * repairStatus and copyStatus are both Int, so their order must be kept.
     */
    fun updateRepairStatus(taskId: String, positionId: String, repairStatus: Int, copyStatus: Int, call: ResultCall<Boolean>)

    /**
     * 更换设备
     *
     * @param positionId      点位
     * @param orginDeviceId   被更换设备id
     * @param targetDeviceId  更换的设备
     */
    fun replaceDevice(taskId: String, positionId: String, orginDeviceId: String, targetDeviceId: String, call: ResultCall<Boolean>)

}
