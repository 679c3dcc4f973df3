/*
 * Logs a stat event when the home add-device action fires, then opens the add-device flow through
 * the device list controller.
 */
package com.calverex.smart.device.list.block

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.calverex.smart.common.ktx.serviceOf
import com.calverex.smart.device.list.api.service.AbsDeviceListService
import com.calverex.smart.device.list.util.StatUtil
import com.calverex.smart.homepage.api.BaseLogicBlock

class AddDeviceBlock(lifecycleOwner: LifecycleOwner) : BaseLogicBlock(lifecycleOwner,"home_go_to_add_device") {

    override fun execute(bundle: Bundle?) {
        StatUtil.event("thing_dtk1xb28rbwfdu7w9x84iz35n3l34211")
        // A missing service, config or controller skips the navigation silently, but the event has
        // already been logged.
        serviceOf<AbsDeviceListService>()?.getDeviceListConfig()?.deviceListController?.goAddDevice()
    }
}
