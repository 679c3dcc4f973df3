package com.calverex.smart.activator.ui.kit.utils

import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback

/**
 * The activation pages' access to the SDK's home: which home is current, its rooms, and moving a
 * device into a room.
 */
object SDKOperateManager {
    @JvmField
    val a: SDKOperateManager = this

    /** A room of the current home. */
    class Room(val id: Long, val name: String?)

    private var currentHomeId = 0L
    private val business = Business()

    @JvmStatic
    fun setCurrentHomeId(homeId: Long) {
        currentHomeId = homeId
    }

    /** The logged-in user's session token, which the SDK's activators authorise with. */
    @JvmStatic
    fun getAuthToken(): String? = ThingHomeSdk.getUserInstance().user?.sid

    /** The current home's id. */
    @JvmStatic
    fun getCurrentHomeId(): Long = currentHomeId

    /** The rooms of a home, or null when the home is not known. */
    @JvmStatic
    fun getRooms(homeId: Long): List<Room>? {
        val home = ThingHomeSdk.newHomeInstance(homeId)?.homeBean ?: return null
        return home.rooms?.map { Room(it.roomId, it.name) }
    }

    /** Moves a device into a room of the current home. */
    @JvmStatic
    fun moveDeviceToRoom(roomId: Long, devId: String, callback: IResultCallback?) {
        val params = ApiParams("thing.m.room.dev.add", "1.0")
        params.putPostData("roomId", roomId)
        params.putPostData("devId", devId)
        params.setGid(currentHomeId)
        business.asyncRequest(params, Boolean::class.java, object : Business.ResultListener<Boolean> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                callback?.onSuccess()
            }
        })
    }
}
