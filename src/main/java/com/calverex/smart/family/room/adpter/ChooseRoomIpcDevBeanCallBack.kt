package com.calverex.smart.family.room.adpter

/**
 * Hears the user change the choice of a video device; returns what it was given.
 */
interface ChooseRoomIpcDevBeanCallBack {
    fun setSelect(hasSelected: Boolean): Boolean
}
