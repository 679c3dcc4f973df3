package com.zenlanex.smart.gzlminiapp.core.event

import com.calverex.android.eventbus.ThingLiveData

/** Restarts an embedded mini-app (its extra id: the page to reopen with). */
interface MiniAppExternalRestartEvent {
    fun restartEvent(): ThingLiveData<MiniAppExternalRestartModel>
}

class MiniAppExternalRestartModel(val miniAppId: String?, val extraId: String?)

/** Relaunches an embedded mini-app at a page. */
interface TabMiniAppRelaunchEvent {
    fun relaunchEvent(): ThingLiveData<TabMiniAppRelaunchModel>
}

class TabMiniAppRelaunchModel(val miniAppId: String?, val extraId: String?, val pageId: String?, val pagePath: String?)

/** Redirects an embedded mini-app to a page. */
interface TabMiniAppRedirectToEvent {
    fun redirectToEvent(): ThingLiveData<TabMiniAppRedirectToModel>
}

class TabMiniAppRedirectToModel(val miniAppId: String?, val extraId: String?, val pageId: String?, val pagePath: String?)
