package com.calverex.smart.family.room.adpter

/**
 * Hears the "add tag" row of RoomTagUpdateAdapter being tapped.
 */
interface RoomTagUpdateAddTagListener {
    fun onAddTag()
}
