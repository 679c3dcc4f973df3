package com.zenlanex.smart.gzlminiapp.core.error

/** A launch error as shown: its code and message. */
class MiniAppErrorDescription(val code: Int?, val message: String?)

/** An error that describes itself to the launch. */
interface MiniAppErrorDescriptor {
    val description: MiniAppErrorDescription
}
