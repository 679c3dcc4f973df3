/*
 * Declares the repair-task operations as asynchronous calls: each method returns void and delivers
 * its outcome through the ResultCall it is given, a Boolean for the verify, sync, replace and copy
 * steps and a list of DeviceCopyStatusInfo for pollDevice.
 */
package com.calverex.fitmentsdk.free.usecase.standard;

import com.calverex.fitmentsdk.free.api.bean.DeviceCopyStatusInfo;
import com.calverex.fitmentsdk.free.api.call.ResultCall;

import java.util.ArrayList;

/**
 * Repair tasks: verifying the user, replacing and copying devices, and polling the copy status.
 */
public interface IRepairUseCase {
    void sendTaskVerifyCode(String taskId, String userAccount, ResultCall<Boolean> call);

    void checkTaskVerifyCode(String taskId, String userAccount, String verifyCode, ResultCall<Boolean> call);

    void syncStatus(String taskId, String positionId, int repairStatus, int copyStatus, ResultCall<Boolean> call);

    void replaceDevice(String taskId, String orginDeviceId, String targetDeviceId, String positionId, ResultCall<Boolean> call);

    /**
     * positionIds is a single string, while the other methods take one positionId each.
     */
    void pollDevice(String taskId, String positionIds, ResultCall<ArrayList<DeviceCopyStatusInfo>> call);

    void copyDevice(String taskId, String positionId, String orginDeviceId, String targetDeviceId, ResultCall<Boolean> call);
}
