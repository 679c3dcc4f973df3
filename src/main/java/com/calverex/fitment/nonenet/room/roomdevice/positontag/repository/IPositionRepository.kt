/*
 * Contract for fetching the devices bound to a room within a record.
 */
package com.calverex.fitment.nonenet.room.roomdevice.positontag.repository

import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean

interface IPositionRepository {
    fun getBoundDevices(recordId: String, roomId: String): List<FDeviceBean>
}
