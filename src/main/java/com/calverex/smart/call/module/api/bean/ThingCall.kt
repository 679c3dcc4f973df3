package com.calverex.smart.call.module.api.bean

/** A call between the app and a device: who (targetId), which way, its session and state, extras. */
class ThingCall(
    var targetId: String? = null,
    var outgoing: Boolean = false,
    var sessionId: String? = null,
    var targetState: ThingTargetState = ThingTargetState.UNKNOWN,
    var extra: Map<String, Any?>? = null
)
