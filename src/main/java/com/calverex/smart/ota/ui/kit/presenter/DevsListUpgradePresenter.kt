/*
 * Presents the firmware-upgrade device list for one home and drives upgrades on it. User actions
 * such as refresh, select, single or batch upgrade go to a model built with the presenter's
 * handler, and the Result messages it delivers are handled in handleMessage, which updates the
 * view. Every list delivery or status update rebuilds three shared caches: upgradeList,
 * upgradableDevIds and lastUpdatedList. selectDevice must run before a batch-check result arrives,
 * because that result may fall back to upgrading currentDevId. With upgradeMode 1, a failure or
 * finish status for one device starts the next device in list order.
 */
package com.calverex.smart.ota.ui.kit.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.mvp.bean.Result
import com.calverex.smart.android.mvp.presenter.BasePresenter
import com.calverex.smart.api.router.UrlBuilder
import com.calverex.smart.api.router.UrlRouter
import com.calverex.smart.device.bean.BatchFirmwareConfirmInfo
import com.calverex.smart.device.bean.FirmwareCheckResult
import com.calverex.smart.ota.ui.kit.R
import com.calverex.smart.ota.ui.kit.bean.DevOtaStatusUIBean
import com.calverex.smart.ota.ui.kit.bean.UpgradeDevUIBean
import com.calverex.smart.ota.ui.kit.contract.UpgradeDevListContract
import com.calverex.smart.ota.ui.kit.model.DevUpgradeListModel
import com.calverex.smart.ota.ui.kit.model.IUpgradeDevListModel
import com.calverex.smart.ota.ui.kit.util.DeviceUtils
import com.calverex.smart.ota.ui.kit.util.OtaDataWrapper
import com.calverex.smart.ota.ui.kit.util.OtaDialogUtils
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener
import com.calverex.smart.uispecs.component.toast.ThingToast
import com.calverex.stencil.app.ApiConfig
import com.calverex.stencil.app.Wgine

/**
 * Sends user actions to the model and turns the model's messages back into view calls, keeping
 * selection and upgradability state between them.
 */
class DevsListUpgradePresenter(
    private val context: Context,
    private val homeId: String,
    private val mView: UpgradeDevListContract.IDevListView
) : BasePresenter(), UpgradeDevListContract.IPresenter {
    /**
     * The model is built with mHandler, which handleMessage serves.
     */
    private val model: IUpgradeDevListModel = DevUpgradeListModel(
        homeId,
        context,
        mHandler
    )

    /**
     * Counts success reports per devId so the success toast shows once per pair of reports. For
     * example, the first report shows it and the second removes the entry silently.
     */
    private var successCallCounts = mutableMapOf<String, Int>()

    /**
     * Only the value 1 triggers chaining to the next device in handleUpgradeListStatus; the
     * default 2 and any other value leave each upgrade standalone.
     */
    private var upgradeMode = 2 // 单个设备升级 or 顺序升级模式
    private var upgradeList = mutableListOf<UpgradeDevUIBean>() // 可升级设备列表缓存
    private var currentDevId: String = "" // 当前选中设备id
    /**
     * Ids that are not upgrading and support update, rebuilt on each list delivery or status
     * update; used as the default batch and for getUpgradableCount.
     */
    private var upgradableDevIds: MutableList<String> =
        mutableListOf<String>()
    /**
     * List snapshot from the previous delivery. The finished branch looks the device up here, not
     * in the new list, before replacing it.
     */
    private var lastUpdatedList: List<UpgradeDevUIBean> = mutableListOf() // 上次升级后的可升级设备列表

    /**
     * 批量升级
     *
     * 执行升级操作
     */
    override fun batchUpgrade(deviceIdList: MutableList<String>?) {
        L.i("firmware_ota_DevsListUpgradePresenter", "batchUpgrade:" + deviceIdList)
        // A null argument means upgrade everything currently upgradable. A one-element list takes
        // the single-device path with its checker. Every other size, zero included, goes to
        // model.batchUpgrade.
        val actualList = deviceIdList ?: upgradableDevIds
        // 只有一个设备时，单独升级该设备
        if (actualList.size == 1) {
            startUpgrade(actualList[0])
        } else {
            model.batchUpgrade(actualList)
        }
    }

    /**
     * Every message routed here must carry a Result in obj, because the cast runs before the
     * what-code is examined. Codes not listed fall through to the base handler untouched.
     */
    override fun handleMessage(msg: Message): Boolean {
        val result = msg.obj as Result
        when (msg.what) {
            16 -> {
                val filteredDevices = result.obj as List<UpgradeDevUIBean>
                ProgressUtils.dismissLoadingDialog()
                if (mView.isRefreshing()) {
                    mView.finishRefresh()
                }
                // An empty delivery shows the empty view but leaves the cached lists and ids from
                // the last non-empty delivery in place.
                if (filteredDevices.isEmpty()) {
                    mView.showEmptyView()
                } else {
                    lastUpdatedList = filteredDevices
                    upgradeList.clear()
                    upgradableDevIds.clear()
                    // updateSelectState changes the beans themselves, so the list shown and the
                    // list cached share the same objects.
                    val updateSelectList: List<UpgradeDevUIBean> = updateSelectState(filteredDevices)
                    L.i("firmware_ota_DeviceOtaListActivity", "after checkOptional list:" + updateSelectList)
                    upgradeList.addAll(updateSelectList)
                    for (bean in updateSelectList) {
                        if (!OtaDataWrapper.isUpgrading(bean.otaStatus) && bean.isSupportUpdate) {
                            upgradableDevIds.add(bean.devId)
                        }
                    }
                    mView.showDeviceList(updateSelectList)
                }
            }

            17 -> {
                ProgressUtils.dismissLoadingDialog()
                // During a pull-to-refresh the current list stays on screen instead of switching
                // to the failure view.
                if (!mView.isRefreshing()) {
                    mView.showLoadFailedView()
                }
            }

            18 -> {
                // The payload pairs the device whose status changed with the full list as it is
                // after that change.
                val pair = result.obj as Pair<DevOtaStatusUIBean, List<UpgradeDevUIBean>>
                handleUpgradeListStatus(pair.first, pair.second)
            }

            19 -> {
                L.i("firmware_ota_DevsListUpgradePresenter", "all devices upgraded succeed in this home.")
                mView.showEmptyView()
            }

            21 -> {
                ProgressUtils.dismissLoadingDialog()
                val checkResult = result.obj as FirmwareCheckResult
                // If grouping is supported, the batch dialog lists the model's batch devices.
                // Otherwise only the device last passed to selectDevice is upgraded.
                if (checkResult.isSupportGroup) {
                    // 有设备可批量升级
                    L.i("firmware_ota_DevsListUpgradePresenter", "There are devices that can be upgraded in bulk together")
                    mView.showBatchUpgradeDialog(model.getBatchUpgradeDevices())
                } else {
                    L.i("firmware_ota_DevsListUpgradePresenter", "There are no devices that can be upgraded in bulk together")
                    // 没有设备可以进行批量升级，则直接为该设备进行单个固件升级
                    startUpgrade(currentDevId)
                }
            }

            22 -> {
                ProgressUtils.dismissLoadingDialog()
                L.i("firmware_ota_DevsListUpgradePresenter", "WHAT_REQUEST_BATCH_DEV_LIST_FAILED ：" + result.errorCode + " " + result.error)
                // The server error text is shown to the user as is; the error code is only logged.
                ThingToast.show(context, result.error)
            }

            23 -> {
                val confirmInfo = result.obj
                L.i("firmware_ota_DevsListUpgradePresenter", "WHAT_BATCH_OTA_SUCCESS :$confirmInfo")
                handleBatchOtaSuccess(confirmInfo as BatchFirmwareConfirmInfo)
            }

            24 -> {
                // A failed batch confirmation only closes the loading dialog and logs; the view is
                // not told.
                ProgressUtils.dismissLoadingDialog()
                L.i("firmware_ota_DevsListUpgradePresenter", "WHAT_BATCH_OTA_FAILED ：" + result.errorCode + " " + result.error)
            }
        }
        return super.handleMessage(msg)
    }

    /**
     * Marks each bean selectable (1) when it is not upgrading and supports update, otherwise 0,
     * and returns the same list instance, not a copy.
     */
    private fun updateSelectState(list: List<UpgradeDevUIBean>): List<UpgradeDevUIBean> {
        var bean: UpgradeDevUIBean
        for (i in list.indices) {
            bean = list[i]
            if (!OtaDataWrapper.isUpgrading(bean.otaStatus) && bean.isSupportUpdate) {
                bean.select = 1
            } else {
                bean.select = 0
            }
        }
        return list
    }

    /**
     * 刷新设备列表
     */
    override fun refreshDevices() {
        // The loading dialog opened here is closed by the list-delivered, list-failed and other
        // message branches in handleMessage.
        ProgressUtils.showTextLoading(context)
        model.requestUpgradeDevices()
    }

    /**
     * 退出升级页面
     *
     * @param isFromDetail 从详情页来的，退出时要跳转到首页。
     */
    override fun exit(isFromDetail: Boolean) {
        // Coming from a detail page, the user goes to the home route instead of just closing, so
        // they don't land back on the detail screen.
        if (isFromDetail) {
            navigateHome()
        } else {
            mView.finishPage()
        }
    }

    /**
     * 获取可升级
     *
     * @return 可升级数量
     */
    override fun getUpgradableCount(): Int {
        // Reflects the last list delivery or status update, not a fresh query.
        return upgradableDevIds.size
    }

    override fun destroy() {
        model.destroy()
    }

    /**
     * 设备选中
     */
    override fun selectDevice(devId: String) {
        // Stored before the check so the batch-check result can fall back to upgrading this
        // device.
        currentDevId = devId
        L.i("firmware_ota_DevsListUpgradePresenter", "devId:$devId")
        model.checkBatchUpgrade(devId)
    }

    /**
     * 上报升级状态
     */
    override fun reportOtaStatus(statusBean: DevOtaStatusUIBean) {
        model.reportOtaStatus(statusBean)
    }

    /**
     * 启动升级
     */
    override fun startUpgrade(devId: String) {
        StringBuilder().append("startUpgrade, devId: ").append(devId).append('.')
        // If the model returns no checker for the device, nothing happens. Otherwise the upgrade
        // starts only once the checker calls back.
        model.getUpgradeChecker(devId)?.let { checker ->
            checker.check {
                L.i(
                    "firmware_ota_DevsListUpgradePresenter",
                    "startUpgrade >> after check, begin to upgrade."
                )
                model.startUpgrade(devId)
            }
        }
    }

    /**
     * 启动当前设备升级
     */
    override fun startUpgradeCurrentDevice() {
        // Empty means no device has been selected yet, so nothing starts.
        if (currentDevId.isNotEmpty()) {
            startUpgrade(currentDevId)
        }
    }

    private fun handleUpgradeListStatus(
        statusBean: DevOtaStatusUIBean,
        updatedList: List<UpgradeDevUIBean>
    ) {
        val devName = statusBean.devName
        var tip: String
        val sb = StringBuilder()
        sb.append("handleUpgradeListStatus, 【").append(devName).append("】status: ")
            .append(statusBean.status)
            .append(", errorCode: ").append(statusBean.errorCode)
        L.i("firmware_ota_DevsListUpgradePresenter", "handleUpgradeListStatus list:$updatedList")
        // Status updates rebuild selection and upgradable ids the same way a full list delivery
        // does, so counts stay correct while devices upgrade.
        val list: List<UpgradeDevUIBean> = updateSelectState(updatedList)
        L.i("firmware_ota_DeviceOtaListActivity", "after checkOptional list:$list")
        upgradeList.clear()
        upgradeList.addAll(list)
        upgradableDevIds.clear()
        for (bean in list) {
            if (!OtaDataWrapper.isUpgrading(bean.otaStatus) && bean.isSupportUpdate) {
                upgradableDevIds.add(bean.devId)
            }
        }
        mView.updateUpgradeStatus(statusBean, list)
        when (statusBean.status) {
            OtaDataWrapper.STATUS_FAILURE -> {
                // Code 5000 hands the failure to the view. Code 5005 asks the user and passes true
                // on confirm or false on cancel to model.confirmUpgrade. Code 5002 shows a tip
                // dialog. Other codes only get the chaining below.
                when (statusBean.errorCode) {
                    "5000" -> {
                        mView.onUpgradeFailed(statusBean)
                    }
                    "5005" -> {
                        OtaDialogUtils.showConfirmDialog(
                            context,
                            context.getString(R.string.ota_wifi_signal_weak_tips),
                            context.getString(R.string.ota_still_update),
                            context.getString(R.string.ota_I_know),
                            object : BooleanConfirmAndCancelListener {
                                override fun onConfirm(param: Any?): Boolean {
                                    model.confirmUpgrade(statusBean.devId, true)
                                    return true
                                }

                                override fun onCancel(param: Any?): Boolean {
                                    model.confirmUpgrade(statusBean.devId, false)
                                    return true
                                }
                            })
                    }
                    "5002" -> {
                        tip = context.getString(R.string.ota_upgrade_ble_device_update_max)
                        OtaDialogUtils.showTipDialog(
                            context, tip,
                            context.getString(R.string.ota_I_know)
                        )
                    }
                }
                if (upgradeMode == 1) {
                    var nextIndex = 0
                    // nextIndex ends up one past the last matching position. For example, B
                    // failing in [A, B, C] gives 2, so C starts. If B is not in the list,
                    // nextIndex stays 0 and nothing starts.
                    for ((i, bean) in updatedList.withIndex()) {
                        print(bean)
                        if (TextUtils.equals(
                                updatedList[i].devId,
                                statusBean.devId
                            )
                        ) {
                            nextIndex = i + 1
                        }
                    }
                    // When the failed device is last, nextIndex equals the size and the chain
                    // stops.
                    if (nextIndex > 0 && nextIndex < updatedList.size) {
                        L.i(
                            "firmware_ota_DevsListUpgradePresenter",
                            "FAILURE nextIndex $nextIndex startUpgrade >> after check, begin to upgrade."
                        )
                        // This calls the model directly, skipping the checker that startUpgrade
                        // runs.
                        model.startUpgrade(updatedList[nextIndex].devId)
                    }
                }
                lastUpdatedList = updatedList
            }
            OtaDataWrapper.STATUS_ALL_FINISHED -> {
                // A finished status carrying 5000 returns early. It neither chains, nor replaces
                // lastUpdatedList, nor counts a success.
                if (TextUtils.equals(statusBean.errorCode, "5000")) {
                    return
                }
                if (upgradeMode == 1) {
                    var preIndex = -1
                    // Looks up the first match in the previous snapshot. For example, A finishing
                    // in [A, B, C] gives preIndex 0, so B starts next. A device that is last or
                    // absent starts nothing.
                    for ((i, updatedBean) in lastUpdatedList.withIndex()) {
                        if (TextUtils.equals(
                                updatedBean.devId,
                                statusBean.devId
                            )
                        ) {
                            preIndex = i
                            break
                        }
                    }
                    if (preIndex >= 0 && preIndex + 1 <= lastUpdatedList.size - 1) {
                        L.i(
                            "firmware_ota_DevsListUpgradePresenter",
                            "ALL_FINISHED preIndex $preIndex startUpgrade >> after check, begin to upgrade."
                        )
                        model.startUpgrade(lastUpdatedList[preIndex + 1].devId)
                    }
                }
                lastUpdatedList = updatedList
                // With no device name there is no toast and no counting.
                devName?.let { devname ->
                    val times = successCallCounts[statusBean.devId] ?: 0
                    successCallCounts[statusBean.devId] = times + 1
                    L.i(
                        "firmware_ota_DevsListUpgradePresenter",
                        "Current device has call success ${successCallCounts[statusBean.devId]} times."
                    )
                    // A second report clears the counter, so a third report would show the toast
                    // again.
                    if (times + 1 > 1) {
                        successCallCounts.remove(statusBean.devId)
                        return
                    }
                    ThingToast.show(
                        context, context.getString(
                            R.string.ota_device_upgrade_success,
                            devname
                        )
                    )
                }
            }
        }
    }

    /**
     * 开始固件升级
     *
     * @param devId 设备id
     */
    override fun startFirmwareUpdate(devId: String) {
        val envConfig = Wgine.getEnv()
        // Devices that must use the online environment are blocked with a tip in any other
        // environment, and the firmware page is not opened.
        if (DeviceUtils.isOnlineOnlyDevice(devId)
            && envConfig != ApiConfig.EnvConfig.ONLINE
        ) {
            OtaDialogUtils.showTipDialog(
                context,
                context.getString(R.string.env_wrong_tip),
                context.getString(R.string.ota_I_know)
            )
            return
        }
        openFirmwareUpdate(devId)
    }

    private fun openFirmwareUpdate(devId: String) {
        // Opens the firmware page through the router with the device id. from_dev_list tells that
        // page it was reached from this list.
        val routerBuilder = UrlBuilder(
            context,
            "update_firmware"
        )
        val bundle = Bundle()
        bundle.putString("devId", devId)
        bundle.putBoolean("from_dev_list", true)
        routerBuilder.putExtras(bundle)
        UrlRouter.execute(routerBuilder)
    }

    /**
     * 设置升级模式
     * 取值为 1 时按顺序依次升级
     */
    override fun setUpgradeMode(mode: Int) {
        this.upgradeMode = mode
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1002 is the request code this check accepts.
        if (resultCode == Activity.RESULT_OK && requestCode == 1002 && data != null) {
            data.getIntExtra(
                "ota_upgrade_state",
                1
            )
        }
    }

    private fun handleBatchOtaSuccess(result: BatchFirmwareConfirmInfo) {
        L.i(
            "firmware_ota_DevsListUpgradePresenter",
            "WHAT_BATCH_OTA_SUCCESS unSupportDevIds:" + result.unSupportDevIds + " confirmFailureDevIds:" + result.confirmFailureDevIds
        )
        // Unsupported ids come first, then ids whose confirmation failed. An id in both lists is
        // added, and counted, twice.
        val disUpdateList = mutableListOf<String>()
        val unSupportDevIds = result.unSupportDevIds
        if (unSupportDevIds != null) {
            disUpdateList.addAll(unSupportDevIds)
        }
        val confirmFailureDevIds = result.confirmFailureDevIds
        if (confirmFailureDevIds != null) {
            disUpdateList.addAll(confirmFailureDevIds)
        }
        L.i("firmware_ota_DevsListUpgradePresenter", "disUpdateList:$disUpdateList")
        if (disUpdateList.size > 0) {
            // The tip names only the first device plus the total count. If that device or its name
            // is not found, no tip is shown, but statuses are still updated.
            val firstDevId = disUpdateList[0]
            val bean = DeviceUtils.getDeviceBean(firstDevId)
            var name: String? = null
            if (bean != null) {
                name = bean.name
            }
            if (name != null) {
                mView.showUnsupportedUpgradeTip(name, disUpdateList.size)
            }

            // 更新未升级设备状态
            for (devId in disUpdateList) {
                // Each skipped device is pushed back to the model as a failure with code 5019, so
                // the list shows it as not upgraded.
                val statusBean = DevOtaStatusUIBean(
                    OtaDataWrapper.STATUS_FAILURE,
                    devId,
                    "",
                    -1,
                    "5019",
                    ""
                )
                model.updateOtaStatus(statusBean)
            }
        }
        // These run whether or not any device was skipped, so the loading dialog always closes and
        // the view always learns the batch was confirmed.
        ProgressUtils.dismissLoadingDialog()
        mView.onBatchUpgradeConfirmed()
    }

    /**
     * 跳转到首页
     */
    private fun navigateHome() {
        UrlRouter.open(context, "thingSmart://home")
    }

    companion object
}
