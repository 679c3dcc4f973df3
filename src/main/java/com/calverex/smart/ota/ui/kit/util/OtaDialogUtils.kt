package com.calverex.smart.ota.ui.kit.util

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener

/**
 * Dialogs of the OTA pages.
 */
object OtaDialogUtils {

    /**
     * A message with a confirm and a cancel button; the listener hears which one was tapped.
     */
    @JvmStatic
    fun showConfirmDialog(
        context: Context,
        message: String,
        confirmText: String,
        cancelText: String,
        listener: BooleanConfirmAndCancelListener?
    ): AlertDialog =
        AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(confirmText) { _, _ -> listener?.onConfirm(null) }
            .setNegativeButton(cancelText) { _, _ -> listener?.onCancel(null) }
            .show()

    /**
     * A tip with one button that closes it.
     */
    @JvmStatic
    fun showTipDialog(context: Context, tip: String, buttonText: String): AlertDialog =
        AlertDialog.Builder(context)
            .setMessage(tip)
            .setPositiveButton(buttonText, null)
            .show()
}
