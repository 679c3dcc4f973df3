/*
 * Splits the bind-result page into a passive View, which only draws device and room lists, shows
 * or hides loading and closes, and a Present side that turns activation results into those lists
 * and carries out renaming and room moves.
 */
package com.calverex.smart.sassactivator.accesscontrol.ui.contract

import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.ui.kit.bean.DevConfigFacadeBean
import com.calverex.smart.sassactivator.accesscontrol.data.DeviceBaseBean
import com.calverex.smart.sassactivator.accesscontrol.data.RoomBaseBean
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.stencil.global.model.ISuccessCallback

/**
 * The bind-success page and its presenter: bound and failed devices, renaming, rooms.
 */
interface BindSuccessContract {

    interface View {
        fun showDeviceList(rooms: List<RoomBaseBean>, beans: ArrayList<DevConfigFacadeBean>)

        fun updateRoomList(rooms: List<RoomBaseBean>)

        fun setLoading(loading: Boolean)

        fun finishBind()
    }

    interface Present {
        fun showBindResult(deviceList: List<DeviceBean>, failureList: List<ThingDeviceActiveLimitBean>)

        fun renameDevice(devId: String, titleName: String, callback: ISuccessCallback)

        fun updateDeviceToRoom()

        fun updateDeviceRoom(bean: DeviceBaseBean)

        fun getDeviceIds(): ArrayList<String>

        /**
         * The page's done button reads this to choose between closing and updateDeviceToRoom.
         */
        fun isDeviceRoomMapEmpty(): Boolean
    }
}
