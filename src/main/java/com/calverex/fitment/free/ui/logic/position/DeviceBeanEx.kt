/*
 * Returns true as soon as any one of the device's four configuration checks holds.
 */
package com.calverex.fitment.free.ui.logic.position

import com.calverex.smart.sdk.bean.DeviceBean

/**
 * check device is configurable device
 */
fun DeviceBean.isConfigurableDevice(): Boolean {
    return  this.hasConfigZigbee() || this.hasConfigSubpieces() || this.hasConfigSigMesh() || this.isInfraredWifi
}
