/*
 * Each call builds one named request with version 1.0, marks it with setSessionRequire(true), and
 * passes it with the listener to an inherited async helper. Tag and video lists are requested with
 * their bean class as list results, an added tag as a single RoomGroupBean, and updates and saves
 * as a boolean result.
 */
package com.calverex.smart.family.room.business

import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.family.bean.RoomGroupBean
import com.calverex.smart.family.room.bean.RoomVideoDevBean

/**
 * Cloud requests of the room setting pages.
 */
class RoomSettingBusiness : Business() {

    /** The room tags of the home. */
    fun getRoomTags(listener: ResultListener<ArrayList<RoomGroupBean>>) {
        // Unlike the other requests, this one sends no room id.
        val params = ApiParams("thing.m.room.tag.list", "1.0")
        params.setSessionRequire(true)
        asyncArrayList(params, RoomGroupBean::class.java, listener)
    }

    fun addRoomTag(roomId: Long, name: String, listener: ResultListener<RoomGroupBean>) {
        val params = ApiParams("thing.m.room.tag.add", "1.0")
        // The new tag's name is sent together with the room it is added for.
        params.putPostData("roomId", roomId)
        params.putPostData("name", name)
        params.setSessionRequire(true)
        asyncRequest(params, RoomGroupBean::class.java, listener)
    }

    fun updateRoomTag(roomId: Long, tagId: Long, listener: ResultListener<Boolean>) {
        val params = ApiParams("thing.m.room.tag.update", "1.0")
        params.putPostData("roomId", roomId)
        params.putPostData("tagId", tagId)
        params.setSessionRequire(true)
        asyncRequestBoolean(params, listener)
    }

    fun getVideoDevices(roomId: Long, listener: ResultListener<ArrayList<RoomVideoDevBean>>) {
        val params = ApiParams("thing.m.room.video.device.list", "1.0")
        params.putPostData("roomId", roomId)
        params.setSessionRequire(true)
        asyncArrayList(params, RoomVideoDevBean::class.java, listener)
    }

    fun saveVideoDevices(roomId: Long, devIds: List<String>, listener: ResultListener<Boolean>) {
        val params = ApiParams("thing.m.room.video.device.save", "1.0")
        params.putPostData("roomId", roomId)
        // The ids go as one comma-separated text; for example, ids a and b become a,b.
        params.putPostData("devIds", devIds.joinToString(","))
        params.setSessionRequire(true)
        asyncRequestBoolean(params, listener)
    }
}
