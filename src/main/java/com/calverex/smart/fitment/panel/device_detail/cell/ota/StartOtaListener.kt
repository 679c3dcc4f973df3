/*
 * Turns LAN firmware OTA callbacks into UI in the lifecycle's activity. A failure is logged and
 * shown in a message dialog with the error text. A success shows a success dialog. Progress moves
 * the progress dialog's bar. A gateway status report counts as finished only for the request type
 * below with updateStatus 1. Each terminal path dismisses the progress dialog before showing its
 * message.
 */
package com.calverex.smart.fitment.panel.device_detail.cell.ota

import android.content.Context
import com.calverex.fitment.sdk.api.nonenet.bean.FirmwareVersionBean
import com.calverex.fitment.sdk.api.nonenet.bean.GwUpgradeStatusBean
import com.calverex.fitment.sdk.api.nonenet.listener.ILanFirmwareOtaListener
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.fitment.device_detail.R
import com.calverex.smart.utils.DialogUtil

class StartOtaListener : ILanFirmwareOtaListener {
    /**
     * Must be assigned before the OTA starts, because any callback that reads it uninitialized
     * throws.
     */
    lateinit var lifecycle: AbsFitmentNonenetOtaCheckLifecycle
    override fun onFailure(code: String?, error: String?) {
        L.e(lifecycle!!.TAG, "ota fail $error")
        lifecycle!!.dismissProgressDialog()
        val context: Context = lifecycle!!.activity
        val errMessage =
            lifecycle!!.activity.getString(R.string.fitment_ota_failed) + "  " + error
        DialogUtil.showMessageDialog(context, errMessage, null)
    }

    override fun onSuccess(versionBean: FirmwareVersionBean?) {
        lifecycle!!.dismissProgressDialog()
        DialogUtil.showMessageDialog(
            lifecycle!!.activity,
            lifecycle!!.activity.getString(R.string.fitment_ota_success),
            null
        )
    }

    override fun onProgress(progress: Int) {
        L.d(lifecycle!!.TAG, "update progress changed : $progress")
        // Progress is dropped while no dialog exists or while it is hidden, for example after a
        // dismiss.
        if (lifecycle!!.progressDialog != null && lifecycle!!.progressDialog!!.isShowing) {
            lifecycle!!.progressDialog!!.progress = progress
        }
    }

    override fun onGwUpgradeStatus(upgradeStatusBean: GwUpgradeStatusBean?) {
        if (upgradeStatusBean == null) {
            return
        }
        // Other request types, and other updateStatus values, leave the dialog open.
        when (upgradeStatusBean.reqType) {
            "engr_gw_upgrade_status" -> if (upgradeStatusBean.updateStatus == 1) {
                lifecycle!!.dismissProgressDialog()
                DialogUtil.showMessageDialog(
                    lifecycle!!.activity,
                    lifecycle!!.activity.getString(R.string.fitment_gw_upgrade_status), null
                )
            }
            else -> {
                //do nothing
            }
        }
    }
}
