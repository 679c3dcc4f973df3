/*
 * Drives the screen shown after devices are bound: it builds the display list of bound and failed
 * devices, renames devices, lets the user pick a room for each device, and moves the chosen
 * devices into their rooms. showBindResult loads the rooms, which are cached after the first load,
 * builds the display beans and starts mesh clients for any mesh devices. updateDeviceRoom records
 * each choice in deviceRoomMap and mirrors it in the cached room beans. updateDeviceToRoom then
 * sends one move request per map entry and counts the callbacks. showConfigFailure runs once the
 * number of callbacks reaches the map size.
 */
package com.calverex.smart.sassactivator.accesscontrol.ui.contract.presenter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.ui.kit.bean.DevConfigFacadeBean
import com.calverex.smart.activator.ui.kit.inter.IMeshUpdateListener
import com.calverex.smart.activator.ui.kit.utils.SDKOperateManager
import com.calverex.smart.android.mvp.presenter.BasePresenter
import com.calverex.smart.api.MicroContext
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sassactivator.accesscontrol.R
import com.calverex.smart.sassactivator.accesscontrol.data.DeviceBaseBean
import com.calverex.smart.sassactivator.accesscontrol.data.RoomBaseBean
import com.calverex.smart.sassactivator.accesscontrol.ui.contract.BindSuccessContract
import com.calverex.smart.sassactivator.accesscontrol.utils.BindDeviceManager
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.SigMeshBean
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils
import com.calverex.smart.utils.ToastUtil
import com.calverex.stencil.global.model.ISuccessCallback
import java.util.concurrent.ConcurrentHashMap

/**
 * Controller class in the MVP pattern, responsible for processing configuration data and executing business logic
 */
class BindSuccessPresenter(
    private val mContext: Context,
    private val view: BindSuccessContract.View
) : BasePresenter(), BindSuccessContract.Present {
    /**
     * Ids of bound devices, gathered across showBindResult calls with no duplicates; getDeviceIds
     * returns this same list.
     */
    private val deviceIds: ArrayList<String> = ArrayList()
    /**
     * Device id to the room id chosen for it; a new choice for the same device replaces the old
     * one, so each device has at most one room.
     */
    private val deviceRoomMap: HashMap<String, Long> = HashMap()
    /**
     * Null until the first getRoomList call, then it holds the loaded rooms and is not reloaded.
     */
    private var roomList: List<RoomBaseBean>? = null
    /**
     * Counts move callbacks, successes and errors alike, during one updateDeviceToRoom run.
     */
    private var configuredCount = 0
    var failedDevIds:ArrayList<String> = ArrayList()
        private set
    /**
     * Set by the mesh status listeners once a mesh reports online devices; while true,
     * connectMeshDevices does not start that mesh client again.
     */
    var blueMeshOnline = false
    var sigMeshOnline=false
    /**
     * Set when a failed device carries the strong-bind error code; nothing here sets it back to
     * false.
     */
    var strongBindRequired=false
        private set

    override fun showBindResult(
        deviceList: List<DeviceBean>,
        failureList: List<ThingDeviceActiveLimitBean>
    ) {
        val rooms = getRoomList()
        val configuredBeans =buildDeviceConfigList(deviceList,failureList)
        view.showDeviceList(rooms, configuredBeans)
        // Only the successfully bound devices are checked for mesh types, and only after the view
        // has its list.
        connectMeshDevices(deviceList)
    }



    /**
     * Builds the display list for the bound and the failed devices
     */
    private fun buildDeviceConfigList(
        success: List<DeviceBean>,
        failed: List<ThingDeviceActiveLimitBean>

    ): ArrayList<DevConfigFacadeBean> {
        val configList = ArrayList<DevConfigFacadeBean>()
        // Deduplicates by id across both loops, so a failed entry whose id is already listed as
        // bound is skipped. Example: bound [A] and failed [A, B] give [A as bound, B as failed].
        val deviceMap = ConcurrentHashMap<String, DevConfigFacadeBean>()

        for (deviceBean in success) {
            if (!TextUtils.isEmpty(deviceBean.getDevId())) {
                if (!deviceMap.containsKey(deviceBean.getDevId())) {
                    val bean = DevConfigFacadeBean()
                    bean.setDevId(deviceBean.getDevId())
                    bean.setIconUrl(deviceBean.getIconUrl())
                    bean.setName(deviceBean.getName())
                    bean.setDevUUID(deviceBean.getUuid())
                    configList.add(bean)
                    deviceMap[deviceBean.getDevId()] = bean
                }
            }
            // Runs for every bound device, so deviceIds keeps growing across repeated
            // showBindResult calls.
            if (!deviceIds.contains(deviceBean.getDevId())) {
                deviceIds.add(deviceBean.getDevId())
            }
        }

        for (deviceBean in failed) {
            if (!TextUtils.isEmpty(deviceBean.getId())) {
                if (!deviceMap.containsKey(deviceBean.getId())) {
                    val bean = DevConfigFacadeBean()
                    bean.setName(deviceBean.getName())
                    bean.setFailStatus(deviceBean.getErrorMsg())
                    bean.setIconUrl(deviceBean.getIconUrl())
                    bean.setDevId(deviceBean.getId())
                    bean.setErrorCode(deviceBean.getErrorCode())
                    bean.setDevUUID(deviceBean.getUuid())
                    configList.add(bean)
                    deviceMap[deviceBean.getId()] = bean
                    // Only checked for failed entries that were added to the list; skipped
                    // duplicates cannot set the flag.
                    if (TextUtils.equals(deviceBean.getErrorCode(), "GUEST_NOT_SUPPORT_STRONG_BIND")) {
                        strongBindRequired=true
                    }
                }
            }
        }
        return configList
    }

    private fun connectMeshDevices(success: List<DeviceBean>) {
        var sigRequired = false
        var blueRequired = false

        for (bean in success) {
            // Devices the core kit's data instance does not know are ignored.
            val device = ThingActivatorDeviceCoreKit.getDataInstance().getDev(bean.devId) ?: continue
            // Blue mesh is tested first, so a device that reports both kinds counts only as blue
            // mesh.
            when {
                device.isBlueMesh() -> blueRequired = true
                device.isSigMesh() -> sigRequired = true
            }
        }

        // Only the first sig mesh of the current home is started and listened to.
        if (!sigMeshOnline && sigRequired) {
            val currentHomeId = SDKOperateManager.getCurrentHomeId()
            val sigMeshList = getSigMeshList(currentHomeId);
            if (sigMeshList.isNotEmpty()) {
                val kit = ThingActivatorDeviceCoreKit
                kit.getSigMeshClient().startClient(sigMeshList.get(0))
                val meshDeviceManager = kit.newSigMeshDeviceInstance(sigMeshList.get(0).meshId)
                meshDeviceManager.registerMeshDevListener(object : IMeshUpdateListener {
                    override fun onStatusChanged(
                        onlines: List<String>?,
                        offlines: List<String>?,
                        gwId: String?
                    ) {
                        // Offline lists are ignored, and the flag is only ever set to true.
                        if (onlines != null && onlines.isNotEmpty()) {
                            sigMeshOnline = true
                        }
                    }
                })
            }
        }

        if (!blueMeshOnline && blueRequired) {
            val currentHomeId = SDKOperateManager.getCurrentHomeId()
            // orEmpty covers a null home instance, a null home bean or a null mesh list.
            val meshList = ThingHomeSdk.newHomeInstance(currentHomeId)?.homeBean?.meshList.orEmpty()
            if (meshList.isNotEmpty()) {
                val kit = ThingActivatorDeviceCoreKit
                kit.getBlueMeshClient().startClient(meshList.get(0))
                val meshDeviceManager = kit.newBlueMeshDeviceInstance(meshList.get(0).meshId)
                meshDeviceManager.registerMeshDevListener(object : IMeshUpdateListener {
                    override fun onStatusChanged(
                        onlines: List<String>?,
                        offlines: List<String>?,
                        gwId: String?
                    ) {
                        if (onlines != null && onlines.isNotEmpty()) {
                            blueMeshOnline = true
                        }
                    }
                })
            }
        }
    }

    /**
     * Allow users to rename devices
     */
    override fun renameDevice(
        devId: String,
        titleName: String,
        callback: ISuccessCallback
    
    ) {
        // On error only a toast is shown, and the caller's callback is never called; on success
        // the callback gets the new name.
        ThingActivatorDeviceCoreKit.newDeviceInstance(devId).renameDevice(titleName, object : IResultCallback {
            override fun onError(errorCode: String, errorMessage: String) {
                ToastUtil.c(mContext,mContext.getString(R.string.j)+" "+errorMessage)
            }

            override fun onSuccess() {
                callback.onSuccess(titleName)
                ToastUtil.c(mContext,mContext.getString(R.string.o))
            }
        })
    }

    /**
     * Moves each selected device into its chosen room
     */
    override fun updateDeviceToRoom() {
        val roomMap = deviceRoomMap
        val iterator = roomMap.entries.iterator()
        // One-element arrays shared by all callbacks of this run, so each callback can update the
        // error count and the last failed id.
        val errorCount = intArrayOf(0)
        // Holds only the most recent failed id. Example: with three entries where B and then C
        // fail, the run ends with showConfigFailure(2, C).
        val failedDevId = arrayOf("")
        // Reset so that counts from an earlier run cannot reach the map size early.
        configuredCount = 0
        view.setLoading(true)

        while (iterator.hasNext()) {
            val entry = iterator.next()
            val devId = entry.key
            val roomId = entry.value

            SDKOperateManager.moveDeviceToRoom(roomId, devId, object : IResultCallback {
                override fun onError(errorCode: String, errorMsg: String) {
                    errorCount[0]++
                    failedDevId[0] = devId
                    // Errors also count toward completion, so the summary appears once every entry
                    // has answered.
                    configuredCount++
                    if (configuredCount == deviceRoomMap.size) {
                        showConfigFailure(errorCount[0],failedDevId[0])
                    }
                }

                override fun onSuccess() {
                    configuredCount++
                    if (configuredCount == deviceRoomMap.size) {
                        showConfigFailure(errorCount[0],failedDevId[0])
                    }
                }
            })
        }
    }

    /**
     * Records the room chosen for a device and updates the room list
     */
    override fun updateDeviceRoom(bean: DeviceBaseBean) {
        // The room id is read from getTimestamp and the device id from devName.
        val roomId = bean.getTimestamp()
        val deviceId = bean.devName
        val isSelected = bean.isSelected()

        // Selecting records or replaces the room for the device; deselecting removes its entry.
        if (isSelected) {
            deviceRoomMap[deviceId]=roomId
        } else {
            if (deviceRoomMap.containsKey(deviceId)) {
                deviceRoomMap.remove(deviceId)
            }
        }

        // Mirrors the choice into the cached room beans that the view shows.
        val rooms = getRoomList()
        for (room in rooms) {
            val roomDevices = room.getDeviceIds()
            // Example: device D moves from room 1 to room 2 when it is selected for room 2; room 2
            // gains D here, and room 1 loses it in the else branch below.
            if (room.getRoomId() == roomId) {
                // A room with no device list gets a new one only when the device is being
                // selected.
                if (roomDevices == null) {
                    if (isSelected) {
                        val newDeviceIds = ArrayList<String>()
                        newDeviceIds.add(deviceId)
                        room.setDeviceIds(newDeviceIds)
                    }
                } else {
                    if (isSelected) {
                        if (!roomDevices.contains(deviceId)) {
                            roomDevices.add(deviceId)
                        }
                    } else {
                        if (roomDevices.contains(deviceId)) {
                            roomDevices.remove(deviceId)
                        }
                    }
                }
            } else {
                // Every other room drops the device, so it appears under at most one room.
                if (roomDevices != null && roomDevices.contains(deviceId)) {
                    roomDevices.remove(deviceId)
                }
            }
        }

        view.updateRoomList(rooms)
    }

    /**
     * Hides the loading state and shows a failure dialog if any device could not be moved
     */
    private fun showConfigFailure(errorCount: Int, devId: String) {
        // The loading state is cleared before the result is shown.
        view.setLoading(false)
        // With no errors the bind screen finishes at once; otherwise a dialog appears, confirming
        // it finishes the screen and cancelling leaves the user on it.
        if (errorCount == 0) {
            view.finishBind()
        } else {
            // One id is added per run, even when several devices failed.
            failedDevIds.add(devId)
            val message = String.format(mContext.getString(R.string.t), errorCount)
            // The context is cast to Activity for the dialog, so it must be one, or the cast
            // throws ClassCastException.
            FamilyDialogUtils.showConfirmAndCancelDialog(
                mContext as Activity,
                mContext.getString(R.string.y),
                message,
                object : FamilyDialogUtils.ConfirmAndCancelListener {
                    override fun onConfirmClick() {
                        view.finishBind()
                    }

                    override fun onCancelClick() {
                    }
                }
            )
        }
    }

    override fun getDeviceIds():ArrayList<String> {
        return deviceIds
    }

    /**
     * True when no device has a room chosen, in which case updateDeviceToRoom would send no
     * requests.
     */
    override fun isDeviceRoomMapEmpty(): Boolean {
        return deviceRoomMap.isEmpty()
    }

    /**
     * Loads the rooms of the current home when the room feature is enabled
     */
    private fun loadRoomList(): List<RoomBaseBean> {
        return try {
            // A boolean resource controls whether rooms are loaded at all; when it is false the
            // list is empty.
            if (!MicroContext.getApplication().resources.getBoolean(R.bool.a)) return ArrayList()
            // A null room result from the SDK also gives an empty list.
            val relations = SDKOperateManager.getRooms(SDKOperateManager.getCurrentHomeId()) ?: return ArrayList()
            relations.map {
                RoomBaseBean().apply {
                    setRoomId(it.id)
                    setRoomName(it.name)
                }
            }.toList()
        } catch (e: Exception) {
            // Any exception gives an empty list, and getRoomList caches it, so loading is not
            // retried.
            ArrayList()
        }
    }

    private fun getRoomList(): List<RoomBaseBean> {
        if (roomList == null) {
            roomList = loadRoomList()
        }
        // Not null here, since loadRoomList returns a list on every path.
        return roomList!!
    }

    /**
     * Returns an empty list when the home instance or its bean is null.
     */
    private fun getSigMeshList(spaceId: Long): List<SigMeshBean> {
        val currentHome = ThingHomeSdk.newHomeInstance(spaceId)
        if (currentHome != null) {
            if (currentHome.homeBean != null) {
                return currentHome.homeBean.sigMeshList
            }
        }
        return ArrayList()
    }


    fun releaseBindData() {
        val weAllFailed = deviceIds.size == 1 && failedDevIds.isNotEmpty() && failedDevIds.contains(deviceIds[0])
        // Clears the shared state of the BindDeviceManager singleton.
        BindDeviceManager.getInstance().clear()
    }

    companion object {
        private val TAG = "BindSuccessPresenter"
    }
}
