/*
 * Activation success service. It opens BindSuccessActivity with the given direction and finish
 * flag. It forwards device results to DeviceManager.setResults, which stores copies of them and
 * notifies any registered device listener.
 */
package com.calverex.smart.sassactivator.accesscontrol

import android.app.Activity
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.sassactivator.accesscontrol.service.ThingActivatorSuccessService
import com.calverex.smart.sassactivator.accesscontrol.ui.activity.BindSuccessActivity
import com.calverex.smart.sdk.bean.DeviceBean

object ThingActivatorResultManager : ThingActivatorSuccessService() {

    fun showSuccessPage(context: Activity, direction: Int, finishLastActivity: Boolean) {
        BindSuccessActivity.start(context, direction, finishLastActivity)
    }

    fun setResults(deviceList: List<DeviceBean>, failureList: List<ThingDeviceActiveLimitBean>) {
        DeviceManager.setResults(deviceList, failureList)
    }
}
