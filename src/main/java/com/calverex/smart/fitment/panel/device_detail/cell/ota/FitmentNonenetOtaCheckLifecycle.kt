/*
 * Checks a device's firmware for updates through the inherited fitmentNonenetOtaCheckVM, showing a
 * loading toast from the start of the checkUpdate flow until each result arrives. One overload
 * passes the raw result to a FirmwareUpgradeInterface. The other branches on the result's first
 * element: 1 passes the version bean on, 2 shows a no-update dialog with softVer, and 3 shows a
 * failure toast with the third element appended. Both collect in the activity's lifecycleScope, so
 * collection is cancelled when the activity is destroyed.
 */
package com.calverex.smart.fitment.panel.device_detail.cell.ota

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.calverex.fitment.sdk.api.nonenet.bean.FirmwareVersionBean
import com.calverex.smart.fitment.device_detail.R
import com.calverex.smart.fitment.panel.device_detail.FirmwareUpgradeInterface
import com.calverex.smart.uispecs.component.toast.ThingToast
import com.calverex.smart.utils.DialogUtil
import com.calverex.smart.widget.loading.ThingLoadingToastController
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onStart

/**
 * Runs the firmware check for devId through the inherited fitmentNonenetOtaCheckVM and shows a loading toast
 * while the check is in flight.
 */
class FitmentNonenetOtaCheckLifecycle(activity: AppCompatActivity, devId: String) :
    AbsFitmentNonenetOtaCheckLifecycle(activity, devId){

    /**
     * Returns the inherited view model that both gotoFirmwareUpgrade overloads call checkUpdate
     * on.
     */
    fun getCheckViewModel(): FitmentNonenetOtaCheckVM = fitmentNonenetOtaCheckVM

    fun gotoFirmwareUpgrade(
        callback: FirmwareUpgradeInterface
    ) {
        val loadingController = ThingLoadingToastController.newBuilder()
        // Called from the page's onCreate: waits for ON_CREATE, which sets fitmentNonenetOtaCheckVM.
        activity.lifecycleScope.launchWhenCreated {
            fitmentNonenetOtaCheckVM.checkUpdate(devId)
                .onStart {
                    loadingController.show(activity)
                }
                .collect { result ->
                    loadingController.dismiss()
                    // The result is forwarded unchanged, so the callback itself must interpret the
                    // first element.
                    callback.onFirmwareUpgradeCallback(result)
                }
        }
    }

    fun gotoFirmwareUpgrade() {
        val loadingController = ThingLoadingToastController.newBuilder()
        // This launch starts right away, unlike the callback overload, which suspends until the
        // lifecycle reaches CREATED.
        activity.lifecycleScope.launch {
            fitmentNonenetOtaCheckVM.checkUpdate(devId)
                .onStart {
                    loadingController.show(activity)
                }
                .collect { result ->
                    loadingController.dismiss()
                    // For any value of first other than 1, 2 or 3, only the loading toast is
                    // dismissed.
                    when (result.first) {
                        // 有新固件
                        1 -> result.second?.let { deliverFirmwareVersion(it) }
                        // 已是最新版本
                        2 -> {
                            onFirmwareNoUpdate()
                            // softVer fills the format placeholder in the resource string. If
                            // second is null, format receives null.
                            val message = StringBuilder().append(
                                activity.getString(R.string.firmware_no_update).format(result.second?.softVer)
                            )
                            DialogUtil.showMessageDialog(activity, message, null)
                        }
                        // 获取信息接口报错
                        3 -> ThingToast.showToast(activity, activity.getString(R.string.firmware_check_fail) + result.third)
                    }
                }
        }
    }

    private fun deliverFirmwareVersion(versionBean: FirmwareVersionBean) {
    }

    private fun onFirmwareNoUpdate() {
    }
}
