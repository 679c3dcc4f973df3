package com.calverex.fitmentsdk.free.usecase.standard;

import com.calverex.fitmentsdk.free.api.bean.ProjectDetail;
import com.calverex.fitmentsdk.free.api.bean.TaskDetail;
import com.calverex.fitmentsdk.free.api.call.ResultCall;

/**
 * Task and project details of a networked task, and binding a device to a room. Every request
 * reports through its ResultCall.
 */
public interface IDetailUseCase {
    void getTaskDetail(String taskId, ResultCall<TaskDetail> call);

    void getTaskDetail(String taskId, int taskStatus, ResultCall<TaskDetail> call);

    void bindRoom(String uuid, String taskId, String devId, String roomId, String groupId,
                  String lastDeviceId, String lastUuid, ResultCall<Boolean> call);

    void checkTemplateChanged(String taskId, ResultCall<Boolean> call);

    void getProjectDetail(String recordId, ResultCall<ProjectDetail> call);
}
