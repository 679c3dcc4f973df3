package com.calverex.smart.call.module.api.bean

/** What the other side of a call did. */
enum class ThingTargetState {
    UNKNOWN, ANSWER, ALREADY_ANSWERED, OTHER_ANSWERED, ALREADY_REJECTED, CANCEL, BUSY, HANG_UP, STOP, ERROR
}
