/*
 * Presents the outcome of a batch of device bindings, then moves the bound devices into rooms.
 * showBindResult loads the current home's rooms once and caches them. It merges the bound devices
 * with the failed-activation records into one list, deduplicated by device id, which the view
 * displays. Building that list also fills devIdList and sets the strong-bind flag.
 * updateDeviceToRoom sends one add-device request per entry of devRoomMap and counts the answers;
 * on the last one it hides the panel and either finishes or asks the user to confirm despite
 * errors.
 */
package com.calverex.fitment.activator.nonenet.ui.contract.presenter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.calverex.fitment.activator.nonenet.R
import com.calverex.fitment.activator.nonenet.data.LocalDevConfigFacadeBean
import com.calverex.fitment.activator.nonenet.data.RoomBaseBean
import com.calverex.fitment.activator.nonenet.ui.contract.BindSuccessContract
import com.calverex.fitment.sdk.nonenet.manager.NoneNetManagerFactory
import com.calverex.fitment.sdk.nonenet.util.DeviceIconCache
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.ui.kit.bean.DevConfigFacadeBean
import com.calverex.smart.activator.ui.kit.utils.SDKOperateManager
import com.calverex.smart.android.mvp.presenter.BasePresenter
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils
import com.calverex.smart.utils.ToastUtil
import com.calverex.stencil.global.model.ISuccessCallback
import java.util.concurrent.ConcurrentHashMap

class LocalBindSuccessPresenter(private val mContext: Context, private val view: BindSuccessContract.View) :
    BasePresenter(), BindSuccessContract.Present {

    /**
     * Stays null until getRoomList first runs, then holds the cached rooms.
     */
    private var roomList: List<RoomBaseBean>? = null
    /**
     * Every distinct device id seen in a bound-device list, appended on each buildDevConfigList
     * call and not cleared in this class.
     */
    override val devIdList = ArrayList<String>()
    /**
     * Maps device id to target room id; updateDeviceToRoom walks it and uses its size to detect
     * the last answer.
     */
    private val devRoomMap = HashMap<String, Long>()
    /**
     * Becomes true once any newly added failure record carries the guest strong-bind error code,
     * and is never reset here.
     */
    private var strongBindNotSupported = false
    val failedDevIds = ArrayList<String>()

    /**
     * Runs once per batch, on the last answer. The devId is the last device that failed, so
     * failedDevIds gets that one id per failing batch, not every device that failed.
     */
    private fun onUpdateFinished(errorCount: Int, devId: String) {
        view.setPanelVisible(false)
        if (errorCount == 0) {
            view.onFinish()
        } else {
            failedDevIds.add(devId)
            // Puts errorCount into the message text, so two failures show the number 2 in the
            // dialog body.
            val format = String.format(mContext.getString(R.string.t), errorCount)
            FamilyDialogUtils.showConfirmAndCancelDialog(
                mContext as Activity,
                mContext.getString(R.string.x),
                format,
                object : FamilyDialogUtils.ConfirmAndCancelListener {
                    // Cancelling leaves the screen open; only confirming finishes it.
                    override fun onCancelClick() {}
                    override fun onConfirmClick() {
                        view.onFinish()
                    }
                }
            )
        }
    }

    private fun getRoomList(): List<RoomBaseBean> {
        // A failed load stores an empty list, which is non-null, so later calls reuse it instead
        // of retrying.
        if (roomList == null) {
            roomList = loadRoomList()
        }
        // On a single thread roomList was just assigned if it was null, so the assertion does not
        // fail here.
        return roomList!!
    }

    private fun loadRoomList(): List<RoomBaseBean> {
        // Any exception from the SDK, or a null room list, yields an empty list instead of
        // propagating.
        return try {
            val s = SDKOperateManager.a.getCurrentHomeId()
            val subList =
                SDKOperateManager.a.getRooms(s) ?: return ArrayList()
            subList.map {
                // Only the room id and name are copied into each bean.
                RoomBaseBean().apply {
                    setRoomId(it.id)
                    setRoomName(it.name)
                }
            }.toList()
        } catch (e: Exception) {
            ArrayList()
        }
    }

    private fun buildDevConfigList(
        devList: List<DeviceBean>,
        timeLimitList: List<ThingDeviceActiveLimitBean>
    ): ArrayList<DevConfigFacadeBean> {
        val devConfigFacadeBeans = ArrayList<DevConfigFacadeBean>()
        // Keyed by device id so each device appears only once in the result
        val facadeBeanConcurrentHashMap =
            ConcurrentHashMap<String, DevConfigFacadeBean>()

        devList.forEach {
            // Blank ids are skipped; for a repeated id the first entry wins.
            if (!TextUtils.isEmpty(it.devId) && !facadeBeanConcurrentHashMap.containsKey(it.devId)) {
                val devConfigFacadeBean = LocalDevConfigFacadeBean().apply {
                    devId = it.devId
                }
                val fDeviceBean = NoneNetManagerFactory.getFitmentManager().getFDeviceBeanByRealDevId(it.devId)
                val productConfigBean = fDeviceBean?.productConfigBean
                // Without a local fitment record or product config, the entry has no type or icon,
                // only name and UUID.
                if (fDeviceBean != null && productConfigBean != null) {
                    devConfigFacadeBean.devType = productConfigBean.category
                    val iconUrl = DeviceIconCache.getInstance().getIcon(productConfigBean.id)
                    devConfigFacadeBean.iconUrl = iconUrl
                }
                devConfigFacadeBean.name = it.name
                devConfigFacadeBean.devUUID = it.uuid
                devConfigFacadeBeans.add(devConfigFacadeBean)
                facadeBeanConcurrentHashMap[it.devId] = devConfigFacadeBean
            }
            // Runs for every bound device whether or not an entry was built, and keeps ids unique
            // through a linear contains check.
            if (!devIdList.contains(it.devId)) {
                devIdList.add(it.devId)
            }
        }

        timeLimitList.forEach {
            // A failure whose id matches a bound device is dropped, because bound devices were
            // added first; the result lists successes and then failures.
            if (!TextUtils.isEmpty(it.id) && !facadeBeanConcurrentHashMap.containsKey(it.id)) {
                val devConfigFacadeBean = DevConfigFacadeBean().apply {
                    name = it.name
                    failStatus = it.errorMsg
                    iconUrl = it.iconUrl
                    devId = it.id
                    errorCode = it.errorCode
                    devUUID = it.uuid
                }
                devConfigFacadeBeans.add(devConfigFacadeBean)
                facadeBeanConcurrentHashMap[it.id] = devConfigFacadeBean
                if (TextUtils.equals(it.errorCode, "GUEST_NOT_SUPPORT_STRONG_BIND")) {
                    strongBindNotSupported = true
                }
            }
        }

        return devConfigFacadeBeans
    }

    fun isStrongBindNotSupported(): Boolean {
        return strongBindNotSupported
    }

    override fun renameDevice2(devId: String, titleName: String, callback: ISuccessCallback) {
        // Uses a fresh device instance. The caller's callback hears only success, with the new
        // name, while an error only shows a toast.
        val iThingDevice = ThingHomeSdk.newDeviceInstance(devId)
        iThingDevice.renameDevice(titleName, object : IResultCallback {
            override fun onError(code: String, error: String) {
                ToastUtil.c(
                    mContext,
                    "${mContext.getString(R.string.h)} $error"
                )
            }

            override fun onSuccess() {
                callback.onSuccess(titleName)
                ToastUtil.c(
                    mContext,
                    mContext.getString(R.string.q)
                )
            }
        })
    }

    override fun showBindResult(
        context: Context,
        deviceList: List<DeviceBean>,
        failureList: List<ThingDeviceActiveLimitBean>
    ) {
        // The rooms come from the cache, so a second call reuses the first load.
        val rooms: List<RoomBaseBean> = getRoomList()
        val devConfigFacadeBeans: ArrayList<DevConfigFacadeBean> =
            buildDevConfigList(deviceList, failureList)
        view.showBindSuccess(context, rooms, devConfigFacadeBeans)
    }

    private var finishedCount = 0

    override fun updateDeviceToRoom() {
        var errorCount = 0
        var failedDevId = ""
        // Reset on each run so the completion check counts only this batch's answers.
        finishedCount = 0
        view.setPanelVisible(true)
        // All requests start at once, and their callbacks share errorCount, failedDevId and
        // finishedCount. For example, with three entries where one fails, the third answer sees
        // finishedCount 3 and calls onUpdateFinished(1, that id).
        for ((devId, value) in devRoomMap) {
            // Result is reported once every device has answered
            ThingHomeSdk.newRoomInstance(value)
                .addDevice(devId, object : IResultCallback {

                    override fun onError(errorCode: String, errorMsg: String) {
                        // Every error overwrites failedDevId, so after the loop it names whichever
                        // failure answered last.
                        errorCount++
                        failedDevId = devId
                        finishedCount++
                        if (finishedCount == devRoomMap.size) {
                            onUpdateFinished(errorCount, failedDevId)
                        }
                    }

                    override fun onSuccess() {
                        // A success only counts toward completion; errorCount and failedDevId keep
                        // what earlier errors set.
                        finishedCount++
                        if (finishedCount == devRoomMap.size) {
                            onUpdateFinished(errorCount, failedDevId)
                        }
                    }
                })
        }
    }

    /**
     * True when no device is waiting to be moved into a room.
     */
    override val isDevRoomMapEmpty: Boolean
        get() = devRoomMap.isEmpty()
}
