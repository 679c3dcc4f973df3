/*
 * Contract for logging one event: an event type, a numeric frame type and a text body.
 */
package com.calverex.fitment.sdk.nonenet.event.core

import com.calverex.fitment.sdk.nonenet.event.EventType

interface LanEventAnalysis {
    fun logEvent(@EventType eventType: String, frameTypeEnum: Int, content: String)
}
