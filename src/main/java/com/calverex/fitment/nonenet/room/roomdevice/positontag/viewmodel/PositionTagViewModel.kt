/*
 * Loads the devices bound to a room and refreshes that room's cached position tags before
 * publishing the device list. The record and room ids come from the saved state. loadDevices
 * fetches devices synchronously from the repository, then queries the stored tags for the room. It
 * keeps the tags of this record, grouped by device id, hands them to PositionTagManager and posts
 * the list.
 */
package com.calverex.fitment.nonenet.room.roomdevice.positontag.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.calverex.fitment.nonenet.room.roomdevice.positontag.logic.PositionTagManager
import com.calverex.fitment.nonenet.room.roomdevice.positontag.repository.IPositionRepository
import com.calverex.fitment.nonenet.room.roomdevice.positontag.repository.PositionRepository
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean
import com.calverex.fitment.sdk.api.nonenet.bean.PositionTag
import com.calverex.fitment.sdk.api.positiontag.IQueryResult
import com.calverex.fitment.sdk.api.positiontag.PositionTagDao
import com.calverex.smart.fitment.ui.base.ext.toMutableLiveData
import com.calverex.smart.fitment.ui.base.viewmodel.BaseViewModel

class PositionTagViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(application, savedStateHandle) {
    val recordId: String? = savedStateHandle["BUNDLE_KEY_RECORD_ID"]
    val roomId: String? = savedStateHandle["BUNDLE_KEY_ROOM_ID"]

    private val repository: IPositionRepository = PositionRepository()

    val devicesLiveData: LiveData<List<FDeviceBean>> = MutableLiveData()

    fun loadDevices() {
        // Without both ids nothing is loaded and the LiveData keeps no value.
        if (recordId == null || roomId == null) return
        val devices = repository.getBoundDevices(recordId, roomId)
        PositionTagDao.getInstance().queryByHids(arrayListOf(roomId), object : IQueryResult<List<PositionTag>> {
            override fun onSuccess(localPositionTags: List<PositionTag>?) {
                // For example, tags A(rec1,dev1), B(rec1,dev1) and C(rec2,dev2) with recordId rec1
                // give {dev1:[A,B]}; a null result skips the cache update.
                val tagMap = localPositionTags
                    ?.filter { positionTag -> positionTag.recordId == recordId }
                    ?.groupBy { it.devId }
                if (tagMap != null) {
                    PositionTagManager.setHouseTags(roomId, tagMap)
                }
                devicesLiveData.toMutableLiveData().value = devices
            }
            // A failed query still publishes the devices and leaves the tag cache untouched.
            override fun onError(err: String?) {
                devicesLiveData.toMutableLiveData().value = devices
            }
        })
    }
}
