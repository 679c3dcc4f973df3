/*
 * Device-edit permissions: renaming follows the static flag in DeviceRenameEnableObserver, while
 * location and icon editing are always off.
 */
package com.calverex.smart.fitment.panel.device_edit

import com.calverex.device.base.info.api.custom.AbsDevEditConstructionCustomService
import com.calverex.smart.thingmodule_annotation.ThingService

@ThingService
class DevEditConstructionCustomService : AbsDevEditConstructionCustomService() {

    /**
     * Reads a shared static flag, so the answer depends on the observed lifecycle at call time.
     */
    override fun canRename(): Boolean {
        // 修改设备名称
        return DeviceRenameEnableObserver.isRenameEnabled()
    }

    override fun canEditLocation(): Boolean {
        return false
    }

    override fun canEditIcon(): Boolean {
        return false
    }
}
