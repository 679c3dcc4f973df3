/*
 * Callback that hands one firmware upgrade result as a triple: an int kind, a version bean and an
 * upgrade config, both nullable.
 */
package com.calverex.smart.fitment.panel.device_detail

import com.calverex.fitment.sdk.api.model.bean.UpgradeConfigBean
import com.calverex.fitment.sdk.api.nonenet.bean.FirmwareVersionBean

interface FirmwareUpgradeInterface {
    fun onFirmwareUpgradeCallback(result: Triple<Int, FirmwareVersionBean?, UpgradeConfigBean?>)
}
