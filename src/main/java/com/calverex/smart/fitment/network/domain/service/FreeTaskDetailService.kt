/*
 * Wraps FreeFitmentManager's callback-style calls as suspend functions. Each call suspends, hands
 * the SDK a CoroutineResponseParser built from its continuation, and returns whichever ThingResult
 * the parser resumes it with. suspendCoroutine is not cancellable, so the caller stays suspended
 * until the SDK calls back.
 */
package com.calverex.smart.fitment.network.domain.service

import com.calverex.fitmentsdk.free.api.bean.TaskDetail
import com.calverex.fitmentsdk.free.api.core.FreeFitmentManager
import com.calverex.smart.fitment.network.domain.bean.ThingResult
import com.calverex.smart.fitment.network.domain.service.interfaces.IFreeTaskDetailService
import kotlin.coroutines.suspendCoroutine

/**
 * 清单详情相关网络服务类
 */
class FreeTaskDetailService : IFreeTaskDetailService {
    /**
     * 绑定设备
     */
    suspend fun submitTaskDetail(
        uuid: String,
        taskId: String,
        devId: String,
        roomId: String,
        groupId: String,
        lastDeviceId: String,
        lastUuid: String
    ): ThingResult<Boolean> = suspendCoroutine {
        // The parser's type parameter is inferred as Boolean from this function's return type, so
        // success delivers the SDK's Boolean unchanged.
        FreeFitmentManager.bindDevice(uuid, taskId, devId, roomId, groupId, lastDeviceId, lastUuid, CoroutineResponseParser.create(it))
    }

    /**
     * 更新任务状态
     */
    suspend fun updateTaskStatus(taskId: String, taskStatus: Int): ThingResult<TaskDetail> = suspendCoroutine {
        FreeFitmentManager.updateTaskStatus(taskId, taskStatus, CoroutineResponseParser.create(it))
    }

    /**
     * Fetches the detail by task id only; no status type is sent.
     */
    suspend fun getTaskDetail(taskId: String): ThingResult<TaskDetail> = suspendCoroutine {
        FreeFitmentManager.getTaskDetail(taskId, CoroutineResponseParser.create(it))
    }
}
