/*
 * Mutable holder for one device's firmware update state: an error message, whether an upgrade is
 * running, the upgrade config and the version bean.
 */
package com.calverex.smart.fitment.panel.device_detail.bean

import com.calverex.fitment.sdk.api.model.bean.UpgradeConfigBean
import com.calverex.fitment.sdk.api.nonenet.bean.FirmwareVersionBean

class FitmentDeviceUpdateBean {
    var type = 0
    var errorMsg: String = ""
    var deviceId: String = ""

    var hasUpgrading: Boolean = false
    var upgradeConfigBean: UpgradeConfigBean? = null

    var versionBean: FirmwareVersionBean? = null
}
