/*
 * Gateway-specific OTA check lifecycle on top of the shared base. CheckGwUpdateBlock passes loaded
 * firmware versions to onVersionLoaded. As written, both methods return without doing anything.
 */
package com.calverex.smart.fitment.panel.device_detail.cell.ota

import androidx.appcompat.app.AppCompatActivity
import com.calverex.fitment.expand.device.detail.api.callback.OnGetLatestVersionListener
import com.calverex.fitment.sdk.api.nonenet.bean.FirmwareVersionBean

class FitmentNonenetGwOtaCheckLifecycle(activity: AppCompatActivity, devId: String) :
    AbsFitmentNonenetOtaCheckLifecycle(activity, devId) {
    fun fetchLatestVersion(callback: OnGetLatestVersionListener) {
    }

    internal fun onVersionLoaded(versionBean: FirmwareVersionBean) {}
}
