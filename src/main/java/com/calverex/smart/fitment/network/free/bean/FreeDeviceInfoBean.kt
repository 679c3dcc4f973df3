/*
 * Holds a device's ids, icon, name, mesh, category and status values as mutable properties on top
 * of DeviceBindBean, and every constructor argument has a default, so any subset can be supplied.
 */
package com.calverex.smart.fitment.network.free.bean

import com.calverex.fitment.sdk.api.hasnet.bean.DeviceBindBean

/**
 * When not passed, deviceStatus, constructionStatus and serviceType are 0 and the other fields are
 * null.
 */
class FreeDeviceInfoBean(
    var deviceId: String? = null,
    var uuid: String? = null,
    var icon: String? = null,
    var deviceStatus: Int = 0,
    var constructionStatus: Int = 0,
    var deviceName: String? = null,
    var meshId: String? = null,
    var lastDeviceId: String? = null,
    var lastUuid: String? = null,
    var serviceType: Int = 0,
    var category: String? = null,
    var secondCategory: String? = null,
    var originDeviceId: String? = null
) : DeviceBindBean()
