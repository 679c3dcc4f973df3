package com.zenlanex.smart.gzlminiapp.core.event

import com.calverex.android.eventbus.ThingLiveData

/** Closes the pages of device panels. */
interface MiniAppPanelCloseEvent {
    fun liveData(): ThingLiveData<MiniAppPanelCloseModel>
}

/** Which panel to close (null: all). */
class MiniAppPanelCloseModel(val deviceId: String?)
