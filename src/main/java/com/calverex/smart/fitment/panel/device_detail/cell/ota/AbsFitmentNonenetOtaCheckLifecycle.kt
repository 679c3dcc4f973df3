/*
 * Observes an activity lifecycle for OTA check screens. onCreate fetches the activity-scoped check
 * view model, and onDestroy clears the progress dialog, so the observer must be registered before
 * the model is read.
 */
package com.calverex.smart.fitment.panel.device_detail.cell.ota

import android.app.ProgressDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

abstract class AbsFitmentNonenetOtaCheckLifecycle(
    val activity: AppCompatActivity,
    val devId: String
) : DefaultLifecycleObserver {

    val TAG = "FitmentNonenetOtaCheckLifecycle"

    /**
     * Set only in onCreate, so using it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fitmentNonenetOtaCheckVM: FitmentNonenetOtaCheckVM

    internal var progressDialog: ProgressDialog? = null

    internal fun dismissProgressDialog() {
        progressDialog?.apply {
            hide()
            // Any exception from dismiss is printed and swallowed, so the reference below is still
            // cleared.
            try {
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        progressDialog = null
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        fitmentNonenetOtaCheckVM =
            ViewModelProvider(activity)[FitmentNonenetOtaCheckVM::class.java]
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dismissProgressDialog()
        super.onDestroy(owner)
    }
}
