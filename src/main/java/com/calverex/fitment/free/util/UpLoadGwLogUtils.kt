/*
 * After a failed local automation, offers a confirmation dialog that uploads logs for the devices
 * bound to the given positions. uploadGwLogLogic reads a stored switch and shows the dialog only
 * when it is enabled; on confirm, uploadDeviceLogs resolves each position's device and hands it to
 * DevLogUploadLogic with the caller's type.
 */
package com.calverex.fitment.free.util

import android.content.Context
import com.calverex.fitment.free.R
import com.calverex.fitment.free.ui.logic.devlog_upload.DevLogUploadLogic
import com.calverex.fitment.free.ui.logic.position.isConfigurableDevice
import com.calverex.fitment.sdk.ThingFitmentSDK
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils

object UpLoadGwLogUtils {

    private val TAG = "UpLoadGwLogUtils"
    private fun uploadDeviceLogs(
        context: Context,
        type: String,
        positionBeans: List<ThingFitmentPositionBean>?
    ) {
        positionBeans?.forEach { positionBean ->
            if (!positionBean.deviceId.isNullOrEmpty()) {
                // Positions with a null or empty deviceId are skipped; a device is uploaded only
                // if it passes isConfigurableDevice and has a non-null devId.
                val device = ThingFitmentSDK.newFitmentTaskDataInstance().getDevice(positionBean.deviceId)
                if (device.isConfigurableDevice()) {
                    device?.devId?.let {
                        DevLogUploadLogic.uploadDevLog(context, type, it)
                    }
                }
            }
        }
    }

    fun uploadGwLogLogic(
        context: Context, type: String, positionBeans: List<ThingFitmentPositionBean>?,
        isLocalAutomationFailed: Boolean
    ) {
        val logSwitch =
            MMKVTool.getMMKV(context).getInt("offGwUploadLogEnable", 0)
        // The switch defaults to 0 when unset; any value other than 1, or a successful automation,
        // skips the dialog.
        if (logSwitch == 1 && isLocalAutomationFailed) {
            FamilyDialogUtils.showTitledConfirmDialog(
                context, context.resources.getString(R.string.x3),
                context.resources.getString(R.string.c2),
                context.resources.getString(R.string.k0),
                object : FamilyDialogUtils.ConfirmAndCancelListener {
                    override fun onConfirmClick() {
                        //上传网关日志
                        uploadDeviceLogs(context, type, positionBeans)
                    }

                    // Cancelling uploads nothing.
                    override fun onCancelClick() {

                    }
                })
        }
        // Logged on every call, whether or not the dialog was shown.
        L.i(
            TAG,
            "uploadGwLogLogic logSwitch: $logSwitch isLocalAutomationFailed:$isLocalAutomationFailed"
        )
    }
}
