package com.calverex.smart.fitment.network.domain.repository

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.q

/**
 * 将send channel 安全发送
 */
fun <E> SendChannel<E>.sendQuietly(element: E) {
    // Any Exception thrown by the send is dropped, so callers never learn whether the element was
    // delivered.
    try {
        q(element)
    } catch (e: Exception) {
        // Ignore
    }
}
