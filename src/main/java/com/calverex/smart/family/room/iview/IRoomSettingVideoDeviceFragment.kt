package com.calverex.smart.family.room.iview

import com.calverex.smart.family.room.bean.RoomVideoDevBean

/**
 * The room video device page as its presenter sees it.
 */
interface IRoomSettingVideoDeviceFragment {
    fun showVideoDevices(devlist: List<RoomVideoDevBean>)
    fun goBack()
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun showError(err: String)
}
