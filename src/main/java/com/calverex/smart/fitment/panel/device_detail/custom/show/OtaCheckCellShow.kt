/*
 * Visibility rule for the firmware-update cell that always keeps it hidden.
 */
package com.calverex.smart.fitment.panel.device_detail.custom.show

class OtaCheckCellShow : AbsDefaultCellShow() {

    override val name: String = "check_firmware_update"

    override suspend fun isShow(): Boolean {
        return false
    }
}
