/*
 * Funnels device-service, home and per-device change events into a single TaskDeviceChangeCall,
 * and hands task-state polling to a lazily built TaskStateCheckTimerUseCase. Construction
 * registers the device-service listener at once. Every forwarding listener reads deviceChangeCall
 * when an event arrives, so events before registerDeviceChangeCall, or after it is set to null,
 * are dropped. getGroupDeviceList switches the current family, moves the home status listener to
 * the new home, and registers a DeviceManager listener for each cached device before returning the
 * list. onDestroy undoes these registrations and shuts down the timer.
 */
package com.calverex.fitmentsdk.free.usecase

import com.calverex.fitmentsdk.free.api.bean.FitmentDevice
import com.calverex.fitmentsdk.free.api.call.ResultCall
import com.calverex.fitmentsdk.free.api.call.TaskDeviceChangeCall
import com.calverex.fitmentsdk.free.api.call.TaskStateCheckCall
import com.calverex.fitmentsdk.free.api.core.FreeFitmentManager
import com.calverex.fitmentsdk.free.api.core.ITaskCore
import com.calverex.fitmentsdk.free.api.core.ITaskStateCheckTimer
import com.calverex.fitmentsdk.free.common.DeviceManager
import com.calverex.smart.android.blemesh.bean.MeshClientStatusEnum
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.bluemesh.manager.MeshClientManager
import com.calverex.smart.bluemesh.manager.SigMeshClientManager
import com.calverex.smart.commonbiz.api.AbsDeviceService
import com.calverex.smart.commonbiz.api.OnDeviceServiceListener
import com.calverex.smart.commonbiz.api.family.AbsFamilyService
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.api.IThingHome
import com.calverex.smart.home.sdk.api.IThingHomeDeviceStatusListener
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean

class TaskCore : ITaskCore {

    /**
     * Built on first use. stopStateCheck and onDestroy also force it to be built, even if polling
     * never started.
     */
    private val taskStateCheckTimerLazy  = lazy {
        TaskStateCheckTimerUseCase()
    }

    /**
     * Resolved lazily, on the first getGroupDeviceList call. The cast throws if the lookup finds
     * no service.
     */
    private val absFamilyServiceLazy = lazy {
        MicroServiceManager.getInstance().findServiceByInterface(AbsFamilyService::class.java.name) as AbsFamilyService
    }

    private val absFamilyService: AbsFamilyService
        get() = absFamilyServiceLazy.value

    /**
     * Resolved eagerly because the init block registers on it. Property initializers run in
     * declaration order before init, so this and deviceServiceListener must stay declared above
     * init.
     */
    private val absDeviceService: AbsDeviceService =
        MicroServiceManager.getInstance().findServiceByInterface(AbsDeviceService::class.java.name) as AbsDeviceService

    /**
     * The group and share callbacks are left empty, so those events never reach deviceChangeCall.
     */
    private val deviceServiceListener = object : OnDeviceServiceListener {
        override fun onDeviceNameChanged(devId: String?, newName: String?) {
            deviceChangeCall?.onDeviceNameChanged(devId, newName)
        }


        override fun onDeviceRemoved(devId: String?) {
            deviceChangeCall?.onDeviceRemoved(devId)
        }

        override fun onDevicesAdd(
            devicesIds: MutableList<String>?,
            roomRelationChanged: Boolean
        ) {
            // The receiver is told about the new ids before the mesh check, and before any
            // per-device listener exists.
            deviceChangeCall?.onDevicesUpdated(devicesIds)
            val status = ThingHomeSdk.getThingSigMeshClient().status
            // Mesh clients that are only initialised get started again so new devices are reachable
            if (status == MeshClientStatusEnum.INIT) {
                MeshClientManager.getInstance().startClient()
                SigMeshClientManager.getInstance().startClient()
                SigMeshClientManager.getInstance().refreshClient()
            }
            L.i(TAG,"MeshClientStatusEnum status:$status")
            // A null or empty id list ends here, after the notification and the mesh check.
            if (devicesIds.isNullOrEmpty()) return
            devicesIds.forEach {
                // Ids with no matching FitmentDevice are skipped without any notice.
                val fitmentDevice = FreeFitmentManager.getFitmentDevice(it)
                fitmentDevice?.let {
                    // Uses the same five-way forwarding as getGroupDeviceList, and maps each
                    // DeviceManager callback to its counterpart on deviceChangeCall.
                    DeviceManager.registerListener(fitmentDevice,object : DeviceManager.OnDeviceChangeListener {
                        override fun onDpUpdate(devId: String?, dpStr: String?) {
                            deviceChangeCall?.onDeviceDpUpdated(devId, dpStr)
                        }

                        override fun onDpUpdate(
                            nodeId: String?,
                            dpStr: String?,
                            isFromLocal: Boolean,
                        ) {
                            deviceChangeCall?.onNodeDpChanged(nodeId, dpStr, isFromLocal)
                        }

                        override fun onStatusChanged(devId: String?, online: Boolean) {
                            deviceChangeCall?.onDeviceStatusChanged(devId, online)
                        }


                        override fun onDevInfoUpdate(devId: String?) {
                            deviceChangeCall?.onDeviceInfoUpdated(devId)
                        }

                        override fun onDeviceOnlineChanged(
                            nodeId: String?,
                            online: Boolean
                        ) {
                            deviceChangeCall?.onNodeStatusChanged(nodeId, online)
                        }


                    })
                }
            }
        }

        override fun onGroupAdd(groupId: Long) {
        }

        override fun onGroupDissolved(groupId: Long) {
        }

        override fun onGroupNameChanged(groupId: Long, newName: String?) {

        }

        override fun onShareDeviceChanged(deviceBeans: MutableList<DeviceBean>?) {
        }

        override fun onShareGroupChanged(groupBeans: MutableList<GroupBean>?) {
        }
    }

    /**
     * Holds a single receiver; registering another replaces it rather than adding to it.
     */
    private var deviceChangeCall: TaskDeviceChangeCall? = null

    /**
     * The home that currently holds homeDeviceStatusListener, kept so the listener can be removed
     * on a later switch or in onDestroy.
     */
    private var registeredHome: IThingHome? = null

    private val homeDeviceStatusListener = object : IThingHomeDeviceStatusListener {
        override fun onDeviceInfoUpdate(devId: String?) {
            deviceChangeCall?.onDeviceInfoUpdated(devId)
        }

        override fun onDeviceDpUpdate(devId: String?, dpStr: String?) {
            deviceChangeCall?.onDeviceDpUpdated(devId, dpStr)
        }

        override fun onDeviceStatusChanged(devId: String?, online: Boolean) {
            deviceChangeCall?.onDeviceStatusChanged(devId, online)
        }
    }

    private val taskStateCheckTimer: ITaskStateCheckTimer
        get() = taskStateCheckTimerLazy.value


    /**
     * The listener stays active from construction until onDestroy removes it.
     */
    init {
        absDeviceService.addDeviceServiceListener(deviceServiceListener)
    }

    /**
     * Only passes the callback on; polling does not begin until checkTaskState is called.
     */
    override fun startStateCheck(checkCall: TaskStateCheckCall?) {
        taskStateCheckTimer.startStateCheck(checkCall)
    }

    override fun registerDeviceChangeCall(taskDevicesCall: TaskDeviceChangeCall?) {
        deviceChangeCall = taskDevicesCall
    }

    override fun stopStateCheck() {
        taskStateCheckTimer.stopStateCheck()
    }

    /**
     * Restarts polling for recordId, replacing any id that was polled before.
     */
    override fun checkTaskState(recordId: String) {
        taskStateCheckTimer.checkTaskState(recordId)
    }

    override fun getGroupDeviceList(groupId: Long, call: ResultCall<List<FitmentDevice?>?>) {
        // The group id is passed both as a number and as its decimal string.
        absFamilyService.shiftCurrentFamily(groupId, groupId.toString())
        val home: IThingHome? = absFamilyService.currentHome
        // The old home's listener is removed before the new one is added, so at most one home
        // holds it. If currentHome is null, nothing is registered and registeredHome becomes null.
        registeredHome?.unRegisterHomeDeviceStatusListener(homeDeviceStatusListener)
        home?.registerHomeDeviceStatusListener(homeDeviceStatusListener)
        registeredHome = home
        absFamilyService.getCurrentHomeDetail(object : IThingHomeResultCallback{
            override fun onError(errorCode: String?, errorMsg: String?) {
                // A null message or code becomes an empty string. ResultCall takes the message
                // first, the reverse of the order it arrives in.
                call.onError(errorMsg ?: "", errorCode ?: "")
            }

            override fun onSuccess(bean: HomeBean?) {
                bean?.let {
                    // The devices come from the task cache keyed by the returned homeId, not from
                    // the HomeBean's own device list.
                    val list = FreeFitmentManager.getTaskCacheDeviceList(it.homeId)
                    if (!list.isNullOrEmpty()) {
                        // Listeners are registered before onSuccess, so updates for these devices
                        // flow as soon as the caller has the list.
                        list.forEach { list ->
                            DeviceManager.registerListener(list,object : DeviceManager.OnDeviceChangeListener {
                                override fun onDpUpdate(devId: String?, dpStr: String?) {
                                    deviceChangeCall?.onDeviceDpUpdated(devId, dpStr)
                                }

                                override fun onDpUpdate(
                                    nodeId: String?,
                                    dpStr: String?,
                                    isFromLocal: Boolean,
                                ) {
                                    deviceChangeCall?.onNodeDpChanged(nodeId, dpStr, isFromLocal)
                                }

                                override fun onStatusChanged(devId: String?, online: Boolean) {
                                    deviceChangeCall?.onDeviceStatusChanged(devId, online)
                                }


                                override fun onDevInfoUpdate(devId: String?) {
                                    deviceChangeCall?.onDeviceInfoUpdated(devId)
                                }

                                override fun onDeviceOnlineChanged(
                                    nodeId: String?,
                                    online: Boolean
                                ) {
                                    deviceChangeCall?.onNodeStatusChanged(nodeId, online)
                                }
                            })
                        }
                        // Hands over a mutable copy. An empty or null cache gives null below
                        // rather than an empty list.
                        call.onSuccess(list.toMutableList())
                    }else{
                        call.onSuccess(null)
                    }

                } ?: call.onSuccess(null)
            }

        }, false)
    }

    /**
     * onComplete runs first, while the receiver is still set. The timer's own onDestroy runs last
     * and notifies the check callback. deviceChangeCall itself is not cleared.
     */
    override fun onDestroy() {
        deviceChangeCall?.onComplete()
        taskStateCheckTimer.stopStateCheck()
        absDeviceService.removeDeviceServiceListener(deviceServiceListener)
        registeredHome?.unRegisterHomeDeviceStatusListener(homeDeviceStatusListener)
        registeredHome = null
        DeviceManager.release()
        taskStateCheckTimer.onDestroy()
    }


    companion object {
        private const val TAG = "TaskCore"
    }
}
