/*
 * Pairs a bind-success view with its presenter. The presenter takes the device and failure lists,
 * renames devices and pushes them to rooms through updateDeviceToRoom. The view renders rooms with
 * device configs, toggles a panel and closes.
 */
package com.calverex.fitment.activator.nonenet.ui.contract

import android.content.Context
import com.calverex.fitment.activator.nonenet.data.RoomBaseBean
import com.calverex.smart.activator.ui.kit.bean.DevConfigFacadeBean
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.stencil.global.model.ISuccessCallback

interface BindSuccessContract {
    interface View {
        fun showBindSuccess( context: Context,
            roomList: List<RoomBaseBean>,
                             devConfigList: ArrayList<DevConfigFacadeBean>)
        fun setPanelVisible(isShow: Boolean)
        fun onFinish()
    }

    interface Present {
        val devIdList: ArrayList<String>
        val isDevRoomMapEmpty: Boolean
        fun renameDevice2(devId: String, titleName: String, callback: ISuccessCallback)
        /**
         * Takes the same two lists that IDeviceResultListener.onResult delivers.
         */
        fun showBindResult(context: Context, deviceList: List<DeviceBean>, failureList: List<ThingDeviceActiveLimitBean>)
        fun updateDeviceToRoom()
    }
}
