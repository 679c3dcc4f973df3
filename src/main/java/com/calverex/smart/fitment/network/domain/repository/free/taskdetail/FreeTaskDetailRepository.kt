/*
 * Wraps the free-fitment task core and FreeTaskDetailService in Kotlin flows. One-shot requests
 * are cold flows: each collection calls the service or core and emits a single result. Device
 * changes and task state come from callback listeners bridged into channel flows. Those flows end
 * when the core reports completion or the collector stops. The service and task core are created
 * lazily on first use and shared by every method, so destroy and stopTask act on the same core the
 * listeners were registered with.
 */
package com.calverex.smart.fitment.network.domain.repository.free.taskdetail

import com.calverex.fitmentsdk.free.api.bean.FitmentDevice
import com.calverex.fitmentsdk.free.api.bean.TaskDetail
import com.calverex.fitmentsdk.free.api.call.ResultCall
import com.calverex.fitmentsdk.free.api.call.TaskDeviceChangeCall
import com.calverex.fitmentsdk.free.api.call.TaskStateCheckCall
import com.calverex.fitmentsdk.free.api.core.FreeFitmentManager
import com.calverex.fitmentsdk.free.api.core.ITaskCore
import com.calverex.smart.fitment.network.domain.bean.ThingDeviceChangeResult
import com.calverex.smart.fitment.network.domain.bean.ThingResult
import com.calverex.smart.fitment.network.domain.repository.free.taskdetail.interfaces.IFreeTaskDetailRepository
import com.calverex.smart.fitment.network.domain.repository.sendQuietly
import com.calverex.smart.fitment.network.domain.service.FreeTaskDetailService
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FreeTaskDetailRepository : IFreeTaskDetailRepository {

    /**
     * Created on first access rather than at construction, so building the repository alone does
     * not touch the service.
     */
    private val serviceLazy = lazy { FreeTaskDetailService() }

    private val service: FreeTaskDetailService by serviceLazy

    /**
     * Fetched from FreeFitmentManager on first access; every use of taskCore below goes through
     * this one instance.
     */
    private val taskCoreLazy = lazy { FreeFitmentManager.getTaskCore() }

    private val taskCore: ITaskCore by taskCoreLazy

    override suspend fun bindRoom(
        spaceId: String, roomId: String, taskId: String, token: String, userId: String,
        appKey: String, accessId: String
    ): Flow<ThingResult<Boolean>> {
        // Cold flow: the submit call runs each time the flow is collected, not when bindRoom
        // returns, and emits exactly one result.
        return flow {
            val result = service.submitTaskDetail(spaceId, roomId, taskId, token, userId, appKey, accessId)
            emit(result)
        }
    }

    @ExperimentalCoroutinesApi
    override fun flowDeviceChange(): Flow<ThingDeviceChangeResult> {
        return channelFlow {
            // Every callback passes its arguments unchanged into a ThingDeviceChangeResult, nulls
            // included, so collectors must handle null ids and payloads.
            taskCore.registerDeviceChangeCall(object : TaskDeviceChangeCall {
                override fun onDeviceAdded(devId: String?) {
                    // A single id is wrapped so adds and bulk updates share one DevicesAdd shape:
                    // "d1" becomes ["d1"], while a null id gives DevicesAdd(null) rather than an
                    // empty list.
                    sendQuietly(ThingDeviceChangeResult.DevicesAdd(devId?.let { mutableListOf(it) }))
                }

                override fun onDevicesUpdated(devicesIds: MutableList<String>?) {
                    // Updates are also reported as DevicesAdd, so collectors cannot tell them
                    // apart from additions.
                    sendQuietly(ThingDeviceChangeResult.DevicesAdd(devicesIds))
                }

                override fun onDeviceRemoved(devId: String?) {
                    sendQuietly(ThingDeviceChangeResult.DeviceRemove(devId))
                }

                override fun onDeviceStatusChanged(devId: String?, online: Boolean) {
                    sendQuietly(ThingDeviceChangeResult.DeviceStatusChanged(devId, online))
                }

                override fun onDeviceNameChanged(devId: String?, newName: String?) {
                    sendQuietly(ThingDeviceChangeResult.DeviceNameChanged(devId, newName))
                }

                override fun onDeviceDpUpdated(devId: String?, dpStr: String?) {
                    sendQuietly(ThingDeviceChangeResult.DeviceDpChange(devId, dpStr))
                }

                override fun onNodeStatusChanged(nodeId: String?, online: Boolean) {
                    sendQuietly(ThingDeviceChangeResult.DeviceStatusChangedByNodeId(nodeId, online))
                }

                override fun onNodeDpChanged(nodeId: String?, dpStr: String?, isFromLocal: Boolean) {
                    sendQuietly(ThingDeviceChangeResult.DeviceDpChangeByNodeId(nodeId, dpStr, isFromLocal))
                }

                override fun onComplete() {
                    // Closing the channel ends collection normally, which then runs the awaitClose
                    // block below.
                    channel.close()
                }
            })
            // Unregister the listener once the collector stops.
            awaitClose {
                taskCore.registerDeviceChangeCall(null)
            }
        }
    }

    @ExperimentalCoroutinesApi
    override fun flowTaskState(): Flow<Boolean> {
        return channelFlow {
            // Starting the check also hands over this callback, and each onResult emits whether
            // the task is currently legal.
            taskCore.startStateCheck(object : TaskStateCheckCall {
                override fun onResult(legal: Boolean) {
                    sendQuietly(legal)
                }

                override fun onComplete() {
                    super.onComplete()
                    channel.close()
                }
            })

            // Unregister the listener once the collector stops.
            awaitClose {
                taskCore.startStateCheck(null)
            }
        }
    }

    override suspend fun getTaskDetail(taskId: String): Flow<ThingResult<TaskDetail?>> {
        return flow {
            emit(service.getTaskDetail(taskId))
        }
    }

    override suspend fun getTaskDetail(
        taskId: String, type: Int
    ): Flow<ThingResult<TaskDetail?>> {
        return flow {
            // This overload asks the service to update the task status with the given type, then
            // emits that response as the task detail result.
            emit(service.updateTaskStatus(taskId, type))
        }
    }

    override suspend fun getTaskDevices(groupId: Long): Flow<ThingResult<List<FitmentDevice?>?>> {
        return flow {
            // Bridges the callback into a suspension: the flow waits until onSuccess or onError
            // resumes it, stays suspended if neither fires, and would throw if both fired.
            val result = suspendCoroutine {
                taskCore.getGroupDeviceList(
                    groupId, object : ResultCall<List<FitmentDevice?>?> {
                        override fun onSuccess(result: List<FitmentDevice?>?) {
                            it.resume(ThingResult.Success(result))
                        }

                        override fun onError(errorMessage: String, errorCode: String) {
                            // The argument order flips here: Failure takes the code first and the
                            // message second.
                            it.resume(ThingResult.Failure(errorCode, errorMessage))
                        }
                    })
            }
            emit(result)
        }
    }

    override fun destroy() {
        super.destroy()
        // Runs after the parent cleanup; reading taskCore here creates the core if nothing had
        // used it yet.
        taskCore.onDestroy()
    }

    override suspend fun removeRecord(recordId: String) {
        // Only asks the core to check the task state for this record id; nothing is deleted in
        // this method.
        taskCore.checkTaskState(recordId)
    }

    override fun stopTask() {
        // Stops the state check started by flowTaskState; that flow's collector still ends only
        // through onComplete or cancellation.
        taskCore.stopStateCheck()
    }
}
