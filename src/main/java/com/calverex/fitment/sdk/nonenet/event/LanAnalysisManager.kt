/*
 * Kotlin singleton front for LAN event logging that passes each call on to the shared
 * LanEventAnalysisImpl instance; logBehavior fills in the fixed "behavior" event type and the
 * default frame type.
 */
package com.calverex.fitment.sdk.nonenet.event

import com.calverex.fitment.sdk.nonenet.event.core.LanEventAnalysis
import com.calverex.fitment.sdk.nonenet.event.core.LanEventAnalysisImpl
import com.calverex.sdk.hardware.enums.FrameTypeEnum

object LanAnalysisManager : LanEventAnalysis {

    /**
     * Exposes the object as a static field, so Java code can call LanAnalysisManager.instance.
     */
    @JvmField
    val instance: LanAnalysisManager = this

    override fun logEvent(eventType: String, frameTypeEnum: Int, content: String) {
        LanEventAnalysisImpl.instance.logEvent(eventType,frameTypeEnum,content)
    }

    /**
     * Writes a log entry with event type "behavior" and FrameTypeEnum.DEFAULT as the frame type.
     */
    fun logBehavior(content: String) {
        LanEventAnalysisImpl.instance.logEvent(
            "behavior",
            FrameTypeEnum.DEFAULT.type,
            content
        )
    }

}
