package com.zenlanex.smart.gzlminiapp.core.track

import com.zenlanex.smart.gzlminiapp.core.app.MiniApp

/** The start steps of a mini-app's launch. */
object StartStepTrack {
    @JvmStatic
    fun onStartStep(app: MiniApp) = GZLMiniAppTrackUtils.trackStep("start_launch", app)

    fun trackFirstPageRendered(app: MiniApp) = GZLMiniAppTrackUtils.trackStep("first_page_rendered", app)
}
