/*
 * Supplies fitment-specific device detail behaviour through AbsFitmentExpandDeviceDetailService.
 * Device removal is delegated to one DevRemoveRepo, created lazily, that lives until onDestroy.
 * Rename and OTA-version logic are attached as lifecycle observers of the calling activity, so
 * they only work when the given Context is an AppCompatActivity.
 */
package com.calverex.smart.fitment.panel

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.calverex.fitment.expand.device.detail.api.AbsFitmentExpandDeviceDetailService
import com.calverex.fitment.expand.device.detail.api.callback.OnGetLatestVersionListener
import com.calverex.smart.fitment.panel.device_detail.cell.footer.hasnet.DevRemoveRepo
import com.calverex.smart.fitment.panel.device_detail.cell.ota.FitmentNonenetGwOtaCheckLifecycle
import com.calverex.smart.fitment.panel.device_edit.DeviceRenameEnableObserver
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.thingmodule_annotation.ThingService

@ThingService
class FitmentExpandDeviceDetailService : AbsFitmentExpandDeviceDetailService() {

    /**
     * Created on first use, so destroy in onDestroy may be its first access.
     */
    private val devRemoveRepo: DevRemoveRepo by lazy { DevRemoveRepo() }

    /**
     * Any other Context type leaves the detail page without the rename observer.
     */
    override fun openDeviceDetail(context: Context) {
        val activity = context as? AppCompatActivity
        activity?.apply {
            lifecycle.addObserver(DeviceRenameEnableObserver())
        }
    }

    override fun removeDevice(devId: String, callback: IResultCallback) {
        devRemoveRepo.removeDevice(devId, callback)
    }

    override fun onDestroy() {
        super.onDestroy()
        devRemoveRepo.destroy()
    }

    /**
     * The observer is registered before fetching, so the check is bound to the activity's
     * lifecycle; with a non-AppCompatActivity context the callback is never invoked here.
     */
    override fun checkLatestVersion(activity: Context, devId: String, callback: OnGetLatestVersionListener) {
        (activity as? AppCompatActivity)?.apply {
            val otaCheckLifecycle = FitmentNonenetGwOtaCheckLifecycle(this, devId)
            lifecycle.addObserver(otaCheckLifecycle)
            otaCheckLifecycle.fetchLatestVersion(callback)
        }
    }
}
