package com.calverex.fitment.activator.nonenet.ui.contract

import android.content.Context
import com.calverex.fitment.activator.nonenet.data.RoomBaseBean
import com.calverex.smart.activator.ui.kit.bean.DevConfigFacadeBean

interface BindSuccessContract {
    interface View {
        /**
         * devConfigList is typed ArrayList, not List, so callers must pass that concrete type.
         */
        fun showBindSuccess( context: Context,
            roomList: List<RoomBaseBean>,
                             devConfigList: ArrayList<DevConfigFacadeBean>)
        fun setPanelVisible(isShow: Boolean)
        fun onFinish()
    }

    interface Present {
    }
}
