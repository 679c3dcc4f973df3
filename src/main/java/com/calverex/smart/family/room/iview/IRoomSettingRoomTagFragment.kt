package com.calverex.smart.family.room.iview

import com.calverex.smart.family.bean.RoomGroupBean

/**
 * The room tag page as its presenter sees it.
 */
interface IRoomSettingRoomTagFragment {
    fun showRoomTags(data: ArrayList<RoomGroupBean>)
    fun goBack()
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun showError(err: String)
}
