package com.calverex.smart.family.room.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * What the room setting pages change, for the page of the room that opened them: the room's tag
 * and the video devices bound to it.
 */
class RoomSettingViewModel : ViewModel() {
    val roomTagId = MutableLiveData<Long>()
    val videoDevIds = MutableLiveData<List<String>>()
}
