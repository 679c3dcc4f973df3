package com.calverex.smart.fitment.network.domain.repository.free.taskdetail.interfaces

import com.calverex.fitmentsdk.free.api.bean.FitmentDevice
import com.calverex.fitmentsdk.free.api.bean.TaskDetail
import com.calverex.smart.fitment.network.domain.bean.ThingDeviceChangeResult
import com.calverex.smart.fitment.network.domain.bean.ThingResult
import com.calverex.smart.fitment.network.domain.repository.IRepository
import kotlinx.coroutines.flow.Flow

/**
 * 清单详情界面数据仓库接口
 */
interface IFreeTaskDetailRepository : IRepository {

    /** Binds a device to the room; the result comes once per collection. */
    suspend fun bindRoom(
        spaceId: String, roomId: String, taskId: String, token: String, userId: String,
        appKey: String, accessId: String
    ): Flow<ThingResult<Boolean>>

    /** The task's device changes, while collected. */
    fun flowDeviceChange(): Flow<ThingDeviceChangeResult>

    /** The task state checks (legal or not), while collected. */
    fun flowTaskState(): Flow<Boolean>

    suspend fun getTaskDetail(taskId: String): Flow<ThingResult<TaskDetail?>>

    /** The task detail as seen in the given task status. */
    suspend fun getTaskDetail(taskId: String, type: Int): Flow<ThingResult<TaskDetail?>>

    suspend fun getTaskDevices(groupId: Long): Flow<ThingResult<List<FitmentDevice?>?>>

    /** Checks the task state of the record (the state flow reports it). */
    suspend fun removeRecord(recordId: String)

    fun stopTask()
}
