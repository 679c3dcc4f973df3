/*
 * Runs the check steps of a fitment task and shows their results as dialogs that list devices.
 * Most check methods refill one of the object's shared position lists from PositionManager or the
 * template cache. When that list has items they show a device-list dialog and return true;
 * otherwise they return false. The unconfigured and failed-validation checks share
 * showResultDialog, which uses a flag to choose the list, title, buttons and follow-up dialog.
 * Because the lists belong to the singleton, each call clears and refills them, and dialog
 * callbacks read whatever the lists hold when a button is tapped.
 */
package com.calverex.fitment.construction.manager

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calverex.fitment.construction.R
import com.calverex.fitment.construction.enums.DeviceState
import com.calverex.fitment.construction.ui.adapter.DeviceConfigAdapter
import com.calverex.fitment.construction.ui.contract.IMinimalViewContract
import com.calverex.fitment.free.ui.activity.repair.batchremove.remove.DeviceRemoveManager
import com.calverex.fitment.free.ui.logic.position.PositionUtil
import com.calverex.fitment.free.ui.logic.position.TemplatePositionCache
import com.calverex.fitment.free.ui.logic.position.isConfigurableDevice
import com.calverex.fitment.free.util.Utils
import com.calverex.fitment.sdk.ThingFitmentSDK
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean
import com.calverex.smart.activator.plug.mesosphere.ThingDeviceActivatorManager
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils

/**
 * <p>
 * 检测任务管理类
 * </p>
 *
 */

object CheckManager {

    /**
     * Log tag shared by every L.i call in this object.
     */
    private val tag = "CheckManager"

    /**
     * 配网点位列表
     */
    val configNetList: MutableList<ThingFitmentPositionBean> = mutableListOf()

    /**
     * 未配网的点位
     */
    private val unconfiguredPositions: MutableList<ThingFitmentPositionBean> = mutableListOf()

    /**
     * 未通过校验的点位
     */
    val failedPositions: MutableList<ThingFitmentPositionBean> = mutableListOf()
    /**
     * 待删除的设备id
     */
    val selectedDeviceIds: MutableList<String> = arrayListOf()

    /**
     * Created once, on first access, and passed to every DeviceConfigAdapter. When it is null,
     * checkExceptionDevices looks up no devices and so reports no abnormal positions.
     */
    private val fitmentTaskData: IThingFitmentTaskData? by lazy {
        ThingFitmentSDK.newFitmentTaskDataInstance()
    }

    /**
     * 批量删除设备对象
     */
    private val multiDeviceDeleteManager by lazy {
        // One remover, created lazily, is shared by deleteSelectedDevices and
        // checkNoConfigPositions.
        DeviceRemoveManager()
    }

    /**
     * 获取待删除的设备id列表
     * @return 待删除的设备id列表
     */
    fun getSelectedDeviceIdList() = selectedDeviceIds

    /**
     * 获取未通过校验的点位列表
     * @return 未通过校验的点位列表
     */
    fun getFailedPositionList() = failedPositions

    /**
     * 清空未通过校验的点位列表
     */
    fun clearFailedPositions() {
        // Only the failed positions are cleared here; selectedDeviceIds keeps its ids until the
        // delete dialog's confirm button clears it.
        failedPositions.clear()
    }

    /**
     * Shows the failed-validation dialog with only a confirm button, sizes it, then starts
     * removing the selected devices at once. Removal does not wait for the confirm tap.
     */
    private fun showDeleteConfirmDialog(
        context: Context?,
        title: String,
        confirm: String?,
        view: View,
        mView: IMinimalViewContract
    ) {

        val dialog = FamilyDialogUtils.showCustomDialog(
            context,
            title,
            "",
            confirm,
            "",
            false,
            view,
            object : BooleanConfirmAndCancelListener {
                override fun onCancel(data: Any?): Boolean {
                    return true
                }

                override fun onConfirm(data: Any?): Boolean {
                    // Both lists are emptied so that the next validation starts fresh. The removal
                    // requests were already sent when the dialog opened, and each callback holds
                    // its own id.
                    selectedDeviceIds.clear()
                    failedPositions.clear()
                    return true
                }


            }
        )

        adjustDialogHeight(context, dialog, failedPositions)

        deleteSelectedDevices(mView)
    }


    /**
     * Sends one removal request per id, in list order. Results come back through callbacks, so
     * onDeviceIdChanged can arrive in any order. Failures are only logged, and the id is not
     * retried or taken out of the list.
     */
    private fun deleteSelectedDevices(mView: IMinimalViewContract) {
        selectedDeviceIds.forEachIndexed { _, deviceId ->
            multiDeviceDeleteManager.removeDevice(
                deviceId,
                object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        L.i(
                            tag,
                            "device remove error on thread: ${Thread.currentThread().name} and error message: $error"
                        )
                    }

                    override fun onSuccess() {
                        mView.onDeviceIdChanged(deviceId)
                        L.i(
                            tag,
                            "device remove success on thread: ${Thread.currentThread().name} and device id: $deviceId"
                        )
                    }
                }
            )
        }
    }


    /**
     * Sets the dialog height from the number of items: 1 gives a quarter of the screen, 2 gives a
     * third, and any other count, including 0, gives half. For example, a 2400 px screen with 2
     * items gives 800 px. If the dialog has no window, nothing changes.
     */
    private fun adjustDialogHeight(
        context: Context?,
        dialog: Dialog,
        list: MutableList<ThingFitmentPositionBean>
    ) {
        val window = dialog.window
        val layoutParams = window?.attributes
        when (list.size) {
            1 -> {
                layoutParams?.height = Utils.getScreenHeight(context) / 4
            }

            2 -> {
                layoutParams?.height = Utils.getScreenHeight(context) / 3
            }

            else -> {
                layoutParams?.height = Utils.getScreenHeight(context) / 2
            }
        }

        // Writing the attributes back is what applies the new height to the window.
        dialog.window?.attributes = layoutParams
    }


    /**
     * With configNetFlag true, the dialog lists unconfiguredPositions and offers go-configure and
     * skip buttons. With it false, the dialog lists failedPositions, offers only confirm, and goes
     * down the delete path. In both cases the adapter receives NET_DEPLOYED_TYPE.
     */
    private fun showResultDialog(
        context: Context?,
        configNetFlag: Boolean,
        mView: IMinimalViewContract
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_device_list, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_device_list)

        val list = if (configNetFlag) {
            unconfiguredPositions
        } else {
            failedPositions
        }

        val deviceConfigAdapter =
            DeviceConfigAdapter(context, configNetFlag, DeviceState.NET_DEPLOYED_TYPE, list, fitmentTaskData)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = deviceConfigAdapter

        val titleFormat = if (configNetFlag) {
            // The fallback format is used when there is no context to read resources from.
            context?.resources?.getString(R.string.devices_not_configured) ?: "%d devices not configured"
        } else {
            context?.resources?.getString(R.string.devices_failed_validation) ?: "%d devices failed validation"
        }

        // The count fills the %d placeholder. For example, 3 unconfigured positions with the
        // fallback format give "3 devices not configured".
        val title = String.format(
            titleFormat,
            if (configNetFlag) {
                unconfiguredPositions.size
            } else {
                failedPositions.size
            }
        )

        val confirm = if (configNetFlag) {
            context?.resources?.getString(R.string.go_configure)
        } else context?.resources?.getString(R.string.confirm)

        val skip = context?.resources?.getString(R.string.skip)

        if (configNetFlag) {
            showDeviceConfigDialog(context, title, confirm, skip, view, mView)
        } else {
            showDeleteConfirmDialog(context, title, confirm, view, mView)
        }
    }

    /**
     * Skip tells the view how many positions remain unconfigured, and confirm opens device
     * activation. This dialog is the only one that passes a skip label and true as the boolean
     * argument.
     */
    private fun showDeviceConfigDialog(
        context: Context?,
        title: String,
        confirm: String?,
        skip: String?,
        view: View,
        mView: IMinimalViewContract
    ) {
        val dialog =
            FamilyDialogUtils.showCustomDialog(
                context,
                title,
                "",
                confirm,
                skip,
                true,
                view,
                object : BooleanConfirmAndCancelListener {
                    override fun onCancel(data: Any?): Boolean {
                        // The count is read when the button is tapped, so it reflects the most
                        // recent refill.
                        mView.onUnConfigNet(unconfiguredPositions.size)
                        return true
                    }

                    override fun onConfirm(data: Any?): Boolean {
                        // The context must be an Activity, because this cast throws for any other
                        // Context.
                        ThingDeviceActivatorManager.startDeviceActivator(context as Activity)
                        return true
                    }
                }
            )
        adjustDialogHeight(context, dialog, unconfiguredPositions)
    }

    /**
     * 检查异常设备
     * @param context 上下文
     * @param taskId 任务id
     * @param deviceOfflineCanSubmitTask 设备离线时是否可以提交任务
     * @return 是否存在异常设备
     */
    fun checkExceptionDevices(
        context: Context?,
        taskId: String?,
        deviceOfflineCanSubmitTask: Boolean?
    ): Boolean {
        // A position can be added twice, once for being offline and once for a missing parent
        // name. The loop after the scan removes such duplicates.
        val positions = mutableListOf<ThingFitmentPositionBean>()
        val positionSet = mutableSetOf<ThingFitmentPositionBean>()
        // Each secondary position of the task is checked through its device. Positions whose
        // device cannot be found are skipped.
        TemplatePositionCache.getInstance().getSecondaryPositions(taskId)?.forEach {
            fitmentTaskData?.let { task ->
                val ownerId = it.deviceId
                val device = task.getDevice(ownerId)
                device?.let { _ ->
                    if (deviceOfflineCanSubmitTask == false && !device.isOnline) {
                        positions.add(it)
                    }
                    if (!device.isConfigurableDevice()) {
                        // 所属设备名为空时视为异常设备
                        val parentDeviceName = PositionUtil.getParentCustomDeviceName(taskId!!, device)
                        if (TextUtils.isEmpty(parentDeviceName)) {
                            positions.add(it)
                        }
                    }
                }
            }
        }
        // The set keeps the first occurrence of each position and the iterator removes later
        // repeats, so the original order is kept. Duplicates are detected through the bean's
        // equality.
        val iterator = positions.iterator()
        while (iterator.hasNext()) {
            if (!positionSet.add(iterator.next())) {
                iterator.remove()
            }
        }
        // This dialog only informs the user. Both buttons simply close it.
        if (positions.size > 0) {
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_device_list, null)
            val recyclerView = view.findViewById<RecyclerView>(R.id.rv_device_list)
            val deviceConfigAdapter =
                DeviceConfigAdapter(
                    context,
                    false,
                    DeviceState.DEVICE_EXCEPTION_TYPE,
                    positions,
                    fitmentTaskData
                )
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = deviceConfigAdapter

            val titleFormat =
                context?.resources?.getString(R.string.devices_abnormal) ?: "%d devices abnormal"

            val title = String.format(
                titleFormat,
                positions.size
            )
            val confirm =
                context?.resources?.getString(R.string.confirm)
            val dialog =
                FamilyDialogUtils.showCustomDialog(
                    context,
                    title,
                    "",
                    confirm,
                    "",
                    false,
                    view,
                    object : BooleanConfirmAndCancelListener {
                        override fun onCancel(obj: Any?): Boolean {
                            return true
                        }

                        override fun onConfirm(obj: Any?): Boolean {
                            return true
                        }
                    })
            adjustDialogHeight(context, dialog, positions)
            // True means abnormal devices were found and the dialog was shown.
            return true
        }
        return false
    }

    /**
     * Refills unconfiguredPositions from the task filter. An empty result notifies the view with
     * no count and returns false; otherwise the configure dialog is shown.
     */
    fun checkUnconfiguredPositions(
        context: Context?,
        fitmentTask: ThingFitmentTaskDetailBean?,
        mView: IMinimalViewContract
    ): Boolean {
        unconfiguredPositions.clear()
        val list = PositionManager.filterPositionsByTask(fitmentTask)

        unconfiguredPositions.addAll(list)

        if (list.isEmpty()) {
            mView.onUnConfigNet()
            return false
        }

        showResultDialog(context, true, mView)

        return true
    }


    /**
     * Lists every position PositionManager holds, not just those filtered by task. The dialog is
     * shown even when the list is empty, with a count of 0 and half-screen height.
     */
    fun showAllUnconfiguredPositions(
        context: Context?, fitmentTask: ThingFitmentTaskDetailBean?,
        mView: IMinimalViewContract,
    ) {
        unconfiguredPositions.clear()
        val list: MutableList<ThingFitmentPositionBean> =
            PositionManager.getPositions()

        unconfiguredPositions.addAll(list)

        showResultDialog(context, true, mView)
    }


    /**
     * Works like checkUnconfiguredPositions, except that an empty result returns false without
     * notifying the view.
     */
    fun checkUnconfiguredQuietly(
        context: Context?,
        fitmentTask: ThingFitmentTaskDetailBean?,
        mView: IMinimalViewContract
    ): Boolean {
        unconfiguredPositions.clear()

        val list = PositionManager.filterPositionsByTask(fitmentTask)

        unconfiguredPositions.addAll(list)

        if (list.isEmpty()) return false

        showResultDialog(context, true, mView)
        return true
    }


    /**
     * Collects positions that have no relation and shows the delete dialog for them. Their device
     * ids are added to selectedDeviceIds without clearing it first, so ids pile up across calls
     * until the dialog's confirm button clears them.
     */
    fun checkFailedValidation(
        context: Context?,
        fitmentTask: ThingFitmentTaskDetailBean?,
        mView: IMinimalViewContract
    ): Boolean {
        failedPositions.clear()
        // A null result counts as no failures: nothing is added and false is returned.
        val checkPidNoPositionList =
            PositionManager.buildNoRelationPositions(fitmentTask)

        // These ids are the ones deleteSelectedDevices removes once the dialog is shown.
        checkPidNoPositionList?.forEach {
            selectedDeviceIds.add(it.deviceId)
        }

        if (checkPidNoPositionList != null) {
            failedPositions.addAll(checkPidNoPositionList)
        }
        L.i(tag, "checkPidNoPositionList:$failedPositions")

        if (failedPositions.size > 0) {
            showResultDialog(context, false, mView)
            return true
        }
        return false
    }


    /**
     * Works directly on the caller's list: it shows the list, then starts removing the device of
     * every item. Returns false for a null or empty list.
     */
    fun checkNoConfigPositions(
        context: Context?,
        noConfigList: MutableList<ThingFitmentPositionBean>?,
        mView: IMinimalViewContract
    ): Boolean {
        noConfigList?.let {
            if (it.isNotEmpty()) {

                val view = LayoutInflater.from(context).inflate(R.layout.dialog_device_list, null)

                val recyclerView = view.findViewById<RecyclerView>(R.id.rv_device_list)

                val deviceConfigAdapter = DeviceConfigAdapter(
                    context,
                    false,
                    DeviceState.NOT_CONFIG_TYPE,
                    it,
                    fitmentTaskData
                )

                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter = deviceConfigAdapter

                val titleFormat =
                    context?.resources?.getString(R.string.devices_cannot_be_configured) ?: "%d devices not be configured"

                val title = String.format(
                    titleFormat,
                    it.size
                )

                val confirm = context?.resources?.getString(R.string.confirm)

                val dialog = FamilyDialogUtils.showCustomDialog(
                    context,
                    title,
                    "",
                    confirm,
                    "",
                    false,
                    view,
                    object : BooleanConfirmAndCancelListener {
                        override fun onCancel(data: Any?): Boolean {
                            return true
                        }

                        override fun onConfirm(data: Any?): Boolean {
                            // Confirm empties the caller's own list in place, not a copy of it.
                            it.clear()
                            return true
                        }

                    })

                // The height is set from the list size while the list is still full, before any
                // confirm tap can clear it.
                adjustDialogHeight(context, dialog, it)
                it.forEach { item ->
                    val devId = item.deviceId ?: return@forEach
                    multiDeviceDeleteManager.removeDevice(
                        devId, object : IResultCallback {
                            override fun onError(code: String?, error: String?) {
                                L.i(
                                    tag,
                                    "device remove error on thread: ${Thread.currentThread().name} and error message: $error"
                                )
                            }

                            override fun onSuccess() {
                                mView.onDeviceIdChanged(devId)
                                L.i(
                                    tag,
                                    "device remove success on thread: ${Thread.currentThread().name} and device id: $devId"
                                )
                            }

                        }
                    )
                }

                return true
            }
        }

        return false
    }

    /**
     * Replaces configNetList with the task's device positions. If the builder returns null, the
     * list stays empty and the view is not notified.
     */
    fun loadConfigNetList(
        mTaskId: String?,
        fitmentTask: ThingFitmentTaskDetailBean?,
        mView: IMinimalViewContract
    ) {
        configNetList.clear()
        val alreadyConfigList = PositionManager.buildDevicePositions(fitmentTask)
        alreadyConfigList?.let {
            configNetList.addAll(it)
            // The view receives the object's own list, so later calls to this method change the
            // list the view already holds.
            mView.onAlreadyConfigLoaded(configNetList)
            L.i(tag, "configNetList.size:${configNetList.size}")
        }
    }
}
